/*
 * Routes a click to one of four actions chosen by the index fixed at construction, with target
 * holding the object that action uses. Branch 0 toggles a quote's like through the holder's
 * onAction callback, 1 opens the book library and closes the dialog, 2 opens the
 * unfreeze-subscription flow with the AUDIO_ART source, and any other index asks the network
 * settings view model for a sid update.
 */
package bookcard.click;

import android.view.View;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.bookcard.domain.QuoteItem;
import ru.calvovel.android.bookcard.presentation.model.BookAction;
import ru.calvovel.android.bookcard.presentation.ui.recycler.quote.QuoteViewHolder;
import ru.calvovel.android.core.models.subscription.unfreeze.UnfreezeSubscriptionNavigationSource;
import ru.calvovel.android.core.navigator.AppNavigator;
import ru.calvovel.android.customdebug.ui.ProfileCustomSettingsFragment;
import ru.calvovel.android.customdebug.ui.network.NetworkSettingsFragment;
import ru.calvovel.android.shared.library.dialog.LibraryLimitBooksDialog;

public final class ActionClickListener implements View.OnClickListener {
    public final int index;
    /**
     * Must suit the index: a QuoteViewHolder for 0, a LibraryLimitBooksDialog for 1, a
     * ProfileCustomSettingsFragment for 2 and a NetworkSettingsFragment for anything else; a
     * mismatch throws ClassCastException on click.
     */
    public final Object target;

    public ActionClickListener(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        Object target = this.target;
        switch (index) {
            case 0:
                QuoteViewHolder quoteViewHolder = (QuoteViewHolder) target;
                QuoteItem quoteItem = quoteViewHolder.quoteItem;
                Function1<BookAction.QuoteAction, Unit> onAction = quoteViewHolder.onAction;
                // A holder with no quote item bound does nothing on click.
                if (quoteItem != null) {
                    // LIKED sends RemoveQuoteLike and DISLIKED or NO_REACTION sends LikeQuote,
                    // each carrying the quote id; any other reaction value throws.
                    switch (quoteItem.getCurrentUserReaction()) {
                        case LIKED:
                            onAction.invoke(new BookAction.QuoteAction.RemoveQuoteLike(quoteItem.getQuoteId()));
                            return;
                        case DISLIKED:
                        case NO_REACTION:
                            onAction.invoke(new BookAction.QuoteAction.LikeQuote(quoteItem.getQuoteId()));
                            return;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                }
                return;
            case 1:
                LibraryLimitBooksDialog libraryLimitBooksDialog = (LibraryLimitBooksDialog) target;
                ((AppNavigator) libraryLimitBooksDialog.appNavigatorLazy.getValue()).openMyBooksLibrary();
                libraryLimitBooksDialog.dismiss();
                return;
            case 2:
                ProfileCustomSettingsFragment profileCustomSettingsFragment = (ProfileCustomSettingsFragment) target;
                ProfileCustomSettingsFragment.Companion companion = ProfileCustomSettingsFragment.Companion;
                profileCustomSettingsFragment.getDebugNavigator().openUnfreezeSubscription(UnfreezeSubscriptionNavigationSource.AUDIO_ART);
                return;
            default:
                ((NetworkSettingsFragment) target).getViewModel().requestSidUpdate();
                return;
        }
    }
}
