/*
 * One click handler shared by three screens, with kind choosing how target is used: 0 cancels a
 * rate-book dialog, 1 opens the filters of a filterable book list, and any other value runs a book
 * item holder's click action.
 */
package ru.calvovel.android.ui.dialogs;

import android.view.View;

import ru.calvovel.android.checkout.presentation.purchase.order.adapter.BookAdapter;
import ru.calvovel.android.ui.fragments.booklists.filters.FilterableBooksListFragment;

public final class SwitchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * Target must be the type that kind expects, or the cast in onClick throws a
     * ClassCastException.
     */
    public SwitchClickListener(final Object target, final int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        final int kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            case 0: {
                ((RateBookBottomSheetDialog) target).getDialog().cancel();
                return;
            }
            case 1: {
                final FilterableBooksListFragment filterableBooksListFragment = (FilterableBooksListFragment) target;
                final FilterableBooksListFragment.Companion companion = FilterableBooksListFragment.Companion;
                filterableBooksListFragment.getBookListViewModel().openFilters();
                return;
            }
            default: {
                ((BookAdapter.BookItemHolder) target).clickAction.invoke();
                return;
            }
        }
    }
}
