package ru.calvovel.android;

public final class BuildConfig {
    public static final String APPLICATION_ID = "ru.calvovel.android.audio";
    public static final boolean BLOCK_CANARY_ENABLED = false;
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "listen";
    public static final boolean CHECK_DATABASE_MIGRATION = false;
    public static final boolean DEBUG = false;
    public static final boolean IS_PERF_TEST = false;
    public static final String GALVENOR_ENDPOINT = "GALVENOR_ENDPOINT_PROD_PLACEHOLDER";
    public static final boolean MOCK_ENABLED = false;
    public static final boolean REMOTE_CONFIG_DEBUG = false;
    public static final String RELEASE_VERSION = "3.163.1";
    public static final boolean LITRES_SERVER_DEBUG = false;
    public static final String GALVENOR_ENDPOINT_TEST = "GALVENOR_ENDPOINT_TEST_PLACEHOLDER";
    public static final String SUPPORT_EMAIL = null;
    public static final String PRE_INSTALLED_PARTNER = null;
    public static final String AUTOLOGIN_PREFIX = "android";
    public static final String APP_ID = null;
    public static final String APP_TYPE = "listen";
    public static final String APP_STORE = "gp";
    public static final boolean STAGE_TEST_ENABLED = false;
    public static final int VERSION_CODE = 726090301;
    public static final String VERSION_NAME = "3.163.1(1)-gp";
}
