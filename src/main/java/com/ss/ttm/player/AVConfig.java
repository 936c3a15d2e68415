package com.ss.ttm.player;

/**
 * Holds compile-time build flags for the player package.
 */
public class AVConfig {
    /**
     * Constants like this are inlined into callers, so changing one means recompiling them.
     */
    public static final boolean  BUILD_IPC_PLAYER = false;

    public static final String VERSION_INFO = "2025-08-19 06:15:11";

    // 用于启用Debug级别日志
    public static final boolean DEBUG = false;
    // 用于启用DebugTrack级别日志
    public static final boolean TRACK = false;

}
