/*
 * Binds the fragment_authors_list layout: a ConstraintLayout root with a ProgressBar and a
 * RecyclerView under it. bind looks up the progress bar and then the recycler by id. It returns a
 * binding only when both exist, and otherwise throws a NullPointerException that names the first
 * id it could not find. Both inflate overloads inflate the layout without attaching it, attach it
 * to the parent only when asked, and pass the inflated root to bind.
 */
package ru.calvovel.android.bookcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.bookcard.R;

public final class FragmentAuthorsListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ProgressBar progressAuthors;

    @NonNull
    public final RecyclerView rvAuthors;

    /**
     * The constructor takes the views as given and checks nothing; bind is the path that proves
     * both children are present under this root.
     */
    public FragmentAuthorsListBinding(@NonNull ConstraintLayout root,
                                      @NonNull ProgressBar progressAuthors,
                                      @NonNull RecyclerView rvAuthors) {
        this.root = root;
        this.progressAuthors = progressAuthors;
        this.rvAuthors = rvAuthors;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentAuthorsListBinding bind(@NonNull View rootView) {
        int id;
        // If progressAuthors is missing, the block is left at once with id equal to
        // R.id.progressAuthors, and rvAuthors is not looked up.
        missingId: {
            id = R.id.progressAuthors;
            ProgressBar progressAuthors = ViewBindings.findChildViewById(rootView, id);
            if (progressAuthors == null) {
                break missingId;
            }

            id = R.id.rvAuthors;
            RecyclerView rvAuthors = ViewBindings.findChildViewById(rootView, id);
            if (rvAuthors == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed; any other root type
            // throws ClassCastException here.
            return new FragmentAuthorsListBinding((ConstraintLayout) rootView, progressAuthors, rvAuthors);
        }
        // getResourceName supplies the full resource name of the failing id for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentAuthorsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAuthorsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent gives the root its layout params while attachToRoot stays false; the actual
        // attach happens through addView only when attachToParent is true, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_authors_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
