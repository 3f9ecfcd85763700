/*
 * Builds the main action for a book that is exclusive to belverex, once the belverex has been
 * fetched or found missing. It is called directly by ReaderSyncHelper.addPurchaseActions with a
 * belverex that may be null. It writes the helper's shared state: it sets mActionColor and appends
 * exactly one BookHolderAction to mActions, so mActions must hold a list when invoke runs. The
 * action then opens either plain buying, a get-book dialog or the belverex screen.
 */
package ru.calvovel.android.reader.oldreader;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.audio.R;
import ru.calvovel.android.core.models.Belverex;
import ru.calvovel.android.core.models.book.domain.BookInfoDomain;
import ru.calvovel.android.dialogmanager.domain.models.dialogs.ImmediatelyDialog;
import ru.calvovel.android.dialogmanager.domain.usecases.ShowDialogUseCase;
import ru.calvovel.android.remoteconfig.RemoteConfigManagerExtKt;
import ru.calvovel.android.ui.adapters.holders.BookHolderAction;
import ru.calvovel.android.readerbutton.model.ButtonColor;
import ru.calvovel.android.utils.BookPriceTextBuilder;

/**
 * Belverex result handler for belverex-exclusive books. It sets the helper's action color and
 * appends one action to helper.mActions.
 */
public final class BelverexActionCallback implements Function1<Belverex, Unit> {
    /**
     * The helper whose mActionColor and mActions this callback overwrites and appends to; its
     * remoteConfig also supplies the one-month price.
     */
    public final ReaderSyncHelper helper;
    public final BookInfoDomain bookInfo;
    public final Context context;
    public BelverexActionCallback(ReaderSyncHelper helper, BookInfoDomain bookInfo, Context context) {
        this.helper = helper;
        this.bookInfo = bookInfo;
        this.context = context;
    }

    @Override
    public Unit invoke(Belverex belverex) {
        // A subscription that allows no priced books falls back to plain buying. A missing
        // belverex leads to the subscription offer instead.
        if (belverex != null && belverex.getMaxPriceBooksCount() == 0) {
            helper.mActionColor = ButtonColor.GREEN;
            helper.mActions.add(helper.createBuyAction(bookInfo, context));
        } else {
            helper.mActionColor = ButtonColor.DARK_ORCHID;
            // Read in both remaining branches, since the title below always shows this price, even
            // for an existing subscriber.
            float price = RemoteConfigManagerExtKt.belverexOneMonthPrice(helper.remoteConfig.getValue());
            String subsMonthPrice = context.getString(R.string.belverex_get_for_price);
            String buyString;
            Runnable action;

            // An existing subscriber obtains the book through a dialog. Someone without a
            // subscription sees the one-month price and opens the belverex.
            if (belverex != null) {
                // Resolved from Koin only in this branch; the lambda captures it, so the dialog
                // use case is looked up when the action is built, not when it is clicked.
                ShowDialogUseCase showDialogUseCase = KoinJavaComponent.get(ShowDialogUseCase.class);
                subsMonthPrice = context.getString(R.string.get_by_subscription);
                buyString = context.getString(R.string.action_obtain);
                // The dialog is shown only when the user triggers the action, keyed by the book's
                // hubId.
                action = () -> showDialogUseCase.invoke(new ImmediatelyDialog.Belverex.GetBook(bookInfo.getHubId()));
            } else {
                CharSequence priceString = new BookPriceTextBuilder().
                        setPrice(price).
                        addAsterisk(false).
                        build(context);
                buyString = priceString.toString();
                // The price text without an asterisk becomes the button text, and the runnable
                // opens the belverex for this book.
                action = new OpenBelverexRunnable(helper, bookInfo);
            }
            // The title joins the start text chosen above with the price. For a subscriber the
            // start text is get_by_subscription; otherwise it is belverex_get_for_price.
            CharSequence titleString = new BookPriceTextBuilder().
                    setStartText(subsMonthPrice).
                    setPrice(price).
                    addAsterisk(false).
                    build(context);
            helper.mActions.add(new BookHolderAction(titleString.toString(), buyString, action));
        }
        // Function1 requires a return value; Unit is returned on every path.
        return Unit.INSTANCE;
    }
}
