package com.vk.id.network;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String VKID_VERSION_NAME = "2.6.0";

  public static final java.lang.Long VKID_BUILD_TIME = 1761356721050L;

  public static final String CI_BUILD_TYPE = "";

  public static final java.lang.Integer CI_BUILD_NUMBER = 3;

  public static final String BUILD_TYPE = "release";

  public static final String LIBRARY_PACKAGE_NAME = "com.vk.id.network";

}
