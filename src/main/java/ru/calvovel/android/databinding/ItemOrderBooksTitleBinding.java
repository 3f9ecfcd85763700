/*
 * Binds the item_order_books_title layout, whose root is one TextView. inflate creates that view
 * and bind wraps it after a null check and a cast.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import ru.calvovel.android.R;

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
    public static ItemOrderBooksTitleBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // No child is looked up by id, so the cast is the only check on the layout's shape; a root
        // that is not a TextView throws ClassCastException.
        return new ItemOrderBooksTitleBinding((TextView) rootView);
    }

    @NonNull
    public static ItemOrderBooksTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderBooksTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_order_books_title, parent, false);
        if (attachToParent) {
            // Attaching here rather than inside inflate keeps root as the returned view.
            parent.addView(root);
        }
        return bind(root);
    }
}
