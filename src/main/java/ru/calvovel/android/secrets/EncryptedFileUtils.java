package ru.calvovel.android.secrets;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import ru.calvovel.android.core.di.CoreDependencyStorage;
import ru.calvovel.android.core.di.managers.BookDownloadManager;
import ru.calvovel.android.core.di.managers.BookExtension;
import ru.calvovel.android.core.security.AESUtils;
import ru.calvovel.android.core.security.exception.CryptoException;
import ru.calvovel.android.logger.Logger;

public final class EncryptedFileUtils {
    /**
     * Errors while copying are logged and rethrown, so the caller does not treat a partial output
     * as complete; close and flush in finally can throw as well.
     */
    public static void encryptFile(File file, File outputFile, Logger logger) throws IOException, CryptoException {
        FileInputStream initialStream = null;
        OutputStream outputStream = null;
        try {
            initialStream = new FileInputStream(file);
            outputStream = new FileOutputStream(outputFile);
            // The file stream is wrapped so every write goes through encryption; closing the
            // wrapper closes the file stream too.
            outputStream = AESUtils.encryptOutputStream(outputStream);
            final byte[] buffer = new byte[8 * 1024];
            int read;
            while ((read = initialStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
        } catch (Exception e) {
            logger.e(e, "Error encrypting file");
            // Callers catch only IOException and CryptoException, so any other failure is passed
            // on as an IOException rather than escaping them.
            if (e instanceof CryptoException) throw (CryptoException) e;
            throw e instanceof IOException ? (IOException) e : new IOException(e);
        } finally {
            if (initialStream != null) {
                initialStream.close();
            }
            if (outputStream != null) {
                // Flushing before close pushes any bytes still held by the encrypting wrapper into
                // the file.
                outputStream.flush();
                outputStream.close();
            }
        }
    }

    /**
     * With a non-empty projectName every entry maps under one project path; without it, entries
     * keep their own names under destDirectory.
     */
    public static void unzip(File zipFilePath, String destDirectory, String projectName, boolean encrypt, boolean fromLibrary, String extension, Logger logger) throws IOException, CryptoException {
        final BookDownloadManager bookDownloadManager = CoreDependencyStorage.INSTANCE.getCoreDependency().getBookDownloadManager();
        final int BUFFER = 2048;
        final List<String> files = new ArrayList<>();
        try (ZipFile zip = new ZipFile(zipFilePath)) {
            new File(destDirectory).mkdir();
            // The trailing separator stops a sibling such as "dest2" from passing the prefix check
            // for "dest".
            final String destCanonicalPath = new File(destDirectory).getCanonicalPath() + File.separator;
            final Enumeration zipFileEntries = zip.entries();
            // Process each entry
            while (zipFileEntries.hasMoreElements()) {
                boolean canRead = false;
                // grab a zip file entry
                final ZipEntry entry = (ZipEntry) zipFileEntries.nextElement();
                final String currentEntry = entry.getName();
                // When fromLibrary is false every entry resolves to the same file, so each file
                // entry overwrites the one before it and only the last survives.
                final File destFileTmp = projectName != null && !projectName.isEmpty() ? new File(destDirectory, projectName + (fromLibrary ? extension : bookDownloadManager.getBookExtension(BookExtension.FB_2)) + (fromLibrary ? ("/" + currentEntry) : "")) : new File(destDirectory, currentEntry);
                // skip entries that would be written outside the destination directory
                if (!destFileTmp.getCanonicalPath().startsWith(destCanonicalPath)) {
                    continue;
                }
                final File destinationParent = destFileTmp.getParentFile();
                // create the parent directory structure if needed
                destinationParent.mkdirs();
                if (!entry.isDirectory()) {
                    // Paths are recorded before writing, so the logged list can include files
                    // later deleted as empty.
                    files.add(destFileTmp.getPath());
                    int currentByte;
                    // establish buffer for writing file
                    final byte[] data = new byte[BUFFER];
                    // write the current file to disk
                    OutputStream fileOutputStream = new FileOutputStream(destFileTmp);
                    if (encrypt) {
                        // When encrypt is set the buffered writer wraps the encrypting stream, so
                        // plaintext never reaches disk.
                        fileOutputStream = AESUtils.encryptOutputStream(fileOutputStream);
                    }
                    try (OutputStream dest = new BufferedOutputStream(fileOutputStream, BUFFER)) {
                        // read and write until last byte is encountered
                        try (BufferedInputStream is = new BufferedInputStream(zip.getInputStream(entry))) {
                            while ((currentByte = is.read(data, 0, BUFFER)) != -1) {
                                dest.write(data, 0, currentByte);
                                // canRead turns true only after at least one byte is written, so
                                // zero-length entries stay false.
                                canRead = true;
                            }
                            dest.flush();
                        }
                    }
                    // drop files that received no data
                    if (!canRead && destFileTmp.exists()) {
                        destFileTmp.delete();
                    }
                }
            }
        }
        logger.i("Unzipping finished. Files " + files);
    }
}
