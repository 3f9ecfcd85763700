/*
 * Binds the view_reader_draft_comments_button layout, whose FrameLayout root holds one TextView,
 * to typed public fields. Callers either inflate the layout through an inflate overload, which
 * always ends in bind, or pass an already inflated root straight to bind. bind looks up the
 * TextView by id and throws if it is absent.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.R;

public final class ViewReaderDraftCommentsButtonBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView readerDraftCommentsCount;

    public ViewReaderDraftCommentsButtonBinding(@NonNull FrameLayout rootView,
            @NonNull TextView readerDraftCommentsCount) {
        this.rootView = rootView;
        this.readerDraftCommentsCount = readerDraftCommentsCount;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewReaderDraftCommentsButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewReaderDraftCommentsButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the new root rather than parent, while
        // parent, when given, still supplies its layout params; attaching is done by hand below.
        View root = inflater.inflate(R.layout.view_reader_draft_comments_button, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView is called on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewReaderDraftCommentsButtonBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first child view that is missing.
        int id;
        missingId: {
            id = R.id.reader_draft_comments_count;
            TextView readerDraftCommentsCount = ViewBindings.findChildViewById(rootView, id);
            if (readerDraftCommentsCount == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the bound root is not a FrameLayout.
            return new ViewReaderDraftCommentsButtonBinding((FrameLayout) rootView, readerDraftCommentsCount);
        }
        // getResourceName turns the numeric id into its full name, e.g. one ending in
        // id/reader_draft_comments_count, so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
