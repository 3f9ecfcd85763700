/*
 * Binds the horizontal book list placeholder layout, whose root LinearLayout is the only bound
 * view and is exposed both as progress and as the root. Unlike the other bindings, bind looks up
 * no children, so it only checks the view for null and casts it.
 */
package ru.calvovel.android.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.store.R;

public final class HorizontalBookListPlaceholderBinding implements ViewBinding {
    /**
     * Same object as rootView, because bind passes the root for both parameters.
     */
    @NonNull
    public final LinearLayout progress;
    @NonNull
    public final LinearLayout rootView;

    public HorizontalBookListPlaceholderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout progress) {
        this.rootView = rootView;
        this.progress = progress;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static HorizontalBookListPlaceholderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static HorizontalBookListPlaceholderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.horizontal_book_list_placeholder, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HorizontalBookListPlaceholderBinding bind(@NonNull View view) {
        if (view != null) {
            LinearLayout linearLayout = (LinearLayout) view;
            // A root that is not a LinearLayout makes this cast throw ClassCastException rather
            // than the null-check exception below.
            return new HorizontalBookListPlaceholderBinding(linearLayout, linearLayout);
        }
        throw new NullPointerException("rootView");
    }
}
