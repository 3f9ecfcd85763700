/*
 * Static helpers for file work: stream copying, reading text and bytes, recursive deletion,
 * choosing a download directory, moving files and zipping. Every deletion helper ends in the
 * recursive deleteFolder. The external download directory is picked from the first secondary
 * external files dir, then from writable SD mounts found by getSdDirs, then from primary external
 * storage. No state is shared between calls.
 */
package ru.calvovel.android.core.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Environment;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kotlin.text.Charsets;

import ru.calvovel.android.core.models.book.domain.BookInfoDomain;
import ru.calvovel.android.logger.Logger;

public class FileUtils {
    public static final String ENCRYPTED_TAG = "_encrypted";
    public static final String APP_DOWNLOAD_FOLDER = "/litres-audio";
    public static final String FILENAME_PART_ID = "id";
    public static final String FILENAME_PART_CHAPTER = "-chapter";
    /**
     * Public buffer size; zip declares its own local BUFFER of 4096, which hides this value inside
     * that method.
     */
    public static final int BUFFER = 2048;

    /**
     * Adds '\n' after every line readLine returns, so CR and CRLF endings become '\n' and an
     * unterminated last line gains one: "a\r\nb" yields "a\nb\n". Empty input yields "". Closing
     * the reader also closes the given stream.
     */
    public static String readText(FileInputStream inputStream) throws IOException {
        String line;
        try (BufferedReader r = new BufferedReader(new InputStreamReader(inputStream))) {
            StringBuilder total = new StringBuilder();
            while ((line = r.readLine()) != null) {
                total.append(line).append('\n');
            }
            return total.toString();
        }
    }

    /**
     * Takes ownership of src and closes it even if the copy throws. The nested finally still
     * closes out when closing src throws. dst is created or truncated.
     */
    public static void copy(InputStream src, File dst) throws IOException {
        OutputStream out = null;
        try {
            out = new FileOutputStream(dst);
            copy(src, out);
        } finally {
            try {
                if (src != null) {
                    src.close();
                }
            } finally {
                if (out != null) {
                    out.close();
                }
            }

        }
    }

