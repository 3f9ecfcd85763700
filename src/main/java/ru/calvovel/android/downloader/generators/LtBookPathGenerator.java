/*
 * Builds file names and absolute paths for downloaded books under the app's external files
 * directory plus "/books". The name methods pick an extension by format: fb2, native epub, or fb3
 * versus fb2.zip through LtBookUrlGenerator.isBookFb3Extension. In-progress downloads get a "_tmp"
 * suffix and extracted content an "unzipped" suffix. The path methods choose a subfolder or tag
 * from ownership and subscription queries on DownloadDependencyProvider, and return null when
 * external storage is unavailable. Media and fragment directories come from BookDirectoryProvider.
 */
package ru.calvovel.android.downloader.generators;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.core.models.book.domain.BookInfoDomain;
import ru.calvovel.android.downloader.data.DownloadItem;
import ru.calvovel.android.downloader.di.DownloadDependencyProvider;
import ru.calvovel.android.logger.Logger;

public class LtBookPathGenerator {
    public static final String BOOK_TYPE_FB2_ZIP = "fb2.zip";
    public static final String BOOK_EXTENSION_FB2 = ".fb2";
    public static final String BOOK_EXTENSION_FB2_ZIP = BOOK_EXTENSION_FB2 + ".zip";
    public static final String BOOK_EXTENSION_EPUB = ".epub";
    public static final String BOOK_EXTENSION_PDF = ".pdf";
    public static final String BOOK_EXTENSION_JPG = ".jpg";

    public static final String BOOK_TYPE_FB3_ZIP = "fb3";

    public static final String BOOK_EXTENSION_FB3 = ".fb3";
    public final static String BOOK_FILE_TYPE = "FILE_TYPE";

    /**
     * Holds the same ".fb3" value as BOOK_EXTENSION_FB3.
     */
    public static final String BOOK_EXTENSION_FB3_ZIP = ".fb3";
    public static final String TMP_FILE_SUFFIX = "_tmp";

    public static final String BOOK_FRAGMENT_TAG = "-fragment";
    public static final String BOOK_SUBSCR_TELE = "SUBSCR";
    public static final String BOOK_UPDATED_TAG = "-updated";
    public static final String BOOKS_LOCAL_PATH = "/books";

    public static final String BOOK_MEDIA_FOLDER = "book_media";
    public static final String MIME_TYPE_AUDIO_MPEG = "audio/mpeg";
    public static final String MIME_TYPE_AUDIO_MPEG_AUDIO_M4B = "audio/m4b";

    public final Context context;
    public final DownloadDependencyProvider downloadDependencyProvider;
    public final Logger logger;

    @NonNull
    public final BookDirectoryProvider bookDirectoryProvider;

    public LtBookPathGenerator(
            DownloadDependencyProvider runtimeDependencyProvider,
            Logger logger,
            BookDirectoryProvider bookDirectoryProvider) {
        // Context is taken from the global Koin container, so Koin must be started before this is
        // constructed.
        this.context = KoinJavaComponent.get(Context.class);
        this.downloadDependencyProvider = runtimeDependencyProvider;
        this.logger = logger;
        this.bookDirectoryProvider = bookDirectoryProvider;
    }

    public String getBookMediaDirectory(long bookId) {
        return bookDirectoryProvider.getBookMediaDirectory(bookId);
    }

    @Nullable
    public String getCustomEpubPath(long bookId, boolean isUnzippedEpub) {
        // For bookId 42 this gives "/books/42", or "/books/42.epub" when isUnzippedEpub is true.
        String eBookNameWithPath = BOOKS_LOCAL_PATH + "/" + bookId;
        if (isUnzippedEpub) {
            eBookNameWithPath = BOOKS_LOCAL_PATH + "/" + bookId + BOOK_EXTENSION_EPUB;
        }
        // getExternalFilesDir can return null when external storage is unavailable; like
        // getEBookFilePath this method then returns null.
        File externalFileDir = context.getExternalFilesDir(null);
        if (externalFileDir == null) {
            return null;
        }
        return externalFileDir.getAbsolutePath() + eBookNameWithPath;
    }

