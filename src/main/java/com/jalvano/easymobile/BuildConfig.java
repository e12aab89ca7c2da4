package com.jalvano.easymobile;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.jalvano.easymobile";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "pro";
  public static final int VERSION_CODE = 42;
  public static final String VERSION_NAME = "1.7.0";
  public static final String BUILD_NUMBER = "973";
  public static final String URL_ENDPOINT = "https://prod.service.example/";
  public static final String URL_ENDPOINT_TESTING = "https://staging.service.example/";
}
