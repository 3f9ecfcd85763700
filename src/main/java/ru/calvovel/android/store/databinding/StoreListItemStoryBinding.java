/*
 * Binds the store_list_item_story layout: a LinearLayoutCompat root whose
 * ClickResponsibleImageView and title TextView are exposed as final fields. inflate builds the
 * layout, optionally adds it to a parent, and hands the root to bind. bind finds both children by
 * id and, if either is absent, throws an exception naming the first missing one.
 */
package ru.calvovel.android.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.store.R;
import ru.calvovel.android.store.views.ClickResponsibleImageView;

public final class StoreListItemStoryBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final ClickResponsibleImageView ivListStoryItem;

    @NonNull
    public final TextView tvTitleStoryItem;

    public StoreListItemStoryBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull ClickResponsibleImageView ivListStoryItem, @NonNull TextView tvTitleStoryItem) {
        this.rootView = rootView;
        this.ivListStoryItem = ivListStoryItem;
        this.tvTitleStoryItem = tvTitleStoryItem;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static StoreListItemStoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoreListItemStoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes the layout parameters; adding the root to it happens
        // afterwards and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.store_list_item_story, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoreListItemStoryBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.iv_list_story_item;
            // The image view is looked up first, so if both ids are absent the exception names
            // iv_list_story_item.
            ClickResponsibleImageView ivListStoryItem = rootView.findViewById(id);
            if (ivListStoryItem == null) {
                break missingId;
            }

            id = R.id.tv_title_story_item;
            TextView tvTitleStoryItem = rootView.findViewById(id);
            if (tvTitleStoryItem == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayoutCompat; any other root type throws
            // ClassCastException.
            return new StoreListItemStoryBinding((LinearLayoutCompat) rootView, ivListStoryItem,
                    tvTitleStoryItem);
        }
        // id holds the id whose lookup returned null, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
