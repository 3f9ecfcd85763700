package com.vk.id;

public final class BuildConfig {
  public static final String BUILD_TYPE = "release";

  public static final String CI_BUILD_TYPE = "";

  public static final Integer CI_BUILD_NUMBER = 22;

  public static final Long VKID_BUILD_TIME = 1774957034282L;

  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.vk.id";

  public static final String VKID_VERSION_NAME = "2.7.0";
}
