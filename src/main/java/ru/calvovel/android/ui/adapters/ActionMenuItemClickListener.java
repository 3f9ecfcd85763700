/*
 * Runs the library row action whose list index equals the clicked popup item's id;
 * showActionsPopup gives each item its index as id.
 */
package ru.calvovel.android.ui.adapters;

import android.view.MenuItem;
import android.widget.PopupMenu;

public final class ActionMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    public final LibrariesRecyclerAdapter.LibraryViewHolder holder;

    public ActionMenuItemClickListener(LibrariesRecyclerAdapter.LibraryViewHolder libraryViewHolder) {
        this.holder = libraryViewHolder;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int i = LibrariesRecyclerAdapter.LibraryViewHolder.DEFAULT_INDEX;
        int itemId = menuItem.getItemId();
        LibrariesRecyclerAdapter.LibraryViewHolder libraryViewHolder = this.holder;
        // Ids past the end of the action list are ignored, and an action whose runnable is null
        // does nothing.
        if (itemId <= libraryViewHolder.actions.size() - 1) {
            Runnable runnable = ((LibrariesRecyclerAdapter.Action) libraryViewHolder.actions.get(itemId)).action;
            if (runnable != null) {
                runnable.run();
            }
        }
        // Returns false, so the click is not reported as consumed even when an action ran.
        return false;
    }
}
