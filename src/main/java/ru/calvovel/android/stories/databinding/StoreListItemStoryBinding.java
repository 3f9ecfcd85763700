/*
 * Binds one story item layout: a LinearLayoutCompat root holding a ClickResponsibleImageView for
 * the preview and a TextView for the title. inflate builds the view and passes it to bind. bind
 * looks up the two required children by ID, one after the other. It returns a binding with all
 * three views or throws, naming the first ID it could not find.
 */
package ru.calvovel.android.stories.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.stories.R;
import ru.calvovel.android.stories.ui.ClickResponsibleImageView;

public final class StoreListItemStoryBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat root;

    @NonNull
    public final ClickResponsibleImageView ivListStoryItem;

    @NonNull
    public final TextView tvTitleStoryItem;

    public StoreListItemStoryBinding(
            @NonNull LinearLayoutCompat rootView,
            @NonNull ClickResponsibleImageView ivListStoryItem,
            @NonNull TextView tvTitleStoryItem) {
        this.root = rootView;
        this.ivListStoryItem = ivListStoryItem;
        this.tvTitleStoryItem = tvTitleStoryItem;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return root;
    }

    @NonNull
    public static StoreListItemStoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoreListItemStoryBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent only supplies layout params; a true attachToParent
        // needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.store_list_item_story, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoreListItemStoryBinding bind(@NonNull View rootView) {

        // id always holds the ID of the lookup in progress, so after a break it still names the
        // view that was not found.
        int id;
        // Every missing view leaves this labeled block through the same break. Only a run that
        // finds both views reaches the return.
        missingId:
        {
            id = R.ViewIds.iv_list_story_item;
            ClickResponsibleImageView ivListStoryItem = ViewBindings.findChildViewById(rootView, id);
            if (ivListStoryItem == null) {
                break missingId;
            }

            id = R.ViewIds.tv_title_story_item;
            TextView tvTitleStoryItem = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleStoryItem == null) {
                break missingId;
            }

            // The root is cast without a check. A layout whose root is not a LinearLayoutCompat
            // fails here with ClassCastException.
            return new StoreListItemStoryBinding((LinearLayoutCompat) rootView, ivListStoryItem,
                    tvTitleStoryItem);
        }
        // Turns the ID into its resource name for the message. For example, if the title is
        // missing, the exception reads "Missing required view with ID: " followed by the resource
        // name of tv_title_story_item.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
