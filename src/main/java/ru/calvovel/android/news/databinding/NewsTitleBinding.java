/*
 * Binds the news title layout, a LinearLayout root with one required title TextView. bind throws,
 * naming that ID, when the title is absent.
 */
package ru.calvovel.android.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.news.R;

@SuppressWarnings("NullableProblems")
public final class NewsTitleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView title;

    public NewsTitleBinding(@NonNull LinearLayout rootView,
                            @NonNull TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned view is the layout root. Passing true for
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.news_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsTitleBinding bind(@NonNull View rootView) {
        // Only one view is required, so a single null check is enough and no running id variable
        // is needed.
        TextView title = ViewBindings.findChildViewById(rootView, R.Id.title);
        if (title == null) {
            int id = R.Id.title;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // The root is cast only after the title is found. A missing title is therefore reported
        // before a wrong root type.
        return new NewsTitleBinding((LinearLayout) rootView, title);
    }
}
