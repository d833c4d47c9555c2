package com.valritra.app;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.valritra.app";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 2024120912;
  public static final String VERSION_NAME = "3.9.1";
}
