/*
 * Click listener bound to one editorial and its adapter position. A click forwards the editorial's
 * id and that position to the adapter's onEditorialClick callback.
 */
package ru.calvovel.android.shared.homepage.ui.holders.collection;

import android.view.View;

import ru.calvovel.android.editorial.domain.models.Editorial;

public final class EditorialClickListener implements View.OnClickListener {
    public final EditorialAdapter adapter;
    public final Editorial editorial;
    public final int position;

    public EditorialClickListener(EditorialAdapter editorialAdapter, Editorial editorial, int i) {
        this.adapter = editorialAdapter;
        this.editorial = editorial;
        // The position is fixed when the listener is built, so a click reports the position the
        // item had then.
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.onEditorialClick.invoke(this.editorial.getId(), this.position);
    }
}
