/*
 * Wraps the empty-news layout, whose LinearLayout root serves as emptyLibrariesView and contains a
 * push-enable button and a message text. Both inflate overloads end in bind. bind casts the root
 * first and then looks up the two children in order. It either returns the binding or throws
 * naming the first id it could not find.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

public final class ViewNewsListEmptyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout emptyLibrariesView;

    @NonNull
    public final MaterialButton enablePush;

    @NonNull
    public final TextView messageView;

    public ViewNewsListEmptyBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout emptyLibrariesView, @NonNull MaterialButton enablePush,
            @NonNull TextView messageView) {
        this.rootView = rootView;
        this.emptyLibrariesView = emptyLibrariesView;
        this.enablePush = enablePush;
        this.messageView = messageView;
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
    public static ViewNewsListEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the parent can be null, and with it true the parent must be
        // non-null for addView.
        View root = inflater.inflate(R.layout.view_news_list_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewNewsListEmptyBinding bind(@NonNull View rootView) {
        // Leaving the block early reports the last id that was looked up.
        int id;
        missingId: {
            // The root cast runs before any id is assigned, so a non-LinearLayout root throws
            // ClassCastException before a lookup. No break comes before id's first assignment
            // below, so id is always set whenever the block exits early.
            LinearLayout emptyLibrariesView = (LinearLayout) rootView;

            // The button is checked first, so when both children are absent the exception names
            // enablePush.
            id = R.id.enablePush;
            MaterialButton enablePush = (MaterialButton) rootView.findViewById(id);
            if (enablePush == null) {
                break missingId;
            }

            // id is updated just before the lookup so that a null messageView reports its own
            // name.
            id = R.id.messageView;
            TextView messageView = (TextView) rootView.findViewById(id);
            if (messageView == null) {
                break missingId;
            }

            // emptyLibrariesView and rootView refer to the same LinearLayout instance.
            return new ViewNewsListEmptyBinding((LinearLayout) rootView, emptyLibrariesView,
                    enablePush, messageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
