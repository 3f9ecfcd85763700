package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

/**
 * Binding for library_merge_with_user_dialog, giving accept, decline and close controls plus the
 * info text of a CardView dialog.
 */
public final class LibraryMergeWithUserDialogBinding implements ViewBinding {
    @NonNull
    public final CardView root;

    @NonNull
    public final MaterialButton acceptBtn;

    @NonNull
    public final MaterialButton declineBtn;

    @NonNull
    public final ImageView dialogCloseBtn;

    @NonNull
    public final TextView libraryMergeTvInfo;

    public LibraryMergeWithUserDialogBinding(@NonNull CardView root, @NonNull MaterialButton acceptBtn,
            @NonNull MaterialButton declineBtn, @NonNull ImageView dialogCloseBtn,
            @NonNull TextView libraryMergeTvInfo) {
        this.root = root;
        this.acceptBtn = acceptBtn;
        this.declineBtn = declineBtn;
        this.dialogCloseBtn = dialogCloseBtn;
        this.libraryMergeTvInfo = libraryMergeTvInfo;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static LibraryMergeWithUserDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LibraryMergeWithUserDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent here lets its layout params be applied while still leaving the view
        // unattached.
        View root = inflater.inflate(R.layout.library_merge_with_user_dialog, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LibraryMergeWithUserDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The labelled block lets each null check jump straight to the error path while id still
        // names the view that failed.
        missingId: {
            id = R.ViewIds.accept_btn;
            MaterialButton acceptBtn = ViewBindings.findChildViewById(rootView, id);
            if (acceptBtn == null) {
                break missingId;
            }

            id = R.ViewIds.decline_btn;
            MaterialButton declineBtn = ViewBindings.findChildViewById(rootView, id);
            if (declineBtn == null) {
                break missingId;
            }

            // dialogCloseBtn is looked up as an ImageView, not a button, so the close control in
            // the layout must stay an ImageView.
            id = R.ViewIds.dialog_close_btn;
            ImageView dialogCloseBtn = ViewBindings.findChildViewById(rootView, id);
            if (dialogCloseBtn == null) {
                break missingId;
            }

            id = R.ViewIds.library_merge_tv_info;
            TextView libraryMergeTvInfo = ViewBindings.findChildViewById(rootView, id);
            if (libraryMergeTvInfo == null) {
                break missingId;
            }

            // Reached only once all four lookups have succeeded; the root is cast to CardView.
            return new LibraryMergeWithUserDialogBinding((CardView) rootView, acceptBtn, declineBtn, dialogCloseBtn,
                    libraryMergeTvInfo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
