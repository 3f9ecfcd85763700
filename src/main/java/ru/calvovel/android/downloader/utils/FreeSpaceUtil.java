package ru.calvovel.android.downloader.utils;

import android.content.Context;

/**
 * Helper class with methods to query free disk space
 */
public class FreeSpaceUtil {
    /**
     * Get free space on external storage
     *
     * @param context Context
     * @return free space in bytes
     */
    public static long getExternalFreeSpace(Context context) {
        // Reports the free bytes of the volume holding the external download directory, as
        // measured by File.getFreeSpace.
        return FileUtil.getExternalDownloadDir(context).getFreeSpace();
    }

    /**
     * Get free space on internal storage
     *
     * @param context Context
     * @return free space bytes
     */
    public static long getInternalFreeSpace(Context context) {
        // Same measure for the internal download directory, so both values can be compared
        // directly.
        return FileUtil.getInternalDownloadDir(context).getFreeSpace();
    }
}
