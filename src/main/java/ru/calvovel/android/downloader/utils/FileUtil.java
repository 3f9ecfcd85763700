/*
 * Static file helpers for book downloads: choosing download folders, deleting and copying files,
 * and finding writable SD-card mount points. getExternalDownloadDir first prefers the secondary
 * external files directory from ContextCompat. It then falls back to a writable mount point that
 * getSdDirs parses from the mount command, and finally to the primary external storage root,
 * appending APP_DOWNLOAD_FOLDER to whichever it picks. isSdSupported repeats the first two checks
 * without building a path. getAllDownloadDirs gathers the external, internal and primary-storage
 * folders into one list.
 */
package ru.calvovel.android.downloader.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.text.Charsets;

import ru.calvovel.android.logger.Logger;

public class FileUtil {

    /**
     * Starts with a slash because it is appended directly to absolute storage paths.
     */
    final static public String APP_DOWNLOAD_FOLDER = "/litres-audio";
    public static final String FILENAME_PART_CHAPTER = "-chapter";
    public static final String FILENAME_PART_TIME = "-t";
    public static final String FILENAME_PART_ID = "id";
    public static final String CAPTCHA_EXAMPLE =
            "<!DOCTYPE html>\n" +
                    "<html>\n" +
                    "<head>\n" +
                    "    <meta charset=\"utf-8\" />\n" +
                    "    <title>Подтвердите, что вы не робот</title>\n" +
                    "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\" />\n" +
                    "    <script src=\"https://www.google.com/recaptcha/api.js\" async defer></script>\n" +
                    "    <link rel=\"stylesheet\" href=\"/static/wrapper/css/reset.css?v1\" type=\"text/css\">\n" +
                    "    <link rel=\"stylesheet\" href=\"/static/litres/css/style.css?v1\" type=\"text/css\">\n" +
                    "    <link rel=\"stylesheet\" href=\"/static/captcha/css/styles.css?v1\" type=\"text/css\" /></head>\n" +
                    "<body>\n" +
                    "    <div class=\"litres_captcha_page\">\n" +
                    "        <div class=\"litres_header\">\n" +
                    "            <div class=\"logo_block\">\n" +
                    "                <a href=\"/\">\n" +
                    "                    <span class=\"\" title=\"КнигоЛавка\">КнигоЛавка</span>\n" +
                    "                </a>\n" +
                    "            </div>\n" +
                    "        </div>\n" +
                    "        <div class=\"captcha_content\">\n" +
                    "            <div class=\"captcha_picture\"><span class=\"captcha_icon\"></span></div>\n" +
                    "            <div class=\"captcha_head\">Чтобы продолжить,<br />подтвердите, что вы не робот.</div>\n" +
                    "            <div class=\"captcha_text\">\n" +
                    "                <p>Мы заметили странную активность с вашего компьютера. Возможно, мы ошиблись, и эта активность идёт не от вас. В таком случае, подтвердите , что вы не робот и продолжайте пользоваться нашим сайтом.</p>\n" +
                    "            </div>\n" +
                    "            <div class=\"captcha_block\">\n" +
                    "                <form action=\"\" method=\"POST\" class=\"captcha_block_form\">\n" +
                    "                    <div class=\"container\">\n" +
                    "                        <div class=\"g-recaptcha\" data-sitekey=\"RECAPTCHA_SITE_KEY_PLACEHOLDER\"></div>\n" +
                    "                    </div>\n" +
                    "                    <input type=\"hidden\" name=\"sid\" value=\"SESSION_ID_PLACEHOLDER\"/>\n" +
                    "<input type=\"hidden\" name=\"CaptchaReqIP\" value=\"203.0.113.10\"/>\n" +
                    "<input type=\"hidden\" name=\"CaptchaReqTime\" value=\"1622185974.98127\"/>\n" +
                    "<input type=\"hidden\" name=\"CaptchaReqKey\" value=\"CAPTCHA_REQUEST_KEY_PLACEHOLDER\"/>\n" +
                    "                    <div class=\"g-recaptcha-response\"></div>\n" +
                    "                    <input type=\"submit\" value=\"Подтвердить\" class=\"coolbtn\" id=\"captcha_block_submit\">\n" +
                    "                </form>\n" +
                    "            </div>\n" +
                    "        </div>\n" +
                    "    </div>\n" +
                    "    <script src=\"/static/captcha/js/captcha.js?v1\"></script>\n" +
                    "</body>\n" +
                    "</html>";
    private static Pattern SLASH_PATTERN = Pattern.compile("/");

