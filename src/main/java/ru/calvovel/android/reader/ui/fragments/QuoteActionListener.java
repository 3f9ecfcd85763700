/*
 * Carries out the actions chosen in a quote's popup in the quotes list. Every action works on the
 * single note given at construction and reaches the owning fragment through the adapter. Copying
 * puts the text on the clipboard. Editing, removal, recoloring and sharing are passed to the
 * fragment's noteClickListener, and most actions then dismiss the fragment's shared popup.
 * Deletion also removes the note from the adapter's list, rebuilds the rows and switches the
 * fragment between its empty and content states.
 */
package ru.calvovel.android.reader.ui.fragments;

import android.view.View;
import android.widget.Toast;

import org.jetbrains.annotations.NotNull;

import ru.calvovel.android.audio.R;
import ru.calvovel.android.reader.base.Utils;
import ru.calvovel.android.reader.entities.ReaderSelectionNote;
import ru.calvovel.android.reader.oldreader.ReaderUtils;
import ru.calvovel.android.reader.ui.adapters.ReaderSelectionPopupAdapter;
import ru.calvovel.android.reader.views.SelectionMenuChangeColorView;

/**
 * Listener for quote action in quotes list.
 */
public final class QuoteActionListener extends ReaderSelectionPopupAdapter.ReaderSelectionActionListener {
    public final ReaderSelectionNote note;
    /**
     * Used only to get a Context for the clipboard when copying.
     */
    public final View anchorView;
    public final ReaderQuotesListFragment.QuotesAdapter adapter;
    /**
     * The row view that shows the quote color; changeColor repaints it.
     */
    public final View view;

    /**
     *
     * @param adapter  target adapter
     * @param note quote data
     * @param view view showing the quote color
     * @param anchorView anchor view
     */
    public QuoteActionListener(final ReaderQuotesListFragment.QuotesAdapter adapter,
                               final ReaderSelectionNote note,
                               final View view,
                               final View anchorView) {
        this.adapter = adapter;
        this.note = note;
        this.view = view;
        this.anchorView = anchorView;
    }

    @Override
    public void copy() {
        Toast.makeText(adapter.fragment.getContext(),
                adapter.fragment.getString(R.string.reader_label_text_copied),
                Toast.LENGTH_SHORT)
                .show();
        Utils.copyTextToClipboard(anchorView.getContext(), note.getSelectionText());
        // Copy is the only action here that dismisses without a null check and also clears the
        // fragment's popup field afterwards.
        adapter.fragment.popupWindow.dismiss();
        adapter.fragment.popupWindow = null;
    }

    @Override
    public void addNote() {
        if (adapter.fragment.popupWindow != null) {
            adapter.fragment.popupWindow.dismiss();
        }
        // addNote and editNote make the same call, so adding and editing a note both go through
        // the host's single editor path.
        adapter.fragment.noteClickListener.onReaderEditNote(note);
    }

    @Override
    public void editNote() {
        if (adapter.fragment.popupWindow != null) {
            adapter.fragment.popupWindow.dismiss();
        }
        adapter.fragment.noteClickListener.onReaderEditNote(note);
    }

    @Override
    public void close() {
        if (adapter.fragment.popupWindow != null) adapter.fragment.popupWindow.dismiss();
    }

    @Override
    public void watchNote() {
        // do nothing
    }

    @Override
    public void delete() {
        ReaderSelectionNote selectedNote = note;
        if (selectedNote != null) {
            // The host is told first, then the local copy is updated. buildItems must run before
            // notifyDataSetChanged, because the displayed rows, including page headers, are
            // derived from notes.
            adapter.fragment.noteClickListener.onReaderSelectionRemove(selectedNote);

            adapter.notes.remove(selectedNote);
            adapter.buildItems();
            adapter.notifyDataSetChanged();

            // Deleting the only quote leaves the list empty, so the empty view replaces the list.
            if (adapter.notes.isEmpty()) {
                adapter.fragment.showEmpty();
            } else {
                adapter.fragment.showContent();
            }
        }

        if (adapter.fragment.popupWindow != null) adapter.fragment.popupWindow.dismiss();
    }

    @Override
    public void changeColor(@NotNull SelectionMenuChangeColorView.SelectionColor color) {
        adapter.fragment.noteClickListener.onReaderChangeQuoteColor(color, note);
        // The new color is read back from the note's bookmark class after the callback, not taken
        // from the passed color, so the row matches whatever class the note now holds.
        view.setBackgroundColor(ReaderUtils.getValueFromClassName(note.getBookmarkClass(), view.getContext()));
    }

    @Override
    public void save(@NotNull SelectionMenuChangeColorView.SelectionColor color, @NotNull View view) {
        // do nothing
    }

    @Override
    public void share() {
        adapter.fragment.noteClickListener.onReaderShareQuote(note);
        if (adapter.fragment.popupWindow != null) adapter.fragment.popupWindow.dismiss();
    }
}
