/*
 * On click, sends the editorial id of the item captured at construction, boxed as a Long, to the
 * view holder's onEditorialClick function. The item is fixed when the listener is made, so a
 * holder shown with a different item needs a new listener.
 */
package ru.calvovel.android.homepage.ui.list.editorial;

import android.view.View;

public final class EditorialItemClickListener implements View.OnClickListener {
    public final EditorialViewHolder viewHolder;
    public final EditorialTabAdapterItem item;

    public EditorialItemClickListener(EditorialViewHolder editorialViewHolder, EditorialTabAdapterItem editorialTabAdapterItem) {
        this.viewHolder = editorialViewHolder;
        this.item = editorialTabAdapterItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.viewHolder.onEditorialClick.invoke(Long.valueOf(this.item.getEditorial().getId()));
    }
}
