/*
 * Holds the store_random_quotes_body layout's root FrameLayout, a CardStackView and two
 * BottomSwitchView controls. Inflating creates the tree and hands its root to bind. bind finds the
 * card stack, the like button and the skip button in that order and throws a NullPointerException
 * naming the first one it cannot find.
 */
package ru.calvovel.android.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.store.R;
import ru.calvovel.android.store.views.BottomSwitchView;
import ru.calvovel.android.store.views.cardstackview.CardStackView;

public final class StoreRandomQuotesBodyBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final CardStackView cardStackView;

    @NonNull
    public final BottomSwitchView likeButton;

    @NonNull
    public final BottomSwitchView skipButton;

    public StoreRandomQuotesBodyBinding(@NonNull final FrameLayout rootView,
                                        @NonNull final CardStackView cardStackView,
                                        @NonNull final BottomSwitchView likeButton,
                                        @NonNull final BottomSwitchView skipButton) {
        this.rootView = rootView;
        this.cardStackView = cardStackView;
        this.likeButton = likeButton;
        this.skipButton = skipButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StoreRandomQuotesBodyBinding inflate(@NonNull final LayoutInflater inflater) {
        // No parent is given, so the root's layout parameters are not resolved against a host.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoreRandomQuotesBodyBinding inflate(@NonNull final LayoutInflater inflater,
                                                       @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Attaching is done separately through addView, which requires a non-null parent when
        // attachToParent is true.
        final View root = inflater.inflate(R.layout.store_random_quotes_body, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoreRandomQuotesBodyBinding bind(@NonNull final View rootView) {
        int id;
        // id always holds the ID of the current lookup, so breaking out leaves the failing ID for
        // the message. For example, without like_button, skip_button is never searched.
        missingId: {
            id = R.id.card_stack_view;
            final CardStackView cardStackView = rootView.findViewById(id);
            if (cardStackView == null) {
                break missingId;
            }

            id = R.id.like_button;
            final BottomSwitchView likeButton = rootView.findViewById(id);
            if (likeButton == null) {
                break missingId;
            }

            id = R.id.skip_button;
            final BottomSwitchView skipButton = rootView.findViewById(id);
            if (skipButton == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so a different root type raises a
            // ClassCastException instead.
            return new StoreRandomQuotesBodyBinding((FrameLayout) rootView, cardStackView, likeButton,
                    skipButton);
        }
        // The message uses the resource name of the missing ID rather than its number.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
