/*
 * Wraps the views of the load_synced_book_fragment layout in one object with a typed, non-null
 * field per view, so callers reach the home-up button, the linear progress indicator and the title
 * without their own lookups. Either inflate overload builds the layout and passes its root to
 * bind. bind looks up each required child by id and constructs the binding only when all three are
 * found. A missing child makes bind throw a NullPointerException that names the resource, so a
 * mismatch between layout and ids fails when the binding is created, not on first use.
 */
package ru.calvovel.android.book.sync.position.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import ru.calvovel.android.book.sync.position.R;

public final class LoadSyncedBookFragmentBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ImageButton buttonLoadSyncedBookHomeUp;

    @NonNull
    public final LinearProgressIndicator indicatorLoadSyncedBookProgress;

    @NonNull
    public final TextView loadSyncedBookTitle;

    public LoadSyncedBookFragmentBinding(@NonNull FrameLayout root,
                                         @NonNull ImageButton buttonLoadSyncedBookHomeUp,
                                         @NonNull LinearProgressIndicator indicatorLoadSyncedBookProgress,
                                         @NonNull TextView loadSyncedBookTitle) {
        this.root = root;
        this.buttonLoadSyncedBookHomeUp = buttonLoadSyncedBookHomeUp;
        this.indicatorLoadSyncedBookProgress = indicatorLoadSyncedBookProgress;
        this.loadSyncedBookTitle = loadSyncedBookTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static LoadSyncedBookFragmentBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any failed lookup jump straight to the error path while id still
        // holds the id that failed; for example, if only the title is absent, the first two
        // lookups succeed and id equals R.id.loadSyncedBookTitle when the block is left.
        missingId: {
            id = R.id.buttonLoadSyncedBookHomeUp;
            ImageButton buttonLoadSyncedBookHomeUp = ViewBindings.findChildViewById(rootView, id);
            if (buttonLoadSyncedBookHomeUp == null) {
                break missingId;
            }

            id = R.id.indicatorLoadSyncedBookProgress;
            LinearProgressIndicator indicatorLoadSyncedBookProgress = ViewBindings.findChildViewById(rootView, id);
            if (indicatorLoadSyncedBookProgress == null) {
                break missingId;
            }

            id = R.id.loadSyncedBookTitle;
            TextView loadSyncedBookTitle = ViewBindings.findChildViewById(rootView, id);
            if (loadSyncedBookTitle == null) {
                break missingId;
            }

            // The root is cast to FrameLayout without a check, so a layout whose root is another
            // view type fails here with ClassCastException rather than with the missing-view
            // message.
            return new LoadSyncedBookFragmentBinding((FrameLayout) rootView, buttonLoadSyncedBookHomeUp,
                    indicatorLoadSyncedBookProgress, loadSyncedBookTitle);
        }
        // getResourceName turns the numeric id into its full resource name, so the exception names
        // the view in the layout rather than a hex number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LoadSyncedBookFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attaching, so the root gets no layout params from a container
        // until someone adds it to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadSyncedBookFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed with attachToRoot false so it can supply layout params for the root
        // without attaching it; the addView below does the attaching, and calling this with
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.load_synced_book_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
