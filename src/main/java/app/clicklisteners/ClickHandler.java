/*
 * Dispatches a click to one of five actions picked by variant: a listen event on a book tile,
 * going back from the reader lists screen, the editorial adapter's more callback, loading
 * selections for a slider, or forwarding to a listener held by the target. Each variant fixes the
 * type that target must have, and every value above 3 takes the forwarding branch.
 */
package app.clicklisteners;

import android.view.View;

import androidx.compose.foundation.text.selection.BookTileListenEventFunction1;

import ru.calvovel.android.collections.domain.models.SelectionType;
import ru.calvovel.android.reader.ui.fragments.ReaderListsFragment;
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockCollectionsSlider;
import ru.calvovel.android.shared.homepage.ui.holders.collection.EditorialAdapter;
import ru.calvovel.android.shared.homepage.ui.holders.selections.SelectionViewHolder;
import ru.calvovel.android.tiles.viewholder.TileViewHolder;
import ru.calvovel.android.tiles.viewholder.render.BookViewHolder;
import ru.calvovel.android.ui.fragments.bookshelf.NoSearchBooksDelegateAdapter;

public final class ClickHandler implements View.OnClickListener {

    public final int variant;
    public final Object target;

    public ClickHandler(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                TileViewHolder holder = (BookViewHolder) this.target;
                int stable = BookViewHolder.$stable;
                // The event is built by BookTileListenEventFunction1 from the holder and the value
                // 3.
                TileUserEvents.sendUserEvent(holder, new BookTileListenEventFunction1(holder, 3));
                return;
            }
            case 1: {
                ReaderListsFragment fragment = (ReaderListsFragment) this.target;
                // Back navigation runs only while the fragment has an activity. A click after the
                // fragment detaches does nothing.
                if (fragment.getActivity() != null) {
                    fragment.navigationBack();
                }
                return;
            }
            // Calls the onMoreClick the adapter holds at click time, not one captured earlier.
            case 2:
                ((EditorialAdapter) this.target).getOnMoreClick().invoke();
                return;
            case 3: {
                SelectionViewHolder holder = (SelectionViewHolder) this.target;
                ContentBlockCollectionsSlider slider = holder.getCurrentBlock();
                // With no current block, for example before binding, nothing loads. Otherwise
                // selections are fetched by the slider's content URL and shown under the slider's
                // title.
                if (slider != null) {
                    holder.getViewModel().loadSelections(new SelectionType.ByUrl(slider.getContentUrl()), slider.getTitle());
                }
                return;
            }
            // The target's onClickListener field is read by name on each click and receives the
            // same view, so the click is passed on unchanged.
            default:
                ((View.OnClickListener) PrivateMembers.readPrivateField(this.target, "onClickListener")).onClick(view);
                return;
        }
    }
}
