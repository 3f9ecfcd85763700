/*
 * Wraps the list_item_authors_in_genres layout: a LinearLayout root with a RecyclerView of authors
 * and a MaterialButton title. inflate always inflates without attaching, adds the root to the
 * parent only on request, and then passes it to bind. bind must find both children before the
 * constructor runs.
 */
package ru.calvovel.android.shared.author.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.shared.author.R;

public final class ListItemAuthorsInGenresBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final RecyclerView authorsRecyclerView;
    @NonNull
    public final MaterialButton titleAuthorsInGenresButton;

    public ListItemAuthorsInGenresBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView authorsRecyclerView, @NonNull MaterialButton titleAuthorsInGenresButton) {
        this.rootView = rootView;
        this.authorsRecyclerView = authorsRecyclerView;
        this.titleAuthorsInGenresButton = titleAuthorsInGenresButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListItemAuthorsInGenresBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ListItemAuthorsInGenresBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so that bind receives the layout root itself. The root is added to
        // viewGroup only when attachToParent is true, and that path needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.list_item_authors_in_genres, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemAuthorsInGenresBinding bind(@NonNull View view) {
        // Lookups go in a fixed order and id tracks the current one. If the recycler view is
        // missing, the exception names authorsRecyclerView and the button is never searched for.
        int id = R.Ids2.authorsRecyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            id = R.Ids2.titleAuthorsInGenresButton;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (materialButton != null) {
                return new ListItemAuthorsInGenresBinding((LinearLayout) view, recyclerView, materialButton);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
