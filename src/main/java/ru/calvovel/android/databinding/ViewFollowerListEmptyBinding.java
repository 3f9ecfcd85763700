/*
 * Binds the follower-list empty-state layout. The inflate methods build the view tree from the
 * layout resource and hand it to bind. Bind looks up the single child text view and wraps the root
 * and that child in one immutable holder. The root LinearLayout doubles as emptyFollowersView, so
 * both fields refer to the same view.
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
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.R;

public final class ViewFollowerListEmptyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout emptyFollowersView;

    @NonNull
    public final TextView messageView;

    public ViewFollowerListEmptyBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout emptyFollowersView, @NonNull TextView messageView) {
        this.rootView = rootView;
        this.emptyFollowersView = emptyFollowersView;
        this.messageView = messageView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFollowerListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFollowerListEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false even when attaching, so parent only supplies layout
        // params. The explicit addView below does the attaching, which means parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.view_follower_list_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFollowerListEmptyBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: a missing child breaks out with id still holding that child's ID, so the
        // code after the block can put its resource name in the exception message.
        missingId: {
            LinearLayout emptyFollowersView = (LinearLayout) rootView;

            id = R.id.messageView;
            TextView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }

            return new ViewFollowerListEmptyBinding((LinearLayout) rootView, emptyFollowersView,
                    messageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