    /**
     * delete file
     *
     * @param path file path
     * @param logger {@link Logger} logger
     */
    public static boolean delete(String path, Logger logger)
    {
        // Returns the result of File.delete, which is false for a missing file or a non-empty
        // directory, and logs it with the absolute path.
        File file = new File(path);
        boolean isDeleted = file.delete();
        logger.d("file: " + file.getAbsolutePath() + " deleted: " + isDeleted);
        return isDeleted;
    }

    public static void deleteFolder(File fileOrDirectory) {
        // Missing paths are ignored, which also ends recursion for entries removed in the
        // meantime.
        if(!fileOrDirectory.exists()) return;
        if (fileOrDirectory.isDirectory()) {
            // Children are removed first, depth first, because File.delete fails on a directory
            // that still has entries.
            for (File child : fileOrDirectory.listFiles()) {
                deleteFolder(child);
            }
        }

        // The result is ignored, so a failed delete leaves the entry in place with no report.
        fileOrDirectory.delete();
    }

    public static List<File> getAllDownloadDirs(Context context) {
        List<File> downloadDirs = new ArrayList<>();
        // The order is fixed: external folder, then internal folder, then the folder on primary
        // external storage. Building the first entry also creates its folder. The first and third
        // entries can be the same path when the external lookup falls back to primary storage.
        downloadDirs.add(getExternalDownloadDir(context));
        downloadDirs.add(getInternalDownloadDir(context));
        downloadDirs.add(new File(Environment.getExternalStorageDirectory() + APP_DOWNLOAD_FOLDER));
        return downloadDirs;
    }

    /**
     * get external storage dir (removable sd-card)
     *
     * @return File external storage dir
     */
    public static File getExternalDownloadDir(Context context) {
        File targetParent = null;
        // Index 0 is primary external storage. Index 1, when present, is the first secondary
        // volume, and it may be null when that volume is unavailable.
        File[] allExternalFileDirs = ContextCompat.getExternalFilesDirs(context, null);
        if (allExternalFileDirs.length > 1) {
            File removableStorage = allExternalFileDirs[1];
            if (removableStorage != null)
                targetParent = removableStorage;
        }

        if (targetParent == null) {
            // Takes the first writable mount point; getSdDirs returns them in no set order.
            for (File sdDir : getSdDirs()) {
                if (sdDir.canWrite()) {
                    targetParent = sdDir;
                    break;
                }
            }
        }

        File externalDir;
        if (targetParent != null) {
            externalDir = new File(targetParent.getAbsolutePath() + APP_DOWNLOAD_FOLDER);
        } else {
            externalDir = new File(Environment.getExternalStorageDirectory() + APP_DOWNLOAD_FOLDER);
        }
        // generate paths
        if(!externalDir.exists())
            externalDir.mkdir();
        return externalDir;
    }

    public static File getInternalDownloadDir(Context context){
        ContextWrapper cw = new ContextWrapper(context);
        // getDir creates the folder if needed inside the app's private storage; the folder's name
        // on disk gets an app_ prefix.
        return cw.getDir("Downloads", Context.MODE_PRIVATE);
    }

