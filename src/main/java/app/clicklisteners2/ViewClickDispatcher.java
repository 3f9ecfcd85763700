/*
 * Routes a view click to one of three handlers, chosen by variant, using a single untyped target.
 * The target is cast to the type each branch expects only when onClick runs. If the type does not
 * match the variant, the constructor accepts it and the error surfaces as a ClassCastException on
 * the first click. Variant 0 opens exclusives, 1 rewinds the mini player, and any other value
 * opens the action menu for a bound book card.
 */
package app.clicklisteners2;

import android.view.View;

import ru.calvovel.android.belverex.fragments.subscription.holders.BelverexExclusivesHolder;
import ru.calvovel.android.playerx.ui.player.miniplayer.MiniPlayerHelper;
import ru.calvovel.android.tiles.viewholder.model.TilesActionScreen;
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.header.BaseReadAndListenBookCardViewHolder;
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.header.ReadAndListenBookCardListItem;
import ru.calvovel.android.user.mybooks.router.MyBooksScreenRouter;

public final class ViewClickDispatcher implements View.OnClickListener {
    // Selects which click handler runs in onClick
    public final int variant;
    /**
     * Holder or helper object whose type must match variant: BelverexExclusivesHolder for 0,
     * MiniPlayerHelper for 1, and BaseReadAndListenBookCardViewHolder for any other value.
     */
    public final Object target;

    public ViewClickDispatcher(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                ((BelverexExclusivesHolder) this.target).listener.onOpenExclusivesClick();
                break;
            case 1:
                // The clicked view is passed on to the helper along with the target.
                MiniPlayerHelper.onRewindButtonClick((MiniPlayerHelper) this.target, view);
                break;
            default:
                // Reached for any variant other than 0 or 1, including negative values.
                BaseReadAndListenBookCardViewHolder holder = (BaseReadAndListenBookCardViewHolder) this.target;
                ReadAndListenBookCardListItem readAndListenBookCardListItem = holder.boundItem;
                // A holder with no bound item ignores the click.
                if (readAndListenBookCardListItem != null) {
                    MyBooksScreenRouter myBooksScreenRouter = holder.myBooksScreenRouter;
                    String title = readAndListenBookCardListItem.getTitle();
                    // A null title becomes an empty string, so the router never receives null for
                    // the title or, below, for the authors.
                    if (title == null) {
                        title = "";
                    }
                    String authors = readAndListenBookCardListItem.getAuthors();
                    // The screen argument is always MY_BOOKS_MAIN_SCREEN_READ_AND_LISTEN; hubId
                    // and url come straight from the item.
                    myBooksScreenRouter.openBookActionMenu(title, authors == null ? "" : authors, readAndListenBookCardListItem.getHubId(), TilesActionScreen.MY_BOOKS_MAIN_SCREEN_READ_AND_LISTEN, readAndListenBookCardListItem.getUrl());
                    break;
                }
                break;
        }
    }
}
