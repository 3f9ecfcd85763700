/*
 * Click listener that reports a tap to the view holder's allSelectionsClickListener, using the
 * binding's title button as the source of the text.
 */
package app.selections;

import android.view.View;

import ru.calvovel.android.collections.databinding.StoreViewCustomSelectionsBinding;
import ru.calvovel.android.collections.ui.selections.SelectionItemListViewHolder;

public final class AllSelectionsClickListener implements View.OnClickListener {
    public final SelectionItemListViewHolder holder;
    public final StoreViewCustomSelectionsBinding binding;

    public AllSelectionsClickListener(SelectionItemListViewHolder holder, StoreViewCustomSelectionsBinding binding) {
        this.holder = holder;
        this.binding = binding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The title text is read at click time rather than at construction, so later text changes
        // are picked up, and the same string is passed as both arguments.
        this.holder.allSelectionsClickListener.onAllSelectionsClick(this.binding.titleButton.getText().toString(), this.binding.titleButton.getText().toString());
    }
}
