/*
 * Rebuilds the reader's action list and the main button's look each time a belverex value arrives,
 * which may be null. invoke first resets the shared ReaderSyncHelper state: mActionColor goes back
 * to GRAY and mActions becomes a new empty list. If a download is running, it shows progress and
 * adds one action with no runnable. Otherwise it picks exactly one branch to fill mActions: the
 * belverex callback, purchase actions, library actions, a download action or a read action. It
 * then tints mMainActionBtn from mActionColor, which those branches may change, and takes the
 * button's text and enabled state from the first action.
 */
package ru.calvovel.android.reader.oldreader;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.audio.R;
import ru.calvovel.android.core.models.Belverex;
import ru.calvovel.android.core.models.User;
import ru.calvovel.android.core.models.book.domain.BookInfoDomain;
import ru.calvovel.android.design.ExtensionsKt;
import ru.calvovel.android.downloader.book.LTBookDownloadManager;
import ru.calvovel.android.subscription.belverex.BelverexService;
import ru.calvovel.android.subscription.operator.OperatorSubscriptionHelper;
import ru.calvovel.android.ui.adapters.holders.BookHolderAction;
import ru.calvovel.android.readerbutton.model.ButtonColor;

/**
 * Called with the user's current belverex, which may be null. It rebuilds the reader's action
 * list and styles the main button from the book and user state.
 */
public final class BelverexActionsUpdater implements Function1 {
    /**
     * Shared holder whose action list, colour, progress bar and button this function rewrites on
     * every call.
     */
    public final ReaderSyncHelper readerSyncHelper;
    public final BookInfoDomain bookInfoDomain;
    public final Context context;

    public BelverexActionsUpdater(ReaderSyncHelper readerSyncHelper, BookInfoDomain bookInfoDomain, Context context) {
        this.readerSyncHelper = readerSyncHelper;
        this.bookInfoDomain = bookInfoDomain;
        this.context = context;
    }

