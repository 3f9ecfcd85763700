/*
 * Rebuilds the reader's action list and main action button for one book once belverex data
 * arrives, which may be null. It resets the helper's action color and list. When a download
 * progress bar exists, it either shows progress for a book still downloading or picks belverex,
 * library, regular, download or read actions. That choice depends on ownership, download state,
 * operator subscription and the user's library status. Finally it tints the main button by the
 * chosen color and shows the first action's short title, enabling the button only when that action
 * has a callback. All results are written into the helper's shared fields.
 */
package ru.calvovel.android.reader.oldreader;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.R;
import ru.calvovel.android.core.models.Belverex;
import ru.calvovel.android.core.models.User;
import ru.calvovel.android.core.models.book.domain.BookInfoDomain;
import ru.calvovel.android.design.ExtensionsKt;
import ru.calvovel.android.downloader.book.LTBookDownloadManager;
import ru.calvovel.android.subscription.belverex.BelverexService;
import ru.calvovel.android.subscription.operator.OperatorSubscriptionHelper;
import ru.calvovel.android.ui.adapters.holders.BookHolderAction;
import ru.calvovel.android.readerbutton.model.ButtonColor;

public final class IxdaRixBuilder implements Function1 {
    public final ReaderSyncHelper helper;
    public final BookInfoDomain book;
    public final Context context;

    public IxdaRixBuilder(ReaderSyncHelper helper, BookInfoDomain book, Context context) {
        this.helper = helper;
        this.book = book;
        this.context = context;
    }

