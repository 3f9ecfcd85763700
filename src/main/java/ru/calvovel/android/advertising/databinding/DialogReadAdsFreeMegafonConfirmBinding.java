/*
 * Wraps a confirmation dialog layout rooted at a CardView, with cancel and submit MaterialButtons
 * and a description TextView. inflate creates the tree from the layout and passes it to bind. bind
 * resolves the three children in order and constructs the instance only if every lookup succeeds.
 * Otherwise it throws a NullPointerException naming the first missing id. The class holds no state
 * beyond these final view references.
 */
package ru.calvovel.android.advertising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.advertising.R;

public final class DialogReadAdsFreeMegafonConfirmBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final MaterialButton btnCancelAdsFreeMegafonConfirmDialog;

    @NonNull
    public final MaterialButton btnSubmitAdsFreeMegafonConfirmDialog;

    @NonNull
    public final TextView tvDescriptionAdsFreeMegafonConfirmDialog;

    /**
     * Stores the views as given; bind is what guarantees they are non-null.
     */
    public DialogReadAdsFreeMegafonConfirmBinding(@NonNull CardView rootView,
            @NonNull MaterialButton btnCancelAdsFreeMegafonConfirmDialog,
            @NonNull MaterialButton btnSubmitAdsFreeMegafonConfirmDialog,
            @NonNull TextView tvDescriptionAdsFreeMegafonConfirmDialog) {
        this.rootView = rootView;
        this.btnCancelAdsFreeMegafonConfirmDialog = btnCancelAdsFreeMegafonConfirmDialog;
        this.btnSubmitAdsFreeMegafonConfirmDialog = btnSubmitAdsFreeMegafonConfirmDialog;
        this.tvDescriptionAdsFreeMegafonConfirmDialog = tvDescriptionAdsFreeMegafonConfirmDialog;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogReadAdsFreeMegafonConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attachment, so the root gets no
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogReadAdsFreeMegafonConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never left to the inflater. When attachToParent is true the root is added
        // afterwards with addView, and a null parent then throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_read_ads_free_megafon_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogReadAdsFreeMegafonConfirmBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // Checks run cancel, then submit, then description. If both buttons are absent, the break
        // after the cancel lookup means only the cancel id is reported.
        missingId: {
            id = R.id.btn_cancel_ads_free_megafon_confirm_dialog;
            MaterialButton btnCancelAdsFreeMegafonConfirmDialog = ViewBindings.findChildViewById(rootView, id);
            if (btnCancelAdsFreeMegafonConfirmDialog == null) {
                break missingId;
            }

            id = R.id.btn_submit_ads_free_megafon_confirm_dialog;
            MaterialButton btnSubmitAdsFreeMegafonConfirmDialog = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmitAdsFreeMegafonConfirmDialog == null) {
                break missingId;
            }

            id = R.id.tv_description_ads_free_megafon_confirm_dialog;
            TextView tvDescriptionAdsFreeMegafonConfirmDialog = ViewBindings.findChildViewById(rootView, id);
            if (tvDescriptionAdsFreeMegafonConfirmDialog == null) {
                break missingId;
            }

            // rootView must be a CardView; any other root type makes this cast throw
            // ClassCastException.
            return new DialogReadAdsFreeMegafonConfirmBinding((CardView) rootView,
                    btnCancelAdsFreeMegafonConfirmDialog, btnSubmitAdsFreeMegafonConfirmDialog,
                    tvDescriptionAdsFreeMegafonConfirmDialog);
        }
        // getResourceName yields text of the form package:id/entry, so the message carries the
        // readable id rather than the integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
