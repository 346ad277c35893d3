package com.sensetime.ssidmobile.sdk;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.sensetime.ssidmobile.sdk";
  /**
   * @deprecated APPLICATION_ID is misleading in libraries. For the library package name use LIBRARY_PACKAGE_NAME
   */
  @Deprecated
  public static final String APPLICATION_ID = "com.sensetime.ssidmobile.sdk";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "interactive";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.1";
}
