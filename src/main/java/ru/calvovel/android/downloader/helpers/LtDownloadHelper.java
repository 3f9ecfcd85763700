/*
 * Reads and writes the downloader's preference flags in the default shared preferences, each call
 * going through SettingsUtil with the Context held by CoreDependencyStorage.INSTANCE. That storage
 * must already hold a core dependency before any of these methods runs. When a key was never
 * written, the getters fall back to true for auto download and Wi-Fi, and to false for the SD
 * card.
 */
package ru.calvovel.android.downloader.helpers;

import ru.calvovel.android.core.di.CoreDependencyStorage;
import ru.calvovel.android.downloader.utils.SettingsUtil;

public class LtDownloadHelper {
    public final static String KEY_DOWNLOAD_ON_SD_CARD = "KEY_DOWNLOAD_ON_SD_CARD";
    
    public static boolean isAutoDownload() {
        return SettingsUtil.getBoolean(CoreDependencyStorage.INSTANCE.getCoreDependency().getContext(), "KEY_AUTO_DOWNLOAD", true);
    }

    public static boolean isDownloadOverWifi() {
        // The Wi-Fi flag is stored under the key "KEY_SESSION", so any other code using that key
        // reads and changes this same value.
        return SettingsUtil.getBoolean(CoreDependencyStorage.INSTANCE.getCoreDependency().getContext(), "KEY_SESSION", true);
    }
    
    public static boolean isDownloadOnSdCard() {
        return SettingsUtil.getBoolean(CoreDependencyStorage.INSTANCE.getCoreDependency().getContext(), KEY_DOWNLOAD_ON_SD_CARD, false);
    }

    public static void setAutoDownload(boolean needAutoDownload) {
        SettingsUtil.putBoolean(CoreDependencyStorage.INSTANCE.getCoreDependency().getContext(), "KEY_AUTO_DOWNLOAD", needAutoDownload);
    }

    public static void setDownloadOverWifi(boolean needDownloadOverWifi) {
        SettingsUtil.putBoolean(CoreDependencyStorage.INSTANCE.getCoreDependency().getContext(), "KEY_SESSION", needDownloadOverWifi);
    }
    
}
