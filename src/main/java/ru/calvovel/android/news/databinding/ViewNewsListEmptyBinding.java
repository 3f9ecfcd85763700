/*
 * Binds the empty news list layout: a LinearLayout root holding a label, a message text, an image
 * and a MaterialButton for enabling push. bind finds the children in order and throws, naming the
 * first missing ID. emptyLibrariesView is never searched for; it is the root itself, so it and
 * rootView are the same object.
 */
package ru.calvovel.android.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.news.R;

@SuppressWarnings("NullableProblems")
public final class ViewNewsListEmptyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView assignLabelView;

    /**
     * Same LinearLayout as rootView, because bind passes the cast root for both.
     */
    @NonNull
    public final LinearLayout emptyLibrariesView;

    @NonNull
    public final MaterialButton enablePush;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final ImageView newsImageView;

    public ViewNewsListEmptyBinding(@NonNull LinearLayout rootView,
                                    @NonNull TextView assignLabelView,
                                    @NonNull LinearLayout emptyLibrariesView,
                                    @NonNull MaterialButton enablePush,
                                    @NonNull TextView messageView,
                                    @NonNull ImageView newsImageView) {
        this.rootView = rootView;
        this.assignLabelView = assignLabelView;
        this.emptyLibrariesView = emptyLibrariesView;
        this.enablePush = enablePush;
        this.messageView = messageView;
        this.newsImageView = newsImageView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewNewsListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewNewsListEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the returned view is the layout root. Attaching
        // afterwards needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_news_list_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewNewsListEmptyBinding bind(@NonNull View rootView) {
        // Assigned before each lookup, so a failed check leaves the missing view's ID here for the
        // exception.
        int id;
        missingId: {
            TextView assignLabelView = ViewBindings.findChildViewById(rootView, id = R.Id.assignLabelView);
            if (assignLabelView != null) {
                // Taken from the root directly, because findChildViewById never matches the root
                // view. The cast runs only after assignLabelView is found; a root that is not a
                // LinearLayout throws ClassCastException.
                LinearLayout emptyLibrariesView = (LinearLayout) rootView;
                MaterialButton enablePush = ViewBindings.findChildViewById(rootView, id = R.Id.enablePush);
                if (enablePush != null) {
                    TextView messageView = ViewBindings.findChildViewById(rootView, id = R.Id.messageView);
                    if (messageView != null) {
                        ImageView newsImageView = ViewBindings.findChildViewById(rootView, id = R.Id.newsImageView);
                        if (newsImageView != null) {
                            return new ViewNewsListEmptyBinding(emptyLibrariesView, assignLabelView, emptyLibrariesView, enablePush, messageView, newsImageView);
                        }
                    }
                }
            }
            // Reached only after a null lookup. The message carries the resource name of the last
            // assigned id.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
    }
}
