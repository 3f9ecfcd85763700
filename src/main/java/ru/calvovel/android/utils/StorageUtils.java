/*
 * Helpers for one fixed folder on external storage. Asking for its path creates the folder if
 * needed, and files can be deleted when present.
 */
package ru.calvovel.android.utils;

import android.os.Environment;

import java.io.File;

public class StorageUtils {
    public static File getAjusteFile() {
        return new File(getLitresSdCardPath() + File.separator + "/.ajuste");
    }

    public static String getLitresSdCardPath() {
        File sdCard = new File(Environment.getExternalStorageDirectory().getPath() + "/Litres");
        sdCard.mkdirs();
        return sdCard.getPath();
    }

    public static void removeFile(File file) {
        if (file.exists()) {
            file.delete();
        }
    }
}
