/*
 * Forwards a click on a scale selection view to the adapter's onSelectionClickListener, passing
 * the selection item captured at construction.
 */
package ui.selections;

import android.view.View;

import ru.calvovel.android.collections.ui.selections.model.SelectionTypeScale;
import ru.calvovel.android.collections.ui.selections.selectionslist.adapter.SelectionTypeScaleAdapter;

public final class SelectionScaleClickListener implements View.OnClickListener {
    public final SelectionTypeScaleAdapter adapter;
    public final SelectionTypeScale selection;

    public SelectionScaleClickListener(SelectionTypeScaleAdapter selectionTypeScaleAdapter, SelectionTypeScale selectionTypeScale) {
        this.adapter = selectionTypeScaleAdapter;
        this.selection = selectionTypeScale;
    }

    @Override
    public final void onClick(View view) {
        // The View argument is not used; which item is reported depends only on the selection
        // passed to the constructor.
        this.adapter.onSelectionClickListener.onSelectionClick(selection.getSelectionItem());
    }
}
