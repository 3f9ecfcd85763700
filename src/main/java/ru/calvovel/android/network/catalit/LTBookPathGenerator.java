/*
 * Works out where downloaded book chapters are stored and what they are named. The public methods
 * defer to FileUtils, and the LtDownloadHelper setting picks the external or the internal download
 * directory. The private helpers look for a secondary storage volume: first the second
 * app-specific external files dir, then a writable mount point parsed from the mount command, and
 * last the primary external storage. The /litres-audio folder is created under whichever one is
 * found.
 */
package ru.calvovel.android.network.catalit;

import android.content.Context;
import android.os.Environment;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import kotlin.text.Charsets;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.downloader.LtDownloadHelper;
import ru.calvovel.android.core.utils.FileUtils;

public class LTBookPathGenerator {

    public static final String APP_DOWNLOAD_FOLDER = "/litres-audio";

    @Nullable
    private static File tryGetSdDirForKitKat(Context context) {
        File[] dirs = ContextCompat.getExternalFilesDirs(context, null);
        // Index 0 is the primary storage, so a second entry is needed for another volume; with
        // only one entry, null is returned.
        if (dirs.length > 1) {
            return dirs[1];
        } // else => no access to SD card
        return null;
    }

    private static File tryGetSdDir() {
        List<File> mntPoints = getSdDirs();
        File targetDir = null;
        // The first writable candidate wins. The candidates come from a HashSet, so with several
        // writable mounts the pick follows its iteration order; null comes back if none is
        // writable.
        for (File mntPoint : mntPoints) {
            if (mntPoint.canWrite()) {
                targetDir = mntPoint;
                break;
            }
        }
        return targetDir;
    }

    /**
     * @return list of external paths (e.g. points where SD card, USB flashes and other external drives are attached),
     * parsed from the output of the mount command.
     */
    private static List<File> getSdDirs() {
        // If the command fails, res stays empty, its single empty line matches nothing, and an
        // empty list is returned.
        String res = "";
        try {
            Process p = new ProcessBuilder().command("mount")
                    .redirectErrorStream(true).start();
            // The output is read to the end before waiting for the process, so a listing larger
            // than the pipe buffer cannot block it.
            InputStream is = p.getInputStream();
            byte[] buffer = new byte[1024];
            int read;
            while ((read = is.read(buffer)) != -1) {
                res += new String(buffer, 0, read, Charsets.UTF_8);
            }
            is.close();
            p.waitFor();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String[] lines = res.split("\n");
        // A set, so a mount point listed on several lines is returned once.
        final HashSet<String> out = new HashSet<>();
        for (String line : lines) {
            if (!line.toLowerCase(Locale.US).contains("asec")) {
                // Case-insensitive: the line must contain vold, then one of the listed filesystem
                // names, then rw. For a line such as /dev/block/vold/179:1 /mnt/media_rw/sdcard1
                // vfat rw,..., only /mnt/media_rw/sdcard1 is kept, because the device path
                // contains vold.
                if (line.matches(
                        "(?i).*vold.*(vfat|ntfs|exfat|fat32|ext3|ext4).*rw.*")) {
                    String[] parts = line.split(" ");
                    for (String part : parts) {
                        if (part.startsWith("/"))
                            if (!part.toLowerCase(Locale.US).contains("vold"))
                                out.add(part);
                    }
                }
            }
        }
        ArrayList<File> outList = new ArrayList<>();
        for (String dir : out) {
            outList.add(new File(dir));
        }
        return outList;
    }

    public String getFilePath() {
        File file;
        // Both directories are resolved against the application context, never against a caller's
        // context.
        if (LtDownloadHelper.isDownloadOnSdCard())
            file = FileUtils.getExternalDownloadDir(LitresApp.getInstance().getApplicationContext());
        else
            file = FileUtils.getInternalDownloadDir(LitresApp.getInstance().getApplicationContext());
        return file.getPath();
    }

    public String getFileName(long id, int serial, boolean isAudio) {
        return FileUtils.createChapterFilename(id, serial, isAudio);
    }


    private File getExternalDownloadDir(Context context) {
        File targetDir = tryGetSdDirForKitKat(context);
        File folder;

        if (targetDir == null) {
            targetDir = tryGetSdDir();
        }

        // APP_DOWNLOAD_FOLDER starts with a slash, so plain concatenation gives a child path such
        // as <volume>/litres-audio.
        if (targetDir != null)
            folder = new File(targetDir.getAbsolutePath() + APP_DOWNLOAD_FOLDER);
        else
            folder = new File(Environment.getExternalStorageDirectory() + APP_DOWNLOAD_FOLDER);

        // mkdir creates only the last level, so the volume directory must already exist.
        if (!folder.exists()) {
            folder.mkdir();
        }

        return folder;
    }

}