    /**
     * When mDownloadProgressBar is null, invoke only resets the colour and list, leaves the button
     * alone and returns Unit.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ReaderSyncHelper readerSyncHelper = this.readerSyncHelper;
        BelverexService belverexService = readerSyncHelper.belverexService;
        // The cast is unchecked, and null is a valid value meaning the user has no belverex.
        Belverex belverex = (Belverex) obj;
        BookInfoDomain bookInfoDomain = this.bookInfoDomain;
        Context context = this.context;
        boolean isBelverexExclusive = bookInfoDomain.isBelverexExclusive();
        boolean enabled = true;
        // Only an belverex with a positive max-price-books count counts here. An belverex with
        // count 0 behaves like a normal one for exclusive books.
        boolean hasMaxPriceBooks = belverex != null && belverex.getMaxPriceBooksCount() > 0;
        // True only for an exclusive book with a non-null belverex whose count is above 0. For
        // example, an exclusive book with count 2 gives true; with count 0 it gives false and
        // falls through to the ordinary branches.
        boolean exclusiveWithBelverex = (belverex == null || !hasMaxPriceBooks || !isBelverexExclusive) ? false : true;
        // An exclusive book with no belverex at all still takes the belverex branch, so the user
        // is offered a subscription.
        boolean exclusiveWithoutBelverex = isBelverexExclusive && belverex == null;
        // These are reset before any branch runs, so actions from an earlier call never remain.
        // The branch methods may change mActionColor, and the tint step below reads it.
        readerSyncHelper.mActionColor = ButtonColor.GRAY;
        readerSyncHelper.mActions = new ArrayList();
        if (readerSyncHelper.mDownloadProgressBar != null) {
            LTBookDownloadManager lTBookDownloadManager = LTBookDownloadManager.INSTANCE;
            // While a download is running, the only action is one with a null runnable, so the
            // button ends up disabled.
            if (lTBookDownloadManager.downloadInProgressForBook(bookInfoDomain.getHubId())) {
                long hubId = bookInfoDomain.getHubId();
                if (lTBookDownloadManager.downloadInProgressForBook(hubId)) {
                    Map.Entry<Long, Long> progressForBook = lTBookDownloadManager.getProgressForBook(hubId);
                    // These defaults give 0 of 100, that is 0%, when the manager has no progress
                    // entry for the hubId.
                    long downloaded = 0;
                    long total = 100;
                    if (progressForBook != null) {
                        downloaded = progressForBook.getKey().longValue();
                        total = progressForBook.getValue().longValue();
                    }
                    // Without this, a reported total of 0 would cause a division by zero.
                    if (total == 0) {
                        total = 100;
                    }
                    // Progress is shown only when the helper's current book is the one being
                    // downloaded.
                    if (readerSyncHelper.book.getHubId() == hubId) {
                        readerSyncHelper.mDownloadProgressBar.setVisibility(0);
                        // Percentage in integer arithmetic: for example, 30 downloaded of 120
                        // gives 3000 / 120 = 25.
                        readerSyncHelper.mDownloadProgressBar.setProgress((int) ((downloaded * 100) / total));
                    }
                    readerSyncHelper.mActions.add(new BookHolderAction("", "", null));
                    readerSyncHelper.mMainActionBtn.setText("");
                }
            } else {
                // 8 is View.GONE, and 0, used above, is View.VISIBLE.
                readerSyncHelper.mDownloadProgressBar.setVisibility(8);
                // user may be null. Every branch below that reads it checks for null first.
                User user = readerSyncHelper.accountProvider.getValue().getUser();
                boolean isMine = bookInfoDomain.isMine();
                boolean isDownloaded = bookInfoDomain.isDownloaded();
                boolean isBookAvailableByOperatorSubscription = OperatorSubscriptionHelper.isBookAvailableByOperatorSubscription(bookInfoDomain);
                // This branch is skipped only for a downloaded book that is not owned and is
                // available by operator subscription.
                if (!isDownloaded || isMine || !isBookAvailableByOperatorSubscription) {
                    // The user has no access yet: the book is not owned, not issued from the
                    // library and not covered by an operator subscription.
                    if (!isMine && !bookInfoDomain.isIssuedFromLibrary() && !OperatorSubscriptionHelper.isBookAvailableByOperatorSubscription(bookInfoDomain)) {
                        if (exclusiveWithBelverex || exclusiveWithoutBelverex) {
                            // The exclusive case takes the belverex already fetched here, so the
                            // callback adds its action before the button is styled below.
                            new BelverexActionCallback(readerSyncHelper, bookInfoDomain, context).invoke(belverex);
                        } else if (user != null && user.getBiblioType() == 1 && bookInfoDomain.isFree()) {
                            // A user with biblio type 1 reading a free book gets purchase actions,
                            // even when the library branch would also match.
                            readerSyncHelper.addPurchaseActions(bookInfoDomain, context, belverex);
                        } else if (bookInfoDomain.isAvailableInLibrary() && user != null && user.isLibraryUser() && !bookInfoDomain.isSoonInMarket()) {
                            // Library actions apply only to a library user, for a book in the
                            // library that is not marked soon-in-market.
                            readerSyncHelper.addLibraryActions(bookInfoDomain, context);
                        } else {
                            readerSyncHelper.addPurchaseActions(bookInfoDomain, context, belverex);
                        }
                    } else if (!bookInfoDomain.isDownloaded()) {
                        // Reached when the user has access through ownership, the library or an
                        // operator subscription, but the file is not on the device.
                        readerSyncHelper.mActions.add(readerSyncHelper._createDownloadAction(bookInfoDomain, context));
                    } else {
                        List<BookHolderAction> list = readerSyncHelper.mActions;
                        String string = context.getString(R.string.action_read);
                        // The read action's title and short title are the same localized string.
                        list.add(new BookHolderAction(string, string, new ReadBookAction(readerSyncHelper, bookInfoDomain)));
                    }
                } else if (exclusiveWithBelverex || exclusiveWithoutBelverex) {
                    // For a downloaded operator-subscription book, the exclusive check still comes
                    // before the library and purchase checks.
                    new BelverexActionCallback(readerSyncHelper, bookInfoDomain, context).invoke(belverex);
                } else if (bookInfoDomain.isAvailableInLibrary() && user != null && user.isLibraryUser() && !bookInfoDomain.isFree() && !bookInfoDomain.isSoonInMarket()) {
                    // Unlike the branch above, this one also requires the book not to be free, so
                    // a free book goes to purchase actions.
                    readerSyncHelper.addLibraryActions(bookInfoDomain, context);
                } else {
                    readerSyncHelper.addPurchaseActions(bookInfoDomain, context, belverex);
                }
            }
            // Three ButtonColor values map to fixed colour resources. Any other value takes the
            // theme's colorSecondary attribute.
            if (ButtonColor.GRAY == readerSyncHelper.mActionColor) {
                MaterialButton materialButton = readerSyncHelper.mMainActionBtn;
                materialButton.setBackgroundTintList(ContextCompat.getColorStateList(materialButton.getContext(), R.color.taupe));
            } else if (ButtonColor.GREEN == readerSyncHelper.mActionColor) {
                MaterialButton materialButton = readerSyncHelper.mMainActionBtn;
                materialButton.setBackgroundTintList(ContextCompat.getColorStateList(materialButton.getContext(), R.color.india_green));
            } else if (ButtonColor.DARK_ORCHID == readerSyncHelper.mActionColor) {
                MaterialButton materialButton = readerSyncHelper.mMainActionBtn;
                materialButton.setBackgroundTintList(ContextCompat.getColorStateList(materialButton.getContext(), R.color.dark_orchid));
            } else {
                MaterialButton materialButton = readerSyncHelper.mMainActionBtn;
                materialButton.setBackgroundTintList(ColorStateList.valueOf(ExtensionsKt.resolveColorInt(materialButton.getContext(), ru.calvovel.android.R.attr.colorSecondary)));
            }
            // Only the first action drives the button: its short title becomes the text, and a
            // null runnable disables the button.
            if (readerSyncHelper.mActions.size() > 0) {
                BookHolderAction bookHolderAction = readerSyncHelper.mActions.get(0);
                if (readerSyncHelper.mActions.size() > 1 || bookHolderAction.action == null) {
                    readerSyncHelper.mActions.size();
                } else {
                    readerSyncHelper.mMainActionBtn.setVisibility(8);
                }
                // Whatever the branch above did, the button is made visible here whenever at least
                // one action exists.
                readerSyncHelper.mMainActionBtn.setVisibility(0);
                readerSyncHelper.mMainActionBtn.setText(bookHolderAction.shortTitle);
                MaterialButton mainActionButton = readerSyncHelper.mMainActionBtn;
                if (bookHolderAction.action == null) {
                    // enabled starts as true, so the button is enabled exactly when the first
                    // action has a runnable.
                    enabled = false;
                }
                mainActionButton.setEnabled(enabled);
            } else {
                // An empty list hides the button.
                readerSyncHelper.mMainActionBtn.setVisibility(8);
            }
        }
        // Function1 needs a return value, and the result is not used for anything else.
        return Unit.INSTANCE;
    }
}
