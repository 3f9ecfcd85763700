/*
 * Binds the item_order_books_title layout, whose root is itself a TextView, so the binding holds
 * only that root and does no child lookup. Both inflate overloads build the view and pass it to
 * bind, which checks it for null and casts it.
 */
package ru.calvovel.android.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.checkout.R;

public final class ItemOrderBooksTitleBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    public ItemOrderBooksTitleBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderBooksTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderBooksTitleBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated TextView as the return value, so bind gets the layout
        // root rather than parent; a true attachToParent then needs a non-null parent for the
        // addView below.
        View root = inflater.inflate(R.layout.item_order_books_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderBooksTitleBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemOrderBooksTitleBinding((TextView) rootView);
    }
}
