/*
 * Wraps the list_item_author_in_genres layout, whose ConstraintLayout root holds an avatar image
 * and three text views. Those text views carry the author's name, follower count and follower
 * label. inflate builds the view tree and hands its root to bind, which finds each child by ID and
 * only then calls the constructor. As a result, every field is set once and none is null. Callers
 * reach the children through the public final fields and the whole row through getRoot.
 */
package ru.calvovel.android.shared.author.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.shared.author.R;

public final class ListItemAuthorInGenresBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView authorAvatarImageView;
    @NonNull
    public final TextView authorFollowersCountTextView;
    @NonNull
    public final TextView authorFollowersTextView;
    @NonNull
    public final TextView authorNameTextView;

    public ListItemAuthorInGenresBinding(@NonNull ImageView authorAvatarImageView, @NonNull TextView authorFollowersCountTextView, @NonNull TextView authorFollowersTextView, @NonNull TextView authorNameTextView, @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.authorAvatarImageView = authorAvatarImageView;
        this.authorFollowersCountTextView = authorFollowersCountTextView;
        this.authorFollowersTextView = authorFollowersTextView;
        this.authorNameTextView = authorNameTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListItemAuthorInGenresBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is
        // attached nowhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ListItemAuthorInGenresBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root, and
        // attaching is always done by hand below. This means attachToParent true needs a non-null
        // viewGroup.
        View root = layoutInflater.inflate(R.layout.list_item_author_in_genres, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemAuthorInGenresBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so when a check fails it still holds the ID that
        // was missing. For example, if the avatar and count are found but authorFollowersTextView
        // is absent, the error names authorFollowersTextView.
        int id = R.Ids2.authorAvatarImageView;
        ImageView authorAvatarImageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (authorAvatarImageView != null) {
            id = R.Ids2.authorFollowersCountTextView;
            TextView authorFollowersCountTextView = (TextView) ViewBindings.findChildViewById(view, id);
            if (authorFollowersCountTextView != null) {
                id = R.Ids2.authorFollowersTextView;
                TextView authorFollowersTextView = (TextView) ViewBindings.findChildViewById(view, id);
                if (authorFollowersTextView != null) {
                    id = R.Ids2.authorNameTextView;
                    TextView authorNameTextView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (authorNameTextView != null) {
                        // view itself is cast to ConstraintLayout as the root. A root of another
                        // type throws ClassCastException here rather than the NullPointerException
                        // below.
                        return new ListItemAuthorInGenresBinding(authorAvatarImageView, authorFollowersCountTextView, authorFollowersTextView, authorNameTextView, (ConstraintLayout) view);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
