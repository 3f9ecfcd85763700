/*
 * Binds the book-options dialog layout to typed fields. inflate builds the view tree from the
 * layout resource and passes its root to bind, which looks up the close image and the options list
 * by id and wraps them with the root. Callers read the fields or getRoot once inflate or bind
 * returns. A child view that cannot be found stops binding with an exception instead of leaving a
 * null field.
 */
package ru.calvovel.android.book.options.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.book.options.R;

public final class FragmentBookOptionsDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final ImageView imageViewCloseBookOptions;

    @NonNull
    public final RecyclerView recyclerViewBookOptions;

    public FragmentBookOptionsDialogBinding(@NonNull LinearLayoutCompat rootView,
                                            @NonNull ImageView imageViewCloseBookOptions,
                                            @NonNull RecyclerView recyclerViewBookOptions) {
        this.rootView = rootView;
        this.imageViewCloseBookOptions = imageViewCloseBookOptions;
        this.recyclerViewBookOptions = recyclerViewBookOptions;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBookOptionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBookOptionsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false so the inflater can still build layout
        // params from it, and attaching is done by hand below. If attachToParent is true with a
        // null parent, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_book_options_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static FragmentBookOptionsDialogBinding bind(@NonNull View rootView) {
        int id;
        // Before each lookup its id is stored in id, so a failed lookup leaves the block with the
        // id of the first view not found. For example, if the close image is found but not the
        // list, id is recyclerViewBookOptions and the message names it.
        missingId:
        {
            id = R.id.imageViewCloseBookOptions;
            ImageView imageViewCloseBookOptions = ViewBindings.findChildViewById(rootView, id);
            if (imageViewCloseBookOptions != null) {
                id = R.id.recyclerViewBookOptions;
                RecyclerView recyclerViewBookOptions = ViewBindings.findChildViewById(rootView, id);
                if (recyclerViewBookOptions != null) {
                    // The root must be a LinearLayoutCompat, or the cast throws
                    // ClassCastException.
                    return new FragmentBookOptionsDialogBinding((LinearLayoutCompat) rootView, imageViewCloseBookOptions, recyclerViewBookOptions);
                }
            }
            break missingId;
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
