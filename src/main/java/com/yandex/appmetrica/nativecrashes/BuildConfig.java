package com.yandex.appmetrica.nativecrashes;

/**
 * Автоматически генерируемый файл. НЕ МОДИФИЦИРОВАТЬ
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.yandex.appmetrica.nativecrashes";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "public";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.0";
}
