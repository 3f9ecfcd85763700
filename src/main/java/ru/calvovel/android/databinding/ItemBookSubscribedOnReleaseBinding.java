/*
 * Wraps a layout whose root is a single TextView so callers can reach it as a typed view. Both
 * inflate overloads build the view and pass it to bind, which only checks for null and casts. The
 * binding holds no children and no other state.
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

public final class ItemBookSubscribedOnReleaseBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    public ItemBookSubscribedOnReleaseBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBookSubscribedOnReleaseBinding bind(@NonNull View rootView) {
        // Fails fast with a NullPointerException that names rootView. The cast below throws
        // ClassCastException if the view is not a TextView.
        Objects.requireNonNull(rootView, "rootView");
        return new ItemBookSubscribedOnReleaseBinding((TextView) rootView);
    }

    @NonNull
    public static ItemBookSubscribedOnReleaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBookSubscribedOnReleaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_book_subscribed_on_release, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
