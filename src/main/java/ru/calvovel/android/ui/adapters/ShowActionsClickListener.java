/*
 * Opens a library row's action popup, anchored to the row's menu button, when that button is
 * tapped, using the adapter's context both for the popup and for the row's actions.
 */
package ru.calvovel.android.ui.adapters;

import android.view.View;

public final class ShowActionsClickListener implements View.OnClickListener {

    public final LibrariesRecyclerAdapter adapter;

    public final LibrariesRecyclerAdapter.LibraryViewHolder holder;

    public ShowActionsClickListener(LibrariesRecyclerAdapter librariesRecyclerAdapter, LibrariesRecyclerAdapter.LibraryViewHolder libraryViewHolder) {
        this.adapter = librariesRecyclerAdapter;
        this.holder = libraryViewHolder;
    }

    @Override
    public final void onClick(View view) {
        this.holder.showActionsPopup(this.adapter.context);
    }
}
