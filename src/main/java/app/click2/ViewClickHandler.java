/*
 * Dispatches a view click to one of three receivers, chosen by an integer kind fixed at
 * construction, so one listener class serves several screens. The receiver is stored untyped and
 * cast on every click. The kind and the receiver's real type must therefore match, or onClick
 * throws ClassCastException.
 */
package app.click2;

import android.view.View;

import ru.calvovel.android.bookcard.presentation.ui.recycler.about.BookCardAboutBookViewHolder;
import ru.calvovel.android.filters.presentation.adapters.FilterActionType;
import ru.calvovel.android.filters.presentation.adapters.title.FiltersTitleAdapterItem;
import ru.calvovel.android.filters.presentation.adapters.title.FiltersTitleViewHolder;
import ru.calvovel.android.reader.ui.fragments.ReaderQuotesAddNoteFragment;

public final class ViewClickHandler implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final int kind;
    public final Object target;

    public ViewClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((BookCardAboutBookViewHolder) target).onReadMoreClick();
                return;
            case 1:
                ((ReaderQuotesAddNoteFragment) target).onNoteDialogClick();
                return;
            // Every kind other than 0 or 1 lands here. A holder whose item is still null ignores
            // the click. Otherwise its listener receives a show-more-filters action keyed by that
            // item's query name.
            default: {
                FiltersTitleViewHolder holder = (FiltersTitleViewHolder) target;
                FiltersTitleAdapterItem item = holder.item;
                if (item != null) {
                    holder.listener.onFilterClick(new FilterActionType.OnShowMoreFiltersClick(item.getQueryName()));
                }
                return;
            }
        }
    }
}
