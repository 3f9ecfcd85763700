/*
 * Binds a news card layout. inflate builds the view and passes it to bind. bind finds the opened
 * marker, the image and the name view below a FrameLayout root, and throws naming the first one
 * that is missing.
 */
package ru.calvovel.android.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.news.R;

@SuppressWarnings("NullableProblems")
public final class ListitemNewsCardBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView markerOpened;

    @NonNull
    public final ImageView newsImage;

    @NonNull
    public final TextView newsName;

    public ListitemNewsCardBinding(@NonNull FrameLayout rootView,
                                   @NonNull ImageView markerOpened,
                                   @NonNull ImageView newsImage,
                                   @NonNull TextView newsName) {
        this.rootView = rootView;
        this.markerOpened = markerOpened;
        this.newsImage = newsImage;
        this.newsName = newsName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListitemNewsCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListitemNewsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the card's root itself. Adding the root
        // to parent afterwards needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.listitem_news_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListitemNewsCardBinding bind(@NonNull View rootView) {
        // Assigned before each lookup, so the exception names the view that failed. The lookups
        // run in order: marker, then image, then name.
        int id;
        missingId: {
            ImageView markerOpened = ViewBindings.findChildViewById(rootView, id = R.Id.marker_opened);
            if (markerOpened != null) {
                ImageView newsImage = ViewBindings.findChildViewById(rootView, id = R.Id.newsImage);
                if (newsImage != null) {
                    TextView newsName = ViewBindings.findChildViewById(rootView, id = R.Id.newsName);
                    if (newsName != null) {
                        // The root is cast only after all three children are found. A root that is
                        // not a FrameLayout throws ClassCastException here.
                        return new ListitemNewsCardBinding((FrameLayout) rootView, markerOpened, newsImage, newsName);
                    }
                }
            }
            // Reached only when a lookup returned null. The message carries the resource name of
            // the saved id.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
    }
}
