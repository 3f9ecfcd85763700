/*
 * Binds the store_list_item_stories layout, whose root view is itself the
 * LimitedVelocityRecyclerView that lists the stories. No child lookup is needed: bind casts the
 * root and stores it in both rootView and storiesList, so the two fields always refer to the same
 * object.
 */
package ru.calvovel.android.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import ru.calvovel.android.commons.views.LimitedVelocityRecyclerView;
import ru.calvovel.android.store.R;

public final class StoreListItemStoriesBinding implements ViewBinding {
    @NonNull
    public final LimitedVelocityRecyclerView rootView;

    @NonNull
    public final LimitedVelocityRecyclerView storiesList;

    public StoreListItemStoriesBinding(@NonNull LimitedVelocityRecyclerView rootView,
            @NonNull LimitedVelocityRecyclerView storiesList) {
        this.rootView = rootView;
        this.storiesList = storiesList;
    }

    @Override
    @NonNull
    public LimitedVelocityRecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static StoreListItemStoriesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoreListItemStoriesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; with attachToParent true, parent must be non-null for the
        // addView call below.
        View root = inflater.inflate(R.layout.store_list_item_stories, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoreListItemStoriesBinding bind(@NonNull View rootView) {
        // A null root fails here, before the cast, with a NullPointerException whose message is
        // rootView.
        Objects.requireNonNull(rootView, "rootView");

        // Throws ClassCastException if the layout's root is any other view type.
        LimitedVelocityRecyclerView storiesList = (LimitedVelocityRecyclerView) rootView;

        return new StoreListItemStoriesBinding(storiesList, storiesList);
    }
}
