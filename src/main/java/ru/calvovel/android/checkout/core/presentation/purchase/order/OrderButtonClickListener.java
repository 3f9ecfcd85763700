/*
 * Shares one View.OnClickListener across five unrelated click targets, chosen by classId and
 * stored untyped in target. Each case casts target to its own type and forwards the click:
 * cancelling checkout, a filters click, a list refresh, a collection click, or a load-more retry.
 * A mismatched id and target pair throws ClassCastException at click time.
 */
package ru.calvovel.android.checkout.core.presentation.purchase.order;

import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import ru.calvovel.android.bookcard.presentation.ui.recycler.ActionType;
import ru.calvovel.android.bookcard.presentation.ui.recycler.collections.CollectionAdapterItem;
import ru.calvovel.android.bookcard.presentation.ui.recycler.collections.CollectionViewHolder;
import ru.calvovel.android.booklist.ui.holders.LoadMoreErrorAdapterDelegate;
import ru.calvovel.android.booklist.ui.holders.LoadMoreErrorAdapterDelegate$createViewHolder$1;
import ru.calvovel.android.filters.presentation.allfilters.FiltersFragment;
import ru.calvovel.android.ui.fragments.booklists.base.BaseBookListFragment;

public final class OrderButtonClickListener implements View.OnClickListener {
    public final int classId;
    public final Object target;

    public OrderButtonClickListener(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.classId) {
            case 0: {
                OrderFragment fragment = (OrderFragment) this.target;
                OrderFragment.Companion companion = OrderFragment.Companion;
                // The purchase is cancelled first, so it is cancelled even when the fragment is
                // detached and no result can be sent.
                fragment.getViewModel().cancelPurchase();
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        // An empty bundle is sent under this key; listeners rely on the key alone
                        // to learn that back was pressed in checkout.
                        supportFragmentManager.setFragmentResult("BACK_PRESSED_IN_CHECKOUT_FRAGMENT_RESULT_KEY", BundleKt.bundleOf());
                    }
                }
                return;
            }
            case 1: {
                FiltersFragment fragment = (FiltersFragment) this.target;
                FiltersFragment.Companion companion = FiltersFragment.Companion;
                fragment.handleClick();
                return;
            }
            case 2:
                ((BaseBookListFragment) this.target).refresh();
                return;
            case 3: {
                CollectionViewHolder holder = (CollectionViewHolder) this.target;
                CollectionAdapterItem item = holder.item;
                if (item != null) {
                    // A holder with no bound item ignores the click; otherwise the item's id is
                    // wrapped in an OnCollectionClick action.
                    holder.listener.onClick(new ActionType.OnCollectionClick(item.getId()));
                }
                return;
            }
            // Reached for classId 4 and any other unmatched value, so the target must then be a
            // LoadMoreErrorAdapterDelegate.
            default: {
                LoadMoreErrorAdapterDelegate delegate = (LoadMoreErrorAdapterDelegate) this.target;
                int flags = LoadMoreErrorAdapterDelegate$createViewHolder$1.flags;
                delegate.onRetryClick.invoke();
                return;
            }
        }
    }
}
