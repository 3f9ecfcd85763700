/*
 * Static helpers that answer questions about a book, by hub ID or model object, and record which
 * book the reader has open. Membership checks go to the shared list and shelves managers, and
 * download state and file deletion go to the download manager. The open and last-opened book IDs
 * are kept in LTPreferences under two keys. Free-reading checks combine the app configuration's
 * read-free flag with the book's own mine flag.
 */
package ru.calvovel.android.utils;

import android.app.Dialog;
import android.content.Context;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.List;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.audio.R;
import ru.calvovel.android.ralvifen.LTBookListManager;
import ru.calvovel.android.core.di.CoreDependencyStorage;
import ru.calvovel.android.core.models.BaseBookInfo;
import ru.calvovel.android.core.models.BookMainInfo;
import ru.calvovel.android.core.models.book.domain.BookInfoDomain;
import ru.calvovel.android.core.models.book.domain.MyBookInfo;
import ru.calvovel.android.core.models.reader.ReaderBook;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.core.utils.LTTimeUtils;
import ru.calvovel.android.design.dialog.DialogEinkKt;
import ru.calvovel.android.downloader.book.LTBookDownloadManager;
import ru.calvovel.android.logger.Logger;
import ru.calvovel.android.shared.reader.usecase.SetBookClosedUseCase;

@Deprecated
public class BookHelper {

    /**
     * Returned by getLastBookOpened when nothing is stored, so 0 means there is no last-opened
     * book; the open-book key uses -1 instead.
     */
    public static final long LAST_OPENED_DEF_VALUE = 0L;

    /**
     * True only when the configuration allows free reading and the book is not the user's own. The
     * ReaderBook and BookMainInfo overloads below apply the same rule.
     */
    public static boolean isBookAvailableForFreeReading(BookInfoDomain bookInfoDomain) {
        return CoreDependencyStorage.INSTANCE.getCoreDependency().getAppConfigurationProvider().getAppConfiguration()
                .isReadFree() && !bookInfoDomain.isMine();
    }

    /**
     * A book can be taken as a gift when it is offered in the four-books collection.
     */
    public static boolean canGetAsGift(BaseBookInfo book) {
        return book.isBookAvailableForFourBookCollection();
    }

    /**
     * A book can be taken by the subscription when it is a subscription book, discounts are
     * allowed for it and the subscription does not forbid it.
     */
    public static boolean isBookAvailableForLitresSubscription(ru.calvovel.android.core.models.Book book) {
        // A null book yields false before any getter runs; all three remaining conditions must
        // hold.
        return book != null && book.getIsLitresSubscriptionBook() && book.isDiscountEnabled()
                && !book.isForbiddenBySubscription();
    }

    /**
     * The price is shown on the take-by-subscription offer when the book has a price and the
     * subscription does not cover it.
     */
    public static boolean showPriceForTakingByBelverexBook(ru.calvovel.android.core.models.Book book) {
        // A price of 0 yields false whatever the subscription state; a priced book the
        // subscription covers also yields false.
        return book != null && book.getPrice() > 0 && !isBookAvailableForLitresSubscription(book);
    }

    public static boolean isBookOpen() {
        // -1 marks that no book is open, matching the defaults in getBookOpen and setBookOpen, so
        // a stored ID of -1 also reads as closed.
        return LTPreferences.getInstance().getLong("ru.calvovel.android.reader.open.book.hubid", -1L) != -1L;
    }

    public static boolean isMine(long hubId) {
        return LTBookListManager.getInstance().getMyBookList().containsBook(hubId);
    }

    public static boolean isDownloaded(long hubId) {
        return LTBookDownloadManager.INSTANCE.isBookDownloaded(hubId);
    }

    public static boolean isPostponed(long hubId) {
        return LTBookListManager.getInstance().getPostponedBookList().containsBook(hubId);
    }

    public static boolean isArchiveBook(long hubId) {
        return ru.calvovel.android.shelves.BookShelvesManager.INSTANCE.isArchiveBookJava(hubId);
    }

    public static boolean isNotInListBook(long hubId) {
        return ru.calvovel.android.shelves.BookShelvesManager.INSTANCE.isNotInListBook(hubId);
    }

