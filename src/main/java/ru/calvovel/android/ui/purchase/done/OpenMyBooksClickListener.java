/*
 * Click listener that opens the user's books from the order-done screen by calling the fragment's
 * openMyBooks through its static accessor.
 */
package ru.calvovel.android.ui.purchase.done;

import android.view.View;

public final class OpenMyBooksClickListener implements View.OnClickListener {
    public final OrderDoneFragment fragment;

    public OpenMyBooksClickListener(OrderDoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        OrderDoneFragment._access$openMyBooks(this.fragment);
    }
}
