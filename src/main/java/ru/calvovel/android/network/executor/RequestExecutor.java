package ru.calvovel.android.network.executor;

import ru.calvovel.android.core.di.CoreDependencyStorage;
import ru.calvovel.android.core.di.app.AppConfiguration;

public class RequestExecutor {

    public static final String LISTEN_APP_ID = "7";
    public static final String READ_FREE_APP_ID = "24";
    public static final String READ_APP_ID = "4";
    /**
     * Read once when the class loads, so the dependency storage must be set up before first use.
     */
    public static final AppConfiguration appConfiguration = CoreDependencyStorage.INSTANCE.getCoreDependency().getAppConfigurationProvider().getAppConfiguration();

    public static String getAppId() {
        // Listen is checked first and wins if more than one flag is set.
        if (appConfiguration.isListen()) {
            return LISTEN_APP_ID;
        }
        if (appConfiguration.isReadFree()) {
            return READ_FREE_APP_ID;
        } else {
            return READ_APP_ID;
        }
    }
}
