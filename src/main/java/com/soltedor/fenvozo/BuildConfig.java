package com.soltedor.fenvozo;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.soltedor.fenvozo";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "googleplay";
  public static final int VERSION_CODE = 212;
  public static final String VERSION_NAME = "4.7.0";
  // Account type of a guest (visitor) sign-up, and the package id the backend knows the app by.
  public static final int FT_ACCOUNT_TYPE = 0;
  public static final String BASE_PACKAGE = "com.soltedor.fenvozo";
}
