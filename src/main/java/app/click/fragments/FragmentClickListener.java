/*
 * Routes clicks for several unrelated screens through one listener: the constructor stores a
 * target object and an integer selector, and onClick casts the target by that selector and runs
 * the matching action. Selectors 0 to 6 cover a sort-by-date row, an ads-free confirmation dialog,
 * back navigation in two fragments, a jump to a main-activity screen, opening a help page in
 * another app and opening filters. Every other value toggles selection of a book-list row. A
 * target that does not match its selector throws ClassCastException when clicked.
 */
package app.click.fragments;

import android.graphics.drawable.TransitionDrawable;
import android.view.View;

import ru.calvovel.android.advertising.CommonAdsUtils;
import ru.calvovel.android.advertising.dialog.MegafonReadAdsFreeDialogConfirm;
import ru.calvovel.android.bookcard.presentation.ui.BookCardFragment;
import ru.calvovel.android.bookcard.presentation.ui.recycler.webtoonchapters.sorting.SortingByDateViewHolder;
import ru.calvovel.android.core.models.book.BookList;
import ru.calvovel.android.core.utils.extensions.RecyclerExtKt;
import ru.calvovel.android.genres.presentation.ui.fragments.GenreBooksFragment;
import ru.calvovel.android.ui.activities.MainActivity;
import ru.calvovel.android.ui.adapters.LibrariesRecyclerAdapter;
import ru.calvovel.android.ui.fragments.SubscriptionListFragment;
import ru.calvovel.android.ui.fragments.booklists.filters.FilterableBooksListFragment;
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.lists.SelectableBookListViewHolder;
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.lists.listener.SelectBookListListener;
import ru.calvovel.android.utils.Utils;

public final class FragmentClickListener implements View.OnClickListener {
    public final int type;
    public final Object value;

    public FragmentClickListener(Object obj, int i) {
        this.type = i;
        this.value = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                SortingByDateViewHolder holder = (SortingByDateViewHolder) this.value;
                // Rows with no current item ignore the click, so the listener only receives sort
                // requests from populated rows.
                if (holder.getCurrentItem() != null) {
                    holder.getListener().onSortByDateCLick();
                    return;
                }
                return;
            case 1:
                ((MegafonReadAdsFreeDialogConfirm) this.value).dismiss();
                // The dialog is dismissed first, so the SMS request is issued after the
                // confirmation has closed.
                CommonAdsUtils.INSTANCE.requestMegafonAdSms();
                return;
            case 2:
                ((BookCardFragment) this.value).navigationBack();
                return;
            case 3:
                ((GenreBooksFragment) this.value).navigationBack();
                return;
            case 4:
                LibrariesRecyclerAdapter libRecyclerAdapter = (LibrariesRecyclerAdapter) this.value;
                // The adapter's context must be the MainActivity itself; any other context fails
                // this cast.
                MainActivity mainActivity = (MainActivity) libRecyclerAdapter.context;
                mainActivity.navigateToScreen(MainActivity.Screen.UNIVERSITY);
                return;
            case 5:
                Utils.openUrlInOtherApp(((SubscriptionListFragment.FaqViewHolder) this.value).itemView.getContext(), "https://support.example/ru/knowledge_base/cat/63/podpiski-partnerov");
                return;
            case 6:
                ((FilterableBooksListFragment) this.value).getBookListViewModel().openFilters();
                return;
            default:
                SelectableBookListViewHolder holder2 = (SelectableBookListViewHolder) this.value;
                // Holders for which RecyclerExtKt.getExists is false, and rows without a book
                // list, leave the selection untouched.
                if (RecyclerExtKt.getExists(holder2)) {
                    BookList item = holder2.getBookList();
                    if (item != null) {
                        // The selection flag, background drawable and listener are looked up by
                        // the name strings "selected", "backgroundTransition" and
                        // "selectBookListListener", so these strings must match the holder's field
                        // names.
                        boolean oldSelectionState = (Boolean) app.clicklisteners.PrivateMembers.readPrivateField(holder2, "selected");
                        app.clicklisteners.PrivateMembers.writePrivateField(holder2, "selected", !oldSelectionState);
                        TransitionDrawable backgroundTransition = (TransitionDrawable) app.clicklisteners.PrivateMembers.readPrivateField(holder2, "backgroundTransition");
                        // The transition runs forward when the row becomes selected and backward
                        // when it is deselected, both over 250 ms; for example, an old state of
                        // false writes true and calls startTransition(250).
                        if (!oldSelectionState) {
                            backgroundTransition.startTransition(250);
                        } else {
                            backgroundTransition.reverseTransition(250);
                        }
                        ((SelectBookListListener) app.clicklisteners.PrivateMembers.readPrivateField(holder2, "selectBookListListener")).onBookListSelected(item, (Boolean) app.clicklisteners.PrivateMembers.readPrivateField(holder2, "selected"));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
