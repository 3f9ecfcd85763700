/*
 * Wraps a layout consisting of one CenterIconButtonView, reachable both as rootView and as
 * btnSubscrPodcast. inflate creates the button from its layout resource, adds it to parent only
 * when attachToParent is true, and returns bind's result. bind checks for null and casts the root
 * without searching for children.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.views.CenterIconButtonView;

public final class ItemBookSubscribeOnPodcastBinding implements ViewBinding {
    @NonNull
    public final CenterIconButtonView rootView;

    /**
     * Identical to rootView; both fields come from the single view passed to bind.
     */
    @NonNull
    public final CenterIconButtonView btnSubscrPodcast;

    public ItemBookSubscribeOnPodcastBinding(@NonNull CenterIconButtonView rootView,
                                             @NonNull CenterIconButtonView btnSubscrPodcast) {
        this.rootView = rootView;
        this.btnSubscrPodcast = btnSubscrPodcast;
    }

    @Override
    @NonNull
    public CenterIconButtonView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBookSubscribeOnPodcastBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBookSubscribeOnPodcastBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_book_subscribe_on_podcast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBookSubscribeOnPodcastBinding bind(@NonNull View rootView) {
        // A null argument would otherwise pass through both casts and yield a binding holding
        // null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        CenterIconButtonView btnSubscrPodcast = (CenterIconButtonView) rootView;

        return new ItemBookSubscribeOnPodcastBinding((CenterIconButtonView) rootView, btnSubscrPodcast);
    }
}
