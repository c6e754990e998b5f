package com.ixranix.book_shabhaye_moharram_5;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ixranix.book_shabhaye_moharram_5";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "3.6";
  public static final int VERSION_CODE = 2;
}
