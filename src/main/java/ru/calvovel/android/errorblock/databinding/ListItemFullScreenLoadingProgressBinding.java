/*
 * Binds the list_item_full_screen_loading_progress layout, a ConstraintLayout root that wraps one
 * ProgressBar. `inflate` creates the view tree and `bind` finds the progress bar by id. `bind`
 * throws if the progress bar is absent.
 */
package ru.calvovel.android.errorblock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.errorblock.R;

/** Use this class to access the views in {@link R.layout#list_item_full_screen_loading_progress}. */
public final class ListItemFullScreenLoadingProgressBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ProgressBar progressBar;

    public ListItemFullScreenLoadingProgressBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemFullScreenLoadingProgressBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Convenience form that inflates without a parent, so nothing is attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ListItemFullScreenLoadingProgressBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Inflating with attach set to false and adding by hand makes the returned view the item
        // itself while `root` still gives layout parameters; attachToParent true needs a non-null
        // root.
        View view = layoutInflater.inflate(R.layout.list_item_full_screen_loading_progress, root, false);
        if (attachToParent) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ListItemFullScreenLoadingProgressBinding bind(@NonNull View view) {
        int id;
        // A single-lookup labelled block: success returns, and any other exit falls through to the
        // error path.
        missingId:  {
            id = R.ViewIds.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (progressBar != null) {
                // The root must be a ConstraintLayout, or this cast fails.
                return new ListItemFullScreenLoadingProgressBinding((ConstraintLayout) view, progressBar);
            }
            break missingId;
        }
        // `id` can only be progressBar here, since it is the one id looked up, so the message
        // always names it.
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
