/*
 * Opens an epub given by file path in the reader by copying it into app storage, extracting it and
 * starting AdsReaderViewActivity on the extracted folder. The copy and the extraction folder both
 * come from LTBookDownloadManager under the fixed id -2, so each call replaces whatever the
 * previous custom book left there. Returns true only once the activity has been started; every
 * failure path returns false.
 */
package ru.calvovel.android.utils.legacy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

import ru.calvovel.android.core.models.reader.BookPosition;
import ru.calvovel.android.core.models.reader.ReaderBook;
import ru.calvovel.android.core.models.reader.ReaderBookKt;
import ru.calvovel.android.core.security.exception.CryptoException;
import ru.calvovel.android.core.utils.FileUtils;
import ru.calvovel.android.downloader.book.LTBookDownloadManager;
import ru.calvovel.android.logger.Logger;
import ru.calvovel.android.reader.ui.AdsReaderViewActivity;
import ru.calvovel.android.secrets.EncryptedFileUtils;

public class LegacyOpenExternalEpubCustomBook {
    public static boolean openExternalEpubCustomBook(Activity activity, String fileLink, Logger logger) {
        FileChannel src = null;
        FileChannel dst = null;
        try {
            // A missing source file throws FileNotFoundException here, which ends in false.
            src = new FileInputStream(fileLink).getChannel();
            LTBookDownloadManager downloadManager = LTBookDownloadManager.INSTANCE;
            // With true this yields the path used for the archive copy; with false, further below,
            // the folder the archive is extracted into.
            String path = downloadManager.directoryForCustomEpub(-2L, true);
            // No path while external storage is unavailable; the book is not opened.
            if (path == null) {
                return false;
            }
            File appFile = new File(path);
            // Any earlier copy is removed and an empty file created, with its parent folders,
            // before the transfer writes the whole source from position 0.
            if (appFile.exists()) {
                appFile.delete();
            }
            File parentFile = appFile.getParentFile();
            parentFile.mkdirs();
            appFile.createNewFile();
            dst = new FileOutputStream(path).getChannel();
            dst.transferFrom(src, 0, src.size());
            String unzipdir = downloadManager.directoryForCustomEpub(-2L, false);
            File fileExEpub = new File(unzipdir);
            // Old extracted content is deleted so files from the previous custom book cannot mix
            // with the new ones.
            if (fileExEpub.exists() && fileExEpub.isDirectory()) {
                FileUtils.deleteFolder(fileExEpub);
            }
            fileExEpub.mkdir();
            EncryptedFileUtils.unzip(appFile, downloadManager.directoryForCustomEpub(-2L, false),
                    String.valueOf(-2L), false, true, ".epubunzipped", logger);
            // The copied archive is deleted once extracted; the reader is pointed at the extracted
            // folder.
            appFile.delete();

            ReaderBook readerBook = new ReaderBook(-2L, "custom",
                    new BookPosition(), true, false, true, 3,
                    downloadManager.directoryForCustomEpub(-2L, false), false, false, false, false);

            Intent intent = new Intent(activity, AdsReaderViewActivity.class);
            Bundle bundle = new Bundle();
            // The book reaches the reader as a JSON string inside a bundle stored under the extra
            // key.
            bundle.putString("book_serializable", ReaderBookKt.toJsonString(readerBook));
            bundle.putInt("ReaderActivity.BookParsingTime", 2000);
            intent.putExtra("ReaderViewActivity.EXTRA_BUNDLE_KEY", bundle);
            activity.startActivity(intent);
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } catch (CryptoException e) {
            e.printStackTrace();
        } finally {
            // Both channels are closed on every path, including the early return; a close failure
            // is only printed.
            try {
                if (src != null) {
                    src.close();
                }
                if (dst != null) {
                    dst.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
