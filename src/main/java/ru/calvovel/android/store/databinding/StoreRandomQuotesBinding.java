/*
 * Holds the store_random_quotes layout's root FrameLayout, a ViewStub and a placeholder text view.
 * Inflating passes the new root to bind, which requires both children and throws a
 * NullPointerException naming the first missing ID.
 */
package ru.calvovel.android.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.store.R;

public final class StoreRandomQuotesBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * This keeps the stub object itself; once a ViewStub is inflated it removes itself from the
     * hierarchy, so this reference then no longer points at a view on screen.
     */
    @NonNull
    public final ViewStub randomQuoteStub;

    @NonNull
    public final TextView tvQuotesPlaceholder;

    public StoreRandomQuotesBinding(@NonNull final FrameLayout rootView,
                                    @NonNull final ViewStub randomQuoteStub,
                                    @NonNull final TextView tvQuotesPlaceholder) {
        this.rootView = rootView;
        this.randomQuoteStub = randomQuoteStub;
        this.tvQuotesPlaceholder = tvQuotesPlaceholder;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StoreRandomQuotesBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoreRandomQuotesBinding inflate(@NonNull final LayoutInflater inflater,
                                                   @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The parent only supplies layout parameters; when attachToParent is true, it must be
        // non-null for the addView below.
        final View root = inflater.inflate(R.layout.store_random_quotes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoreRandomQuotesBinding bind(@NonNull final View rootView) {
        int id;
        missingId: {
            // The stub is looked up first, so a layout missing both children reports
            // random_quote_stub.
            id = R.id.random_quote_stub;
            final ViewStub randomQuoteStub = rootView.findViewById(id);
            if (randomQuoteStub == null) {
                break missingId;
            }

            id = R.id.tvQuotesPlaceholder;
            final TextView tvQuotesPlaceholder = rootView.findViewById(id);
            if (tvQuotesPlaceholder == null) {
                break missingId;
            }

            // A root other than a FrameLayout fails here with a ClassCastException.
            return new StoreRandomQuotesBinding((FrameLayout) rootView, randomQuoteStub,
                    tvQuotesPlaceholder);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
