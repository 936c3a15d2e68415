/*
 * Holds process-wide cache and duration settings as mutable static fields; none is final, so any
 * code may read or reassign them at runtime.
 */
package com.soltedor.fenvozo.ui.player.aliyun.utils;

public class GlobalSettings {
    public static boolean CACHE_IS_ENABLE = true;
    public static String CACHE_DIR = "";
    public static int CACHE_FREE_STORAGE_SIZE = 2 * 1024;
    public static int CACHE_MEMORY_SIZE = 10;
    public static int CACHE_SIZE = 1024 * 5;
    public static int CACHE_EXPIRED_TIME = 7;
    public static int DURATION = 2000;
}
