package ru.calvovel.android.audio;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "ru.calvovel.android.audio";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 20180918;
  public static final String VERSION_NAME = "3.13";
  public static final boolean LOCALIZE = false;
  public static final boolean LOGCAT_ENABLE = false;
  public static final boolean STETHO_ENABLED = false;
  public static final String GA_SAMSUNG_APPS = "YOUR_GA_SAMSUNG_APPS_ID";
  public static final String GA_SAMSUNG_PREINSTALL = "YOUR_GA_SAMSUNG_PREINSTALL_ID";
  public static final boolean FIRST_PURCHASE_DISCOUNT_FORCE_ACTIVE = Boolean.parseBoolean("false");
  public static final boolean IS_AMAZON_BUILD = Boolean.parseBoolean("false");
  public static final boolean IS_GMINI_BUILD = Boolean.parseBoolean("false");
  public static final boolean IS_SAMSUNG_APPS_BUILD = Boolean.parseBoolean("false");
  public static final boolean IS_MEGAFON_BUILD = Boolean.parseBoolean("false");
}
