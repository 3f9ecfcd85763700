/*
 * Handles a click on a quote row. It dismisses any popup the quotes fragment is already showing.
 * It then builds a new selection popup for the note, with a QuoteActionListener for its actions,
 * and places it beside the row's quote button. The fragment's popupWindow field is the shared
 * state: each new popup is stored there, so the next click can dismiss it.
 */
package ru.calvovel.android.reader.ui.fragments;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import ru.calvovel.android.R;
import ru.calvovel.android.reader.entities.ReaderSelectionNote;
import ru.calvovel.android.reader.ui.popup.SelectionPopupBuilder;
import ru.calvovel.android.utils.UiUtils;

/** Shows the options popup for a quote, below the row's button when there is room
 *  for it and above otherwise. */
public final class QuotePopupClickListener implements View.OnClickListener {

    public final ReaderQuotesListFragment.QuotesAdapter tabHolder;
    public final ReaderSelectionNote note;
    public final View anchorView;

    public QuotePopupClickListener(ReaderQuotesListFragment.QuotesAdapter tabHolder,
                                   ReaderSelectionNote note,
                                   View anchorView) {
        this.tabHolder = tabHolder;
        this.note = note;
        this.anchorView = anchorView;
    }

    @Override
    public void onClick(View view) {
        ReaderQuotesListFragment.QuotesAdapter quoteAdapter = this.tabHolder;
        ReaderQuotesListFragment fragment = quoteAdapter.fragment;

        if (fragment.popupWindow != null) {
            fragment.popupWindow.dismiss();
        }
        Context context = view.getContext();
        ReaderSelectionNote note = this.note;
        View editDeleteBtn = this.anchorView;
        SelectionPopupBuilder builder = new SelectionPopupBuilder(
                context,
                note,
                null,
                fragment.bookStyle,
                true,
                new QuoteActionListener(quoteAdapter, note, editDeleteBtn, view)
        );
        // Security mode is on only for an encrypted book whose selected text is longer than 500
        // characters; a 400-character quote from an encrypted book gets a normal popup.
        PopupWindow contentViews = builder
                .withSecurity(fragment.book.isEncrypted() && note.getSelectionText().length() > 500)
                .build();
        fragment.popupWindow = contentViews;
        // An empty ColorDrawable background together with outside touchability lets a tap outside
        // the popup dismiss it.
        fragment.popupWindow.setBackgroundDrawable(new ColorDrawable());
        fragment.popupWindow.setOutsideTouchable(true);
        int[] locationArray = new int[2];
        view.getLocationOnScreen(locationArray);
        int elementY = locationArray[1];
        View _popupAnchorView = (ImageView) view.findViewById(R.id.item_quote_button);
        // The popup is treated as 305dp tall. If the row's screen top plus that height fits within
        // the list's measured height, the popup drops below the button. Otherwise it is lifted by
        // 305dp plus the button height plus 8dp so it sits above. For example, a row at y=900 with
        // 305dp equal to 610px gives 1510, which exceeds a 1400px list, so the popup goes above.
        if (UiUtils.dpToPx(305.0f) + elementY < fragment.mListView.getMeasuredHeight()) {
            fragment.popupWindow.showAsDropDown(_popupAnchorView, UiUtils.dpToPx(8.0f), 0, 8388661);
        } else {
            fragment.popupWindow.showAsDropDown(
                    _popupAnchorView,
                    UiUtils.dpToPx(8.0f),
                    -UiUtils.dpToPx(305.0f) - _popupAnchorView.getMeasuredHeight() - UiUtils.dpToPx(8.0f),
                    8388661);
        }
    }
}
