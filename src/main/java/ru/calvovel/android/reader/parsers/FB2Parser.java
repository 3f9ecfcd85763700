/*
 * Decrypts encrypted book files into plain copies, mirroring a source file or directory tree at a
 * destination path. Both the static copyFolder and the instance method parseBook recurse
 * depth-first into directories and create matching output folders. For each regular file they open
 * a decrypting stream to check that it yields at least one byte, then decrypt the file again and
 * stream it to the output in 8 KB chunks. An empty decrypted file raises ParserFatalError, and
 * parseBook also turns checked IO and crypto failures into that error.
 */
package ru.calvovel.android.reader.parsers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.core.security.AESUtils;
import ru.calvovel.android.core.security.exception.CryptoException;
import ru.calvovel.android.logger.Logger;

public class FB2Parser {

    /**
     * Koin resolves the logger lazily on the first getValue(), which the code below reaches only
     * when a parseBook copy fails.
     */
    public final Lazy<Logger> logger = KoinJavaComponent.inject(Logger.class);

    /**
     * Keeps an existing destination folder as it is and only creates a missing one. Each file
     * entry is decrypted on its own, so one empty file stops the walk with ParserFatalError while
     * earlier copies stay written.
     */
    public static void copyFolder(File source, File destination) throws IOException, CryptoException {
        if (source.isDirectory()) {
            if (!destination.exists()) {
                destination.mkdir();
                System.out.println("Directory copied from "
                        + source + "  to " + destination);
            }

            // list() gives bare names, so each one is resolved against both the source and
            // destination parents before recursing.
            String files[] = source.list();

            for (String file : files) {
                File srcFile = new File(source, file);
                File destFile = new File(destination, file);
                copyFolder(srcFile, destFile);
            }
        } else {
            InputStream in = AESUtils.decryptInputStream(new FileInputStream(source));
            // Probe read of up to four bytes: read returns -1 only when the decrypted stream is
            // already at its end, so an empty plaintext is rejected before the destination file is
            // opened.
            byte[] b = new byte[4];
            if (-1 == in.read(b)) {
                in.close();
                throw new ParserFatalError(new Throwable());
            }
            // The probe consumed bytes from the stream, so it is closed and the file is decrypted
            // again from the start for the real copy.
            in.close();
            in = AESUtils.decryptInputStream(new FileInputStream(source));
            // Copy the decrypted content to the destination.
            byte[] buffer = new byte[8192];
            int length;
            // try-with-resources closes both the decrypting input and the output file, even when a
            // read or write throws.
            try (InputStream src = in; OutputStream out = new FileOutputStream(destination)) {
                while ((length = in.read(buffer)) != -1) {
                    out.write(buffer, 0, length);
                }
            } catch (Exception e) {
                // errors while copying are ignored
            }
            System.out.println("File copied and encoded from " + source + " to " + destination);
        }
    }

    /**
     * Any existing output at out is deleted, then recreated as an empty folder or file to match
     * the source. A missing source skips that step and reaches the file branch, where opening it
     * throws FileNotFoundException, which becomes ParserFatalError.
     */
    public void parseBook(String pathBook, String out) {

        try {
            File file = new File(pathBook);

            if (file.exists()) {
                File outFile = new File(out);
                if (outFile.exists()) {
                    outFile.delete();
                }

                if (file.isDirectory()) { // if its a directory, create it in dest, its contents
                    // are parsed recursively below
                    outFile.mkdir();
                } else {
                    // if its a file, create it to copy the content into
                    outFile.createNewFile();
                }
            }

            if (file.isDirectory()) {
                File[] contents = file.listFiles();

                for (File f : contents) {
                    // Child output paths append the entry name with a slash, so an entry
                    // chapter.fb2 under the book folder is written to out + "/chapter.fb2".
                    parseBook(f.getAbsolutePath(), out + "/" + f.getName());
                }
            } else {
                InputStream in = AESUtils.decryptInputStream(new FileInputStream(file));
                byte[] b = new byte[4];
                // Same empty-plaintext probe as in copyFolder, but the empty output file already
                // exists at this point.
                if (-1 == in.read(b)) {
                    in.close();
                    throw new ParserFatalError(new Throwable());
                }
                in.close();

                in = AESUtils.decryptInputStream(new FileInputStream(file));

                byte[] buf = new byte[8192];
                int length;
                try (InputStream src = in; OutputStream readerObject = new FileOutputStream(out)) {
                    while ((length = in.read(buf)) != -1) {
                        readerObject.write(buf, 0, length);
                    }
                } catch (Exception exception) {
                    logger.getValue().e("Error on fb2 parser for encrypted book with parseBook() cause" + exception);
                    throw exception;
                }
            }

        } catch (IOException | CryptoException e) {
            throw new ParserFatalError(e);
        }
    }
}