    /**
     * Copies in 1024-byte chunks until read returns -1. Neither stream is flushed or closed here,
     * so the caller owns both.
     */
    public static void copy(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] buf = new byte[1024];
        int len;
        while ((len = inputStream.read(buf)) != -1) {
            outputStream.write(buf, 0, len);
        }
    }

    /**
     * Depth-first: children go before their parent, because File.delete fails on a non-empty
     * directory. A plain file is simply deleted. A null listFiles skips the children, and failures
     * are silent.
     */
    public static void deleteFolder(File folder) {
        if (folder.isDirectory()) {
            File[] files = folder.listFiles();
            if (files != null) {
                for (File tmpFile : files) {
                    deleteFolder(tmpFile);
                }
            }
        }
        //noinspection ResultOfMethodCallIgnored
        folder.delete();
    }

    /**
     * Only direct children are removed, and folder itself stays. Matching is by name only, so any
     * File whose name equals a child's name protects that child, whatever its path. A
     * non-directory folder does nothing.
     */
    public static void deleteFolderContents(File folder, @Nullable File except) {
        if (folder.isDirectory()) {
            File[] files = folder.listFiles();
            if (files != null) {
                for (File tmpFile : files) {
                    if (except == null || !except.getName().equals(tmpFile.getName())) {
                        deleteFolder(tmpFile);
                    }
                }
            }
        }
    }

    public static String getBookFileName(BookInfoDomain book) {
        String result;
        // PDF takes priority over native EPUB; every other classifier gets ".fb2". Path separators
        // in the title are replaced with '_'; every other character ends up in the file name.
        String title = book.getTitle().replace(File.separatorChar, '_');
        if (book.getClassifier().isPdf()) {
            result = title + ".pdf";
        } else if (book.getClassifier().isNativeEpub()) {
            result = title + ".epub";
        } else {
            result = title + ".fb2";
        }
        return result;
    }

    /**
     * Looks for external dir
     *
     * @param context -- App context
     */
    public static File getExternalDownloadDir(Context context) {
        File externalDirectory = null;
        // Index 0 is primary storage and later entries are secondary volumes. An entry can be null
        // when its volume is unavailable, which sends control to the mount scan below.
        File[] dirs = ContextCompat.getExternalFilesDirs(context, null);
        if (dirs.length > 1) {
            externalDirectory = dirs[1];
        }
        // The first writable mount wins; getSdDirs fills a list from a HashSet, so with several
        // mounts their order is not fixed.
        if (externalDirectory == null) {
            List<File> dir = getSdDirs();
            File fl;
            for (File file : dir) {
                if (file.canWrite()) {
                    fl = file;
                    externalDirectory = fl;
                    break;
                }
            }
        }
        File externalSDCard;
        if (externalDirectory != null) {
            externalSDCard = new File(externalDirectory.getAbsolutePath() + APP_DOWNLOAD_FOLDER);
        } else {
            externalSDCard = new File(Environment.getExternalStorageDirectory() + APP_DOWNLOAD_FOLDER);
        }
        // mkdir creates only the last path level and its result is ignored, so the returned File
        // may not exist.
        if (!externalSDCard.exists()) {
            //noinspection ResultOfMethodCallIgnored
            externalSDCard.mkdir();
        }
        return externalSDCard;
    }

    public static File getInternalDownloadDir(Context context) {
        // getDir creates the private directory when it is missing and returns it, with the name
        // prefixed by "app_".
        ContextWrapper cw = new ContextWrapper(context);
        return cw.getDir("Downloads", Context.MODE_PRIVATE);
    }

    /**
     * Scans the output of the mount command for writable SD card mounts.
     *
     * @return List of all available SD card paths
     */
    public static List<File> getSdDirs() {
        // The set drops mount points that appear on more than one output line.
        Set<String> rawSecondaryStoragesStr = new HashSet<>();

        List<File> list = new ArrayList<>();
        String s = "";
        try {
            final Process process = new ProcessBuilder().command("mount")
                    .redirectErrorStream(true).start();
            // The output is read to the end before waiting for the process; on a failure before
            // reading s stays "" and the result is an empty list.
            final InputStream is = process.getInputStream();
            final byte[] buffer = new byte[1024];
            int read;
            while ((read = is.read(buffer)) != -1) {
                s = s + new String(buffer, 0, read, Charsets.UTF_8);
            }
            is.close();
            process.waitFor();
        } catch (final Exception e) {
            e.printStackTrace();
        }


        // parse output
        final String[] lines = s.split("\n");
        for (String line : lines) {
            // Lines containing "asec" in any case are skipped.
            if (!line.toLowerCase(Locale.US).contains("asec")) {
                // Case-insensitive. It needs "vold", then later one of the file-system names, then
                // later "rw". For example, "/dev/block/vold/179:33 /mnt/sd vfat rw,dirsync"
                // matches.
                if (line.matches("(?i).*vold.*(vfat|ntfs|exfat|fat32|ext3|ext4).*rw.*")) {
                    String[] words = line.split(" ");
                    for (String word : words) {
                        // Keeps every space-separated token that starts with "/" and lacks "vold".
                        // In the example the device path is dropped and "/mnt/sd" is kept.
                        if (word.startsWith("/") && !word.toLowerCase(Locale.US).contains("vold")) {
                            rawSecondaryStoragesStr.add(word);
                        }
                    }
                }
            }
        }

        // No writability check happens here; callers such as getExternalDownloadDir test canWrite
        // themselves.
        for (String name : rawSecondaryStoragesStr) {
            list.add(new File(name));
        }

        return list;
    }

    public static String getStringFromFile(File file) throws IOException {
        // The early check gives a FileNotFoundException carrying the absolute path before any
        // stream is opened.
        if (!file.exists()) {
            throw new FileNotFoundException(file.getAbsolutePath());
        }

        try (FileInputStream fis = new FileInputStream(file)) {
            return readText(fis);
        }
    }

    /* Checks if external storage is available for read and write */
    public static boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED counts, so MEDIA_MOUNTED_READ_ONLY and every other state give false.
        return state.equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Moves only the direct children of rootDir into dest, which must already exist. The catch
     * sits outside the loop, so the first IOException stops the run and later files stay in
     * rootDir.
     */
    public static void moveAllFiles(File rootDir, String dest, Logger logger) {
        try {
            if (rootDir.exists() && rootDir.isDirectory()) {
                File[] files = rootDir.listFiles();
                for (File file : files) {
                    // moveFiles appends the file name, so each file lands at dest/name.
                    File destDirectory = new File(dest);
                    moveFiles(file, destDirectory, logger);
                }
            } else {
                logger.d("No such directory");
            }
        } catch (IOException e) {
            e.printStackTrace();
            logger.e(e, "Error moving files");
        }
    }

    /**
     * Copies and then deletes rather than renaming, so it works across volumes. An existing
     * destFile is overwritten. Errors are logged and rethrown to the caller.
     */
    public static void moveFiles(File source, File dest, Logger logger) throws IOException {
        File destFile = new File(dest, source.getName());

        try {
            try (FileChannel destinationChannel = new FileOutputStream(destFile).getChannel();
                 FileChannel sourceChannel = new FileInputStream(source).getChannel();) {
                // transferTo is repeated until all bytes are copied; the source is deleted only
                // after that.
                long size = sourceChannel.size();
                long position = 0;
                while (position < size) {
                    long transferred = sourceChannel.transferTo(position, size - position, destinationChannel);
                    // A transfer of zero bytes before the end throws instead of looping forever.
                    if (transferred <= 0) {
                        throw new IOException("Incomplete copy of " + source.getAbsolutePath());
                    }
                    position += transferred;
                }
                // The channel is closed before the delete. The later close by try-with-resources
                // does nothing.
                sourceChannel.close();
                //noinspection ResultOfMethodCallIgnored
                source.delete();
            }
        } catch (IOException e) {
            logger.e(e, "There is error on moving files");
            throw e;
        }
    }

    /**
     * Buffers the whole file in memory in 4096-byte reads, so file size is limited by the heap. An
     * empty file yields an empty array.
     */
    public static byte[] readBytesFromFile(File file) throws IOException {
        try (ByteArrayOutputStream bos = new ByteArrayOutputStream()) {
            try (InputStream is = new FileInputStream(file)) {
                int readNum;
                byte[] buf = new byte[4096];
                while ((readNum = is.read(buf)) != -1) {
                    bos.write(buf, 0, readNum);
                }
            }
            return bos.toByteArray();
        }
    }

    // rename and delete folder
    public static void renameAndDeleteFolder(File folder) {
        // Renaming first with a "_" prefix frees the original name before the possibly slow
        // recursive delete; if the rename fails, the original folder is deleted in place.
        File to = new File(folder.getParent() + File.separator + "_" + folder.getName());
        // renameTo can fail, for example when the target exists or lies on another file system. to
        // is then reset so the folder is deleted under its own name.
        if (!folder.renameTo(to)) {
            to = folder;
        }
        deleteFolder(to);
    }

    // zip files into the given output path
    public static void zip(File[] files, String output) {
        try {
            // Shadows the class constant BUFFER inside this method.
            final int BUFFER = 4096;

            // Creates or truncates the output file. Any exception here or below is printed and
            // swallowed, so the caller gets no signal.
            FileOutputStream fileOutputStream = new FileOutputStream(output);
            try (ZipOutputStream outputStream = new ZipOutputStream(new BufferedOutputStream(fileOutputStream))) {

                int count;
                byte buffer[] = new byte[BUFFER];

                // each file is stored under its own name, without folders
                for (File file : files) {
                    FileInputStream fileInputStream = new FileInputStream(file);
                    try (BufferedInputStream inputStream = new BufferedInputStream(fileInputStream, BUFFER)) {
                        String filePath = file.getAbsolutePath();
                        // The entry name is the text after the last '/'. Two files with the same
                        // name in different folders give equal entry names, and ZipOutputStream
                        // throws ZipException on a duplicate, ending the zip in the catch.
                        int lastIndex = filePath.lastIndexOf("/");
                        filePath = filePath.substring(lastIndex + 1);
                        ZipEntry entry = new ZipEntry(filePath);
                        // putNextEntry closes the previous entry. Closing the ZipOutputStream
                        // finishes the last entry and writes the central directory.
                        outputStream.putNextEntry(entry);
                        while ((count = inputStream.read(buffer, 0, BUFFER)) != -1) {
                            outputStream.write(buffer, 0, count);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