    /**
     * For hubId 42: isFb2 gives "42.fb2"; a native epub with isUnzippedEpub false gives
     * "42.epubunzipped"; otherwise the result is "42.fb3unzipped" or "42.fb2.zipunzipped". A
     * native epub with isUnzippedEpub true also takes this last branch.
     */
    public String getEBookFileName(BookInfoDomain book, boolean isFb2, boolean isUnzippedEpub) {
        if (isFb2) {
            return book.getHubId() + BOOK_EXTENSION_FB2;
        } else {
            if (book.getClassifier().isNativeEpub() && !isUnzippedEpub) {
                return book.getHubId() + ".epubunzipped";
            } else {
                // Passes false as the export flag, whereas getEBookFileNameForDownload passes the
                // item's isForExport.
                String bookExtension = LtBookUrlGenerator.isBookFb3Extension(book.getHubId(), false) ?
                        BOOK_EXTENSION_FB3 :
                        BOOK_EXTENSION_FB2_ZIP;
                return book.getHubId() + bookExtension + "unzipped";
            }
        }
    }

    /**
     * For itemId 42 this gives "42.epub_tmp" for a native epub, otherwise "42.fb3_tmp" or
     * "42.fb2.zip_tmp".
     */
    public String getEBookFileNameForDownload(DownloadItem downloadItem, BookInfoDomain book) {
        if (book.getClassifier().isNativeEpub()) {
            return downloadItem.getItemId() + BOOK_EXTENSION_EPUB + TMP_FILE_SUFFIX;
        } else {
            String extension = LtBookUrlGenerator.isBookFb3Extension(downloadItem.getItemId(), downloadItem.isForExport()) ?
                    BOOK_EXTENSION_FB3 :
                    BOOK_EXTENSION_FB2_ZIP;
            return downloadItem.getItemId() + extension + TMP_FILE_SUFFIX;
        }
    }

    /**
     * Only the item's updated flag is used, and the subscription and fragment checks always apply.
     */
    @Nullable
    public String getEBookFilePath(DownloadItem downloadItem, BookInfoDomain book) {
        return getEBookFilePath(book, downloadItem.isUpdated(), false);
    }

    public String getFragmentDirectory(long bookId) {
        return bookDirectoryProvider.getFragmentDirectory(bookId);
    }

    /**
     * The chapter value followed by ".jpg_tmp".
     */
    public String getWebtoonChapterFileName(DownloadItem chapter) {
        return chapter.getChapter() + BOOK_EXTENSION_JPG + TMP_FILE_SUFFIX;
    }

    @Nullable
    public String getEBookFilePath(BookInfoDomain book, boolean isUpdateFile) {
        return getEBookFilePath(book, isUpdateFile, false);
    }

    @Nullable
    public String getEBookFilePath(
            BookInfoDomain book,
            boolean isUpdateFile,
            boolean isForEpubUnzipped
    ) {
        // With isForEpubUnzipped true all tagging is skipped, giving "/books/42" for hubId 42.
        String eBookNameWithPath = BOOKS_LOCAL_PATH + "/" + book.getHubId();
        if (!isForEpubUnzipped) {
            // Checks run in order: an unowned book available by operator subscription, for a user
            // with any such subscription, goes to "/books/SUBSCR/42". Then an unowned book not
            // free to read gets "/books/42-fragment". Otherwise isUpdateFile adds "-updated", so
            // the update flag has no effect in the first two cases.
            if (downloadDependencyProvider.isBookAvailableByOperatorSubscription(book) && downloadDependencyProvider.doesUserHaveOperatorSubscription("any") && !book.isMine()) {
                eBookNameWithPath = BOOKS_LOCAL_PATH + "/" + BOOK_SUBSCR_TELE + "/" + book.getHubId();
            } else {
                if (!book.isMine() && !downloadDependencyProvider.isBookAvailableForFreeReading(book)) {
                    eBookNameWithPath = eBookNameWithPath + BOOK_FRAGMENT_TAG;
                } else {
                    if (isUpdateFile) {
                        eBookNameWithPath = eBookNameWithPath + BOOK_UPDATED_TAG;
                    }
                }
            }
        }

        logger.d("Generating filepath for FB2 book....");
        File externalFileDir = context.getExternalFilesDir(null);
        if (externalFileDir == null) {
            return null;
        }
        // For example the external directory followed by "/books/SUBSCR/42".
        return externalFileDir.getAbsolutePath() + eBookNameWithPath;
    }
}