    public static void copyInputStreamToFile(InputStream in, File file) {
        // try-with-resources closes both streams, including the InputStream the caller passed in.
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[1024];
            int len;
            // The loop ends when read returns -1 at the end of the stream.
            while((len=input.read(buf))>0){
                out.write(buf,0,len);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isExist(String path) {
        File iff = new File(path);
        if (iff.exists()){
            return true;
        }else {
            return false;
        }
    }

    /**
     * get all mounted points of sdcard
     *
     * @return list of dirs
     */
    public static List<File> getSdDirs() {
        // The HashSet drops duplicate paths that appear on several lines.
        HashSet<String> dirs = new HashSet<>();
        String proc = "";
        try {
            // redirectErrorStream merges stderr into stdout, so error lines are parsed as well;
            // they matter only if they pass the filter below.
            Process process = new ProcessBuilder().command("mount")
                    .redirectErrorStream(true).start();
            // Reads all output first, then waits for mount to exit.
            InputStream is = process.getInputStream();
            byte[] buffer = new byte[1024];
            int read;
            // Output is read fully before waitFor, so the process cannot block on a full output
            // pipe.
            while ((read = is.read(buffer)) != -1) {
                proc = proc + new String(buffer, 0, read, Charsets.UTF_8);
            }
            is.close();
            process.waitFor();
        } catch (Exception e) {
            e.printStackTrace();
        }

        for (String line : proc.split("\n")) {
            // skip asec data
            if (line.toLowerCase(Locale.US).contains("asec")) {
                continue;
            }

            // Keeps lines containing, case-insensitively, vold, then a listed filesystem name,
            // then rw. For example, "/dev/block/vold/179:1 /mnt/extSd vfat rw,dirsync 0 0"
            // matches. Of its tokens starting with /, the device path is dropped because it
            // contains vold, and /mnt/extSd is kept.
            if (line.matches("(?i).*vold.*(vfat|ntfs|exfat|fat32|ext3|ext4).*rw.*")) {
                for (String part : line.split(" ")) {
                    if (part.startsWith("/")) {
                        if (!part.toLowerCase(Locale.US).contains("vold")) {
                            dirs.add(part);
                        }
                    }
                }
            }
        }

        // convert to dirs
        ArrayList<File> dirsResult = new ArrayList<>();
        for (String dir : dirs) {
            dirsResult.add(new File(dir));
        }

        return dirsResult;
    }

    /**
     * check if a writable sd-card is available
     *
     * @return true if a writable sd-card is available
     */
    public static boolean isSdSupported(Context context) {

        File targetParent = null;
        // Uses the same checks in the same order as getExternalDownloadDir but creates nothing. It
        // returns true when a secondary volume or a writable mount point was found.
        File[] allExternalFileDirs = ContextCompat.getExternalFilesDirs(context, null);
        if (allExternalFileDirs.length > 1) {
            File removableStorage = allExternalFileDirs[1];
            if (removableStorage != null)
                targetParent = removableStorage;
        }

        if (targetParent == null) {
            for (File sdDir : getSdDirs()) {
                if (sdDir.canWrite()) {
                    targetParent = sdDir;
                    break;
                }
            }
        }

        return (targetParent != null);
    }

    public static void copy(File src, File dst) throws IOException {
        try (FileInputStream inStream = new FileInputStream(src);
             FileOutputStream outStream = new FileOutputStream(dst)) {
            FileChannel inChannel = inStream.getChannel();
            FileChannel outChannel = outStream.getChannel();
            // A single transferTo call may copy fewer bytes than requested, so it is repeated
            // until the whole file is copied.
            long size = inChannel.size();
            long position = 0;
            while (position < size) {
                long transferred = inChannel.transferTo(position, size - position, outChannel);
                // A transfer of zero bytes before the end counts as failure, so the loop cannot
                // spin forever.
                if (transferred <= 0) {
                    throw new IOException("Incomplete copy of " + src.getAbsolutePath());
                }
                position += transferred;
            }
        }
    }

}