    @Override
    public final Object invoke(Object value) {
        Belverex belverexData = (Belverex) value;
        ReaderSyncHelper helper = this.helper;
        BelverexService belverexService = helper.belverexService;
        BookInfoDomain book = this.book;
        Context context = this.context;
        boolean exclusive = book.isBelverexExclusive();
        // Belverex data only counts as usable when it allows at least one max-price book.
        boolean flag2 = belverexData != null && belverexData.getMaxPriceBooksCount() > 0;
        // z: the book is belverex-exclusive and usable belverex data is present; z1: exclusive
        // with no belverex data. Either case builds belverex actions from this belverex data.
        boolean z = belverexData != null && flag2 && exclusive;
        boolean z1 = exclusive && belverexData == null;
        // Gray is the default color; the builders called below may overwrite mActionColor, and the
        // tint step reads whatever value remains.
        helper.mActionColor = ButtonColor.GRAY;
        helper.mActions = new ArrayList<BookHolderAction>();
        // Without a progress bar, nothing is rebuilt beyond resetting the color and list, and the
        // button is left untouched.
        if (helper.mDownloadProgressBar != null) {
            LTBookDownloadManager instance = LTBookDownloadManager.INSTANCE;
            if (instance.downloadInProgressForBook(book.getHubId())) {
                long hubId = book.getHubId();
                if (instance.downloadInProgressForBook(hubId)) {
                    Map.Entry<Long, Long> entry = instance.getProgressForBook(hubId);
                    long progress = 0L;
                    long totalSize = 100L;
                    if (entry != null) {
                        progress = (Long)entry.getKey();
                        totalSize = (Long)entry.getValue();
                    }
                    // A zero total is replaced by 100, so the percentage never divides by zero.
                    if (totalSize == 0L) {
                        totalSize = 100L;
                    }
                    // The bar is updated only when this book is the one open in the reader, but
                    // the placeholder action is added either way.
                    if (helper.readerBook.getHubId() == hubId) {
                        helper.mDownloadProgressBar.setVisibility(View.VISIBLE);
                        // Example: progress 512 of 2048 gives 512*100/2048 = 25; a null entry
                        // gives 0 of 100, which is 0 percent.
                        int progressNew = (int)((progress * 100L) / totalSize);
                        helper.mDownloadProgressBar.setProgress(progressNew);
                    }
                    // The placeholder has empty titles and no callback, so the button below shows
                    // an empty title and stays disabled while downloading.
                    helper.mActions.add(new BookHolderAction("", "", null));
                    helper.mMainActionBtn.setText("");
                }
            } else {
                helper.mDownloadProgressBar.setVisibility(View.GONE);
                // The user may be null; every check below that reads it tests for null first.
                User user = helper.accountManager.getValue().getUser();
                boolean isMine = book.isMine();
                boolean isDownloaded = book.isDownloaded();
                boolean isBookAvailableByOperatorSubscription = OperatorSubscriptionHelper.isBookAvailableByOperatorSubscription(book);
                // A downloaded book that is not owned but is available through an operator
                // subscription still goes through the belverex, library and regular checks.
                if (isDownloaded && !isMine && isBookAvailableByOperatorSubscription) {
                    if (z || z1) {
                        new BelverexActionsBuilder(helper, book, context).invoke(belverexData);
                    } else if (book.isAvailableInLibrary() && user != null && user.isLibraryUser() && !book.isFree() && !book.isSoonInMarket()) {
                        helper.addLibraryActions(book, context);
                    } else {
                        helper.addRegularActions(book, context);
                    }
                } else if (!isMine && !book.isIssuedFromLibrary() && !OperatorSubscriptionHelper.isBookAvailableByOperatorSubscription(book)) {
                    // Unlike the branch above, here a free book for a user with biblio type 1 goes
                    // straight to regular actions before the library check, and the library route
                    // has no paid-book condition.
                    if (z || z1) {
                        new BelverexActionsBuilder(helper, book, context).invoke(belverexData);
                    } else if (user != null && user.getBiblioType() == 1 && book.isFree()) {
                        helper.addRegularActions(book, context);
                    } else {
                        if (book.isAvailableInLibrary() && user != null && user.isLibraryUser() && !book.isSoonInMarket()) {
                            helper.addLibraryActions(book, context);
                        } else {
                            helper.addRegularActions(book, context);
                        }
                    }
                } else {
                    // The remaining cases get a single action: download while the book is not
                    // downloaded, otherwise read, whose callback is an x_2 built from the helper
                    // and the book.
                    if (!book.isDownloaded()) {
                        helper.mActions.add(helper._createDownloadAction(book, context));
                    } else {
                        List<BookHolderAction> mActions = helper.mActions;
                        String string = this.context.getString(R.string.action_read);
                        BookHolderAction bookHolderAction = new BookHolderAction(string, string, new androidx.media3.exoplayer.source.x_2(1, helper, book));
                        mActions.add(bookHolderAction);
                    }
                }
            }

            // Gray, green and dark orchid map to color resources; any other value falls back to
            // the theme's colorSecondary attribute.
            ButtonColor cur = helper.mActionColor;
            if (ButtonColor.GRAY == cur) {
                MaterialButton mMainActionBtn = helper.mMainActionBtn;
                mMainActionBtn.setBackgroundTintList(ContextCompat.getColorStateList(mMainActionBtn.getContext(), R.color.taupe));
            } else if (ButtonColor.GREEN == cur) {
                MaterialButton mMainActionBtn = helper.mMainActionBtn;
                mMainActionBtn.setBackgroundTintList(ContextCompat.getColorStateList(mMainActionBtn.getContext(), R.color.india_green));
            } else if (ButtonColor.DARK_ORCHID == cur) {
                MaterialButton mMainActionBtn = helper.mMainActionBtn;
                mMainActionBtn.setBackgroundTintList(ContextCompat.getColorStateList(mMainActionBtn.getContext(), R.color.dark_orchid));
            } else {
                MaterialButton mMainActionBtn = helper.mMainActionBtn;
                mMainActionBtn.setBackgroundTintList(ColorStateList.valueOf(ExtensionsKt.resolveColorInt(mMainActionBtn.getContext(), R.attr.colorSecondary)));
            }

            List<BookHolderAction> actions = helper.mActions;
            // When at least one action exists, the button ends visible, shows the first action's
            // short title, and is enabled only if that action's callback is non-null; with no
            // actions, it is hidden.
            if (actions.size() > 0) {
                BookHolderAction action = helper.mActions.get(0);
                if (helper.mActions.size() > 1 || action.action == null) {
                    helper.mActions.size();
                } else {
                    helper.mMainActionBtn.setVisibility(View.GONE);
                }
                helper.mMainActionBtn.setVisibility(View.VISIBLE);
                helper.mMainActionBtn.setText(action.shortTitle);
                helper.mMainActionBtn.setEnabled(action.action != null);
            } else {
                helper.mMainActionBtn.setVisibility(View.GONE);
            }
        }
        // Unit is returned to satisfy Function1; the real result lies in the helper's fields.
        return Unit.INSTANCE;
    }
}
