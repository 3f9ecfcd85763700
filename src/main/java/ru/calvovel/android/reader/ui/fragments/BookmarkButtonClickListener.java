/*
 * Opens a bookmark row's action popup when its button is tapped. The listener keeps the adapter
 * and the note. On click it first dismisses any popup the fragment still holds. It then builds a
 * new popup whose actions go to a BookmarkPopupActionListener for this note, and stores it on the
 * fragment so the next tap can dismiss it. The popup opens below the button, or above it when too
 * little list height is left below the tapped view.
 */
package ru.calvovel.android.reader.ui.fragments;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import ru.calvovel.android.R;
import ru.calvovel.android.reader.entities.ReaderSelectionNote;
import ru.calvovel.android.reader.ui.popup.BookmarkPopupBuilder;
import ru.calvovel.android.utils.UiUtils;

/**
 * OnClickListener for popup menu near the bookmark item.
 */
public final class BookmarkButtonClickListener implements View.OnClickListener {
    public final ReaderSelectionNote note;
    public final ReaderBookmarkListFragment.BookmarkListAdapter holder;

    /**
     * Constructor for BookmarkButtonClickListener
     *
     * @param holder BookmarkListAdapter for provide BookmarkPopupActionListener
     * @param note   selection note for which popup menu will be made
     */
    public BookmarkButtonClickListener(final ReaderBookmarkListFragment.BookmarkListAdapter holder, final ReaderSelectionNote note) {
        this.holder = holder;
        this.note = note;
    }

    @Override
    public void onClick(View v) {
        // The field is overwritten just below, so an old popup left open here would stay on screen
        // with nothing referring to it.
        if (holder.fragment.popupWindow != null) {
            holder.fragment.popupWindow.dismiss();
        }

        holder.fragment.popupWindow = new BookmarkPopupBuilder(holder.fragment.getContext(), holder.fragment.style,
                new BookmarkPopupActionListener(holder, note)).build();
        // An empty background is set together with outside-touchable, so a tap outside the popup
        // dismisses it on platform versions that only honour this when a background is present.
        holder.fragment.popupWindow.setBackgroundDrawable(new ColorDrawable());
        holder.fragment.popupWindow.setOutsideTouchable(true);

        int[] coordinates = new int[2];
        v.getLocationOnScreen(coordinates);
        int offsetY = coordinates[1];
        final ImageView anchor = v.findViewById(R.id.item_bookmark_button);
        // coordinates[1] is the view's top on screen. If 85 dp below it still fits inside the
        // list's measured height, the popup drops down. For example, a top of 400 px plus 255 px
        // (85 dp at density 3) is 655, which is less than a 1200 px list.
        if (offsetY + UiUtils.dpToPx(85) < holder.fragment.mListView.getMeasuredHeight()) {
            holder.fragment.popupWindow.showAsDropDown(anchor, UiUtils.dpToPx(8), 0, Gravity.END | Gravity.TOP);
        } else {
            // Otherwise the popup is lifted by its 85 dp height, the button's height and an 8 dp
            // gap, so its bottom ends just above the button.
            int y = -UiUtils.dpToPx(85) - anchor.getMeasuredHeight() - UiUtils.dpToPx(8);
            holder.fragment.popupWindow.showAsDropDown(anchor, UiUtils.dpToPx(8), y, Gravity.END | Gravity.TOP);
        }
    }
}
