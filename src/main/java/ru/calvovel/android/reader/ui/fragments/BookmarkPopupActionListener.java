/*
 * Handles the actions of a bookmark's popup. close dismisses the fragment's popup if it is
 * showing. delete reports the note to the fragment's removal listener, drops it from the adapter's
 * list, rebuilds the grouped items, switches to the empty or content view and then dismisses the
 * popup. The fragment is reached through the adapter's fragment field.
 */
package ru.calvovel.android.reader.ui.fragments;

import ru.calvovel.android.reader.entities.ReaderSelectionNote;
import ru.calvovel.android.reader.ui.adapters.ReaderSelectionPopupAdapter;

public final class BookmarkPopupActionListener extends ReaderSelectionPopupAdapter.ReaderSelectionActionListener {
    public final ReaderBookmarkListFragment.BookmarkListAdapter adapter;
    public final ReaderSelectionNote note;

    public BookmarkPopupActionListener(ReaderBookmarkListFragment.BookmarkListAdapter adapter, ReaderSelectionNote bookmark) {
        this.adapter = adapter;
        this.note = bookmark;
    }

    @Override
    public void close() {
        if (adapter.fragment.popupWindow != null && adapter.fragment.popupWindow.isShowing()) {
            adapter.fragment.popupWindow.dismiss();
        }
    }

    @Override
    public void delete() {
        if (note != null) {
            adapter.fragment.selectionNoteClickListener.onReaderSelectionRemove(note);
        }
        // buildItems has to follow the removal, because items holds its own list of headings and
        // bookmarks and would still show the removed note.
        adapter.bookmarks.remove(note);
        adapter.buildItems();
        adapter.notifyDataSetChanged();
        // An empty list after removal shows the empty view, which also hides the swipe layout.
        if (adapter.bookmarks.isEmpty()) {
            adapter.fragment.showEmpty();
        } else {
            adapter.fragment.showContent();
        }
        if (adapter.fragment.popupWindow != null && adapter.fragment.popupWindow.isShowing()) {
            adapter.fragment.popupWindow.dismiss();
        }
    }
}
