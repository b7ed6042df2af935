package com.jw.iworker;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.jw.iworker.hg";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "huanggang";
  public static final int VERSION_CODE = 94;
  public static final String VERSION_NAME = "6.0.1.1";
}
