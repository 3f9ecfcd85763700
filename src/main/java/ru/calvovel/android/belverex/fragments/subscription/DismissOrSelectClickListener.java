/*
 * Click listener with two behaviours selected by kind. For 0 it dismisses a Dialog. For any other
 * kind it forwards a selection view holder's current item to that holder's click listener.
 */
package ru.calvovel.android.belverex.fragments.subscription;

import android.app.Dialog;
import android.view.View;

import ru.calvovel.android.collections.ui.selections.model.BaseSelectionTypeBlurUiItem;
import ru.calvovel.android.collections.ui.selections.selectionslist.viewholder.Selection2Text1AudioViewHolder;

public final class DismissOrSelectClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * A Dialog when kind is 0, otherwise a Selection2Text1AudioViewHolder. Any other pairing fails
     * with ClassCastException on click.
     */
    public final Object target;

    public DismissOrSelectClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((Dialog) obj).dismiss();
                return;
            default:
                Selection2Text1AudioViewHolder viewHolder = (Selection2Text1AudioViewHolder) obj;
                BaseSelectionTypeBlurUiItem baseSelectionTypeBlurUiItem = viewHolder.selectedItem;
                // When the holder has no selected item, the click is ignored rather than reported
                // with an empty selection.
                if (baseSelectionTypeBlurUiItem != null) {
                    viewHolder.itemClickListener.onSelectionClick(baseSelectionTypeBlurUiItem.getSelectionItem());
                    return;
                }
                return;
        }
    }
}