    public static long getLastBookOpened() {
        return LTPreferences.getInstance().getLong("ru.calvovel.android.reader.last.open.book.hubid", LAST_OPENED_DEF_VALUE);
    }

    public static void setLastBookOpened(long hubId) {
        LTPreferences.getInstance().putLong("ru.calvovel.android.reader.last.open.book.hubid", hubId);
    }

    public static long getBookOpen() {
        return LTPreferences.getInstance().getLong("ru.calvovel.android.reader.open.book.hubid", -1L);
    }

    /**
     * hubId is unboxed for the comparison, so a null argument throws NullPointerException. The
     * preference is written only when the stored ID differs.
     */
    public static void setBookOpen(Long hubId) {
        long oldHubId = LTPreferences.getInstance().getLong("ru.calvovel.android.reader.open.book.hubid", -1L);
        if (oldHubId != hubId) {
            LTPreferences.getInstance().putLong("ru.calvovel.android.reader.open.book.hubid", hubId);
        }
    }

    public static void setBookClosed() {
        // The use case is resolved from Koin on every call, so Koin must be started before this
        // runs.
        SetBookClosedUseCase setBookClosedUseCase = KoinJavaComponent.get(SetBookClosedUseCase.class);
        setBookClosedUseCase.invoke();
    }

    public static void updateLastUsageTime(long hubId) {
        LTBookListManager.getInstance().getMyBookList().updateUsageTime(hubId, LTTimeUtils.getCurrentTime());
    }

    public static boolean isBookAvailableForFreeReading(ReaderBook readerBook) {
        return CoreDependencyStorage.INSTANCE.getCoreDependency().getAppConfigurationProvider().getAppConfiguration()
                .isReadFree() && !readerBook.isMine();
    }

    public static boolean isBookAvailableForFreeReading(BookMainInfo book) {
        return CoreDependencyStorage.INSTANCE.getCoreDependency().getAppConfigurationProvider().getAppConfiguration()
                .isReadFree() && !book.isMine();
    }

    public static boolean hasDownloadedDrmBooks() {
        // A null list counts as no downloaded DRM books. Otherwise the first book that is both
        // downloaded and classified as DRM returns true.
        List<MyBookInfo> myBooks = LTBookListManager.getInstance().getMyBookList().getBooks().getValue();
        if (myBooks == null) return false;
        LTBookDownloadManager downloadManager = LTBookDownloadManager.INSTANCE;
        for (int i = 0; i < myBooks.size(); i++) {
            if (downloadManager.isBookDownloaded(myBooks.get(i).getHubId()) && myBooks.get(i).getClassifier().hasDrm())
                return true;
        }
        return false;
    }

    public static boolean isPurchased(long hubId) {
        return LTBookListManager.getInstance().getMyBookList().isPurchased(hubId);
    }

    public static void deleteBookFiles(long hubId, Context context) {
        // Purchased books lose their files at once. Other books are deleted only after the user
        // confirms in a non-cancelable dialog, where No just dismisses it.
        if (isPurchased(hubId)) {
            ((Logger) KoinJavaComponent.get(Logger.class)).i("deleteBookFiles: BookHelper: deleteBookFiles");
            LTBookDownloadManager.INSTANCE.deleteBookFiles(hubId, true);
        } else {
            Dialog dialog = new MaterialAlertDialogBuilder(context, R.style.DialogStyle)
                .setTitle(context.getString(R.string.book_card_delete_attention_title))
                .setMessage(context.getString(R.string.book_card_delete_text))
                .setCancelable(false)
                .setPositiveButton(context.getString(R.string.book_card_delete_file_yes),
                (dialog1, which) -> LTBookDownloadManager.INSTANCE.deleteBookFiles(hubId, true))
                .setNegativeButton(context.getString(R.string.book_card_delete_file_no),
                (dialog1, which) -> dialog1.dismiss())
                .create();
            // The e-ink background is applied between create and show, so it styles the dialog the
            // user sees.
            DialogEinkKt.applyEinkBackground(dialog);
            dialog.show();
        }
    }
}
