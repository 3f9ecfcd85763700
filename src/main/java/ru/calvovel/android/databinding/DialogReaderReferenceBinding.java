/*
 * Binds the reader reference dialog layout, a FrameLayout root with a close icon, a top view and a
 * RecyclerView, to non-null fields. inflate produces the root and forwards it to bind, and bind
 * resolves the three children by id in order. If any child is missing, bind throws with that id's
 * resource name instead of returning a binding.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.R;

public final class DialogReaderReferenceBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView ivCloseReaderReference;

    /**
     * Declared as a plain View, so any view type carrying this id satisfies the lookup.
     */
    @NonNull
    public final View ivTop;

    @NonNull
    public final RecyclerView rvReaderReferences;

    public DialogReaderReferenceBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView ivCloseReaderReference, @NonNull View ivTop,
            @NonNull RecyclerView rvReaderReferences) {
        this.rootView = rootView;
        this.ivCloseReaderReference = ivCloseReaderReference;
        this.ivTop = ivTop;
        this.rvReaderReferences = rvReaderReferences;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogReaderReferenceBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent is required when attachToParent is true, because addView is called on it.
     */
    @NonNull
    public static DialogReaderReferenceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_reader_reference, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fails with ClassCastException if rootView is not a FrameLayout, and with
     * NullPointerException naming the first id not found beneath it.
     */
    @NonNull
    public static DialogReaderReferenceBinding bind(@NonNull View rootView) {
        // id holds the view currently looked up, so a missing one can be reported by name.
        int id;
        // The first null lookup breaks out with id still set to it, so later ids are skipped.
        missingId: {
            id = R.ViewIds.iv_close_reader_reference;
            ImageView ivCloseReaderReference = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseReaderReference == null) {
                break missingId;
            }

            id = R.ViewIds.ivTop;
            View ivTop = ViewBindings.findChildViewById(rootView, id);
            if (ivTop == null) {
                break missingId;
            }

            id = R.ViewIds.rv_reader_references;
            RecyclerView rvReaderReferences = ViewBindings.findChildViewById(rootView, id);
            if (rvReaderReferences == null) {
                break missingId;
            }

            return new DialogReaderReferenceBinding((FrameLayout) rootView, ivCloseReaderReference, ivTop, rvReaderReferences);
        }
        // Only reachable by break, so id is the missing view's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
