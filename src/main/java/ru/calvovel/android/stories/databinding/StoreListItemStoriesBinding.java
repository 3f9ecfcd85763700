/*
 * Binds the stories-list layout to typed fields. The root view of that layout is the
 * LimitedVelocityRecyclerView itself. inflate builds the view without attaching it, adds it to the
 * parent if asked, and hands it to bind. bind casts the root, so root and storiesList end up
 * pointing at the same view.
 */
package ru.calvovel.android.stories.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.commons.views.LimitedVelocityRecyclerView;
import ru.calvovel.android.stories.R;

public final class StoreListItemStoriesBinding implements ViewBinding {

    @NonNull
    public final LimitedVelocityRecyclerView root;

    @NonNull
    public final LimitedVelocityRecyclerView storiesList;

    public StoreListItemStoriesBinding(
            @NonNull LimitedVelocityRecyclerView rootView,
            @NonNull LimitedVelocityRecyclerView storiesList) {
        this.root = rootView;
        this.storiesList = storiesList;
    }

    @Override
    @NonNull
    public LimitedVelocityRecyclerView getRoot() {
        return root;
    }

    @NonNull
    public static StoreListItemStoriesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoreListItemStoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent here only supplies layout params. When attachToParent is true the caller must
        // pass a non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.store_list_item_stories, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoreListItemStoriesBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup is done because the list is the root. A layout whose root is another
        // type fails here with ClassCastException.
        LimitedVelocityRecyclerView storiesList = (LimitedVelocityRecyclerView) rootView;

        return new StoreListItemStoriesBinding((LimitedVelocityRecyclerView) rootView, storiesList);
    }
}
