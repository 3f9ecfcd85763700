/*
 * Binds the reader loading dialog layout, a ConstraintLayout root with an action button, a
 * MaterialProgressBar from the materialprogressbar library and a title text view, to non-null
 * fields. inflate creates the root and passes it to bind, or callers call bind directly on an
 * existing root. bind resolves the three children in a fixed order and throws with the first
 * absent id's resource name if any is missing.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import ru.calvovel.android.R;

public final class DialogReaderLoadingParcingBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind obtains it by casting the view it was given.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnActionButtonDialogReaderParsing;

    @NonNull
    public final MaterialProgressBar pbLoadingDialogReaderParsing;

    @NonNull
    public final TextView tvTitleDialogReaderLoadingParsing;

    /**
     * Keeps the references as passed; only bind checks them for null first.
     */
    public DialogReaderLoadingParcingBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnActionButtonDialogReaderParsing,
            @NonNull MaterialProgressBar pbLoadingDialogReaderParsing,
            @NonNull TextView tvTitleDialogReaderLoadingParsing) {
        this.rootView = rootView;
        this.btnActionButtonDialogReaderParsing = btnActionButtonDialogReaderParsing;
        this.pbLoadingDialogReaderParsing = pbLoadingDialogReaderParsing;
        this.tvTitleDialogReaderLoadingParsing = tvTitleDialogReaderLoadingParsing;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and no attachment.
     */
    @NonNull
    public static DialogReaderLoadingParcingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent, since addView is invoked on it.
     */
    @NonNull
    public static DialogReaderLoadingParcingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater so the root gets matching layout params, while
        // attachment is left to the explicit step below.
        View root = inflater.inflate(R.layout.dialog_reader_loading_parcing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id when a child is absent, and ClassCastException if
     * rootView is not a ConstraintLayout.
     */
    @NonNull
    public static DialogReaderLoadingParcingBinding bind(@NonNull View rootView) {
        // id holds the view currently looked up, so a missing one can be reported by name.
        int id;
        // Any null result jumps past the return with id holding that lookup's id. If the button is
        // missing, the progress bar and title are never searched.
        missingId: {
            id = R.ViewIds.btn_action_button_dialog_reader_parsing;
            MaterialButton btnActionButtonDialogReaderParsing = ViewBindings.findChildViewById(rootView, id);
            if (btnActionButtonDialogReaderParsing == null) {
                break missingId;
            }

            id = R.ViewIds.pb_loading_dialog_reader_parsing;
            MaterialProgressBar pbLoadingDialogReaderParsing = ViewBindings.findChildViewById(rootView, id);
            if (pbLoadingDialogReaderParsing == null) {
                break missingId;
            }

            id = R.ViewIds.tv_title_dialog_reader_loading_parsing;
            TextView tvTitleDialogReaderLoadingParsing = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleDialogReaderLoadingParsing == null) {
                break missingId;
            }

            return new DialogReaderLoadingParcingBinding((ConstraintLayout) rootView, btnActionButtonDialogReaderParsing, pbLoadingDialogReaderParsing, tvTitleDialogReaderLoadingParsing);
        }
        // Reached only through a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
