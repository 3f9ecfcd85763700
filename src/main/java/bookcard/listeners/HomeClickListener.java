/*
 * Dispatches clicks to one of five actions picked by the actionId set at construction. Ids 0 to 3
 * have their own branch, and any other id opens an editorial collection list. Each branch casts
 * target to the type it needs, so a mismatched pair fails with ClassCastException on click.
 */
package bookcard.listeners;

import android.view.View;

import popups.PopupsScopeUpdate;

import ru.calvovel.android.bookcard.presentation.ui.recycler.about.BookCardAboutBookViewHolder;
import ru.calvovel.android.shared.adsfree.domain.model.AdsFreeStatusDomain;
import ru.calvovel.android.shared.homepage.analytic.HomepageType;
import ru.calvovel.android.shared.homepage.ui.holders.collection.EditorialCollectionViewHolder;
import ru.calvovel.android.user.mybooks.presentation.ui.booklist.AddBookToBookListFragment;
import ru.calvovel.android.user.mybooks.presentation.viewmodel.booklist.add.AddBookToBookListViewModel;
import ru.calvovel.android.advertising.CommonAdsUtils;

public final class HomeClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object target;

    public HomeClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                AddBookToBookListFragment addBookFragment = (AddBookToBookListFragment) this.target;
                AddBookToBookListFragment.Companion addBookCompanion = AddBookToBookListFragment.Companion;
                ((AddBookToBookListViewModel) addBookFragment.viewModelDelegate.getValue()).openCreateBookListScreen();
                return;
            case 1:
                BookCardAboutBookViewHolder aboutHolder = (BookCardAboutBookViewHolder) this.target;
                int aboutStable = BookCardAboutBookViewHolder.$stable;
                // Hands the click to the about-book holder's own read-more handling.
                aboutHolder.onReadMoreClick();
                return;
            case 2:
                ((PopupsScopeUpdate) this.target).handleClick();
                return;
            case 3:
                AdsFreeStatusDomain adsFreeStatus = (AdsFreeStatusDomain) this.target;
                // Here the target is the ads-free status value itself, handed to the shared ads
                // helper to show the reward dialog.
                CommonAdsUtils.INSTANCE.showAdsRewardDialog(adsFreeStatus);
                return;
            default:
                EditorialCollectionViewHolder collectionHolder = (EditorialCollectionViewHolder) this.target;
                int collectionStable = EditorialCollectionViewHolder.$stable;
                // Opens the list for the holder's content block and home tab, tagged with the
                // HEADER homepage type.
                collectionHolder.getViewModel().openList(collectionHolder.getContentBlock(), collectionHolder.getHomeTab(), HomepageType.HEADER);
                return;
        }
    }
}
