/*
 * Dispatches clicks for book lists, reviews, quotes, debug settings, the book card, reader
 * settings and filters. actionId picks one of ten branches: 0 to 8, plus a default for any other
 * value. The shared target is cast to the type that branch expects. Holder branches read their
 * bound item when the click happens and ignore the click if nothing is bound. Otherwise they send
 * a typed action object to the holder's callback.
 */
package bookcard.listeners;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import ru.calvovel.android.bookcard.domain.QuoteItem;
import ru.calvovel.android.bookcard.domain.ReviewItem;
import ru.calvovel.android.bookcard.domain.generator.review.NextRepliesItem;
import ru.calvovel.android.bookcard.presentation.model.BookAction;
import ru.calvovel.android.bookcard.presentation.reviews.items.nextcomments.NextFewCommentsViewHolder;
import ru.calvovel.android.bookcard.presentation.reviews.list.ReviewAction;
import ru.calvovel.android.bookcard.presentation.ui.BookCardFragment;
import ru.calvovel.android.bookcard.presentation.ui.quotes.StateFullQuoteItem;
import ru.calvovel.android.bookcard.presentation.ui.quotes.StateFullQuotesViewHolder;
import ru.calvovel.android.bookcard.presentation.ui.recycler.ActionType;
import ru.calvovel.android.bookcard.presentation.ui.recycler.quote.QuoteViewHolder;
import ru.calvovel.android.bookcard.presentation.ui.recycler.review.ReviewHolder;
import ru.calvovel.android.commons.baseui.fragments.BaseFragment;
import ru.calvovel.android.commons.utils.CommonsUtilsKt;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.core.models.subscription.unfreeze.UnfreezeSubscriptionNavigationSource;
import ru.calvovel.android.customdebug.ui.ProfileCustomSettingsFragment;
import ru.calvovel.android.filters.presentation.adapters.FilterActionType;
import ru.calvovel.android.filters.presentation.adapters.preselected.PreselectedFiltersChipAdapterItem;
import ru.calvovel.android.filters.presentation.adapters.preselected.PreselectedFiltersChipViewHolder;
import ru.calvovel.android.filters.presentation.adapters.switcher.FiltersSwitcherAdapterItem;
import ru.calvovel.android.filters.presentation.adapters.switcher.FiltersSwitcherViewHolder;
import ru.calvovel.android.reader.settings.ReaderSettingFragment;
import ru.calvovel.android.user.mybooks.presentation.ui.booklist.BookListFragment;

public final class ShareClickListener implements View.OnClickListener {
    /**
     * Values 0 to 8 have their own case, and anything else goes to the filter switcher branch.
     */
    public final int actionId;
    /**
     * Must be an instance of the type the branch for actionId casts to, or the click throws
     * ClassCastException.
     */
    public final Object target;

    public ShareClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                BaseFragment bookListFragment = (BookListFragment) this.target;
                BookListFragment.Companion bookListCompanion = BookListFragment.Companion;
                // navigationBack is callable on BaseFragment, so the cast only checks that the
                // target is a BookListFragment.
                bookListFragment.navigationBack();
                return;
            case 1:
                NextFewCommentsViewHolder commentsHolder = (NextFewCommentsViewHolder) this.target;
                NextRepliesItem nextRepliesItem = commentsHolder.item;
                if (nextRepliesItem != null) {
                    // Sends ShowMoreComments carrying the item's review ID and its hasNext flag.
                    commentsHolder.onAction.invoke(new ReviewAction.ReviewActionWithId.ShowMoreComments(nextRepliesItem.getReviewId(), nextRepliesItem.getHasNext()));
                    return;
                }
                return;
            case 2:
                QuoteViewHolder quoteHolder = (QuoteViewHolder) this.target;
                QuoteItem quoteItem = quoteHolder.quoteItem;
                if (quoteItem != null) {
                    // Reports the quote click by quote ID to the holder's action callback.
                    quoteHolder.onAction.invoke(new BookAction.QuoteAction.OnQuoteClick(quoteItem.getQuoteId()));
                    return;
                }
                return;
            case 3:
                ReviewHolder reviewHolder = (ReviewHolder) this.target;
                ReviewItem reviewItem = reviewHolder.review;
                if (reviewItem != null) {
                    // Passes the review's art ID, the review ID boxed as a Long, and a BookCard
                    // source built from the arguments 0L, 1 and null.
                    reviewHolder.genericBookItemClickListener.onClick(new ActionType.OpenAllReviewsScreen(reviewItem.getArtId(), Long.valueOf(reviewItem.getId()), new SourceInternal.BookCard(0L, 1, null)));
                    return;
                }
                return;
            case 4:
                ProfileCustomSettingsFragment settingsFragment = (ProfileCustomSettingsFragment) this.target;
                ProfileCustomSettingsFragment.Companion settingsCompanion = ProfileCustomSettingsFragment.Companion;
                // Opens the unfreeze subscription screen through the debug navigator, with
                // SUBSCRIPTION_MANAGEMENT as the navigation source.
                settingsFragment.getDebugNavigator().openUnfreezeSubscription(UnfreezeSubscriptionNavigationSource.SUBSCRIPTION_MANAGEMENT);
                return;
            case 5:
                BookCardFragment bookCardFragment = (BookCardFragment) this.target;
                BookCardFragment.Companion bookCardCompanion = BookCardFragment.Companion;
                // Delegates the secondary action button click to the book card's view model.
                bookCardFragment.getViewModel().onSecondaryActionButtonClick();
                return;
            case 6:
                StateFullQuotesViewHolder quotesHolder = (StateFullQuotesViewHolder) this.target;
                StateFullQuoteItem stateFullQuoteItem = quotesHolder.boundItem;
                if (stateFullQuoteItem != null) {
                    // The quote text passes through convertFromHtml and then toString, so
                    // ShareQuote receives a plain String together with the quote ID.
                    quotesHolder.action.invoke(new BookAction.QuoteAction.ShareQuote(stateFullQuoteItem.getQuoteId(), CommonsUtilsKt.convertFromHtml(stateFullQuoteItem.getQuoteText()).toString()));
                    return;
                }
                return;
            case 7:
                Fragment readerSettingFragment = (ReaderSettingFragment) this.target;
                ReaderSettingFragment.Companion readerSettingCompanion = ReaderSettingFragment.Companion;
                // Goes back through the host activity, and a detached fragment ignores the click.
                ComponentActivity activity = readerSettingFragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
            case 8:
                PreselectedFiltersChipViewHolder chipHolder = (PreselectedFiltersChipViewHolder) this.target;
                PreselectedFiltersChipAdapterItem preselectedFiltersChipAdapterItem = chipHolder.boundItem;
                if (preselectedFiltersChipAdapterItem != null) {
                    // Wraps the bound chip item in OnFilterCLick and passes it to the chip's click
                    // listener.
                    chipHolder.clickListener.onFilterClick(new FilterActionType.OnFilterCLick(preselectedFiltersChipAdapterItem));
                    return;
                }
                return;
            default:
                // Any actionId other than 0 to 8 reaches this branch. It wraps the switcher's
                // bound item in OnFilterCLick in the same way as the chip branch.
                FiltersSwitcherViewHolder switcherHolder = (FiltersSwitcherViewHolder) this.target;
                FiltersSwitcherAdapterItem filtersSwitcherAdapterItem = switcherHolder.boundItem;
                if (filtersSwitcherAdapterItem != null) {
                    switcherHolder.filterClickListener.onFilterClick(new FilterActionType.OnFilterCLick(filtersSwitcherAdapterItem));
                    return;
                }
                return;
        }
    }
}
