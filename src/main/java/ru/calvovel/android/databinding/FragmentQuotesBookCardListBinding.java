/*
 * Binds the fragment_quotes_book_card_list layout, whose root view is itself the
 * LimitedVelocityRecyclerView, so no child lookup happens. inflate builds the tree, and bind only
 * null-checks and casts the root. The same instance is stored in both rootView and rvQuotes.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.views.LimitedVelocityRecyclerView;

/**
 * {@link ViewBinding} for {@link R.layout#fragment_quotes_book_card_list}.
 */
public final class FragmentQuotesBookCardListBinding implements ViewBinding {
    @NonNull
    public final LimitedVelocityRecyclerView rootView;

    /**
     * Same object as rootView; either name reaches the list.
     */
    @NonNull
    public final LimitedVelocityRecyclerView rvQuotes;

    public FragmentQuotesBookCardListBinding(@NonNull LimitedVelocityRecyclerView rootView,
            @NonNull LimitedVelocityRecyclerView rvQuotes) {
        this.rootView = rootView;
        this.rvQuotes = rvQuotes;
    }

    @Override
    @NonNull
    public LimitedVelocityRecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentQuotesBookCardListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentQuotesBookCardListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Same pattern as the other bindings: parent supplies layout params, and attachment is
        // done by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_quotes_book_card_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentQuotesBookCardListBinding bind(@NonNull View rootView) {
        // No findViewById call runs here to fail on a null root. Casting null succeeds in Java, so
        // without this check a binding with null fields would be built; instead a null argument
        // throws NullPointerException with the message rootView.
        Objects.requireNonNull(rootView, "rootView");

        // Throws ClassCastException if the layout's root is of any other class.
        LimitedVelocityRecyclerView rvQuotes = (LimitedVelocityRecyclerView) rootView;

        return new FragmentQuotesBookCardListBinding(rvQuotes, rvQuotes);
    }
}
