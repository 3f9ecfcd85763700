/*
 * Holds typed references to the views of the dialog_blik_code layout: a code entry field, a
 * save-payment-info check box, an action button and three text views under a FrameLayout root.
 * inflate produces the tree, and bind resolves each of the six ids, returning a binding only after
 * all are found. The first id that is not found, in lookup order, is turned into its resource name
 * and reported in a NullPointerException. A layout edit that drops or renames one of these ids
 * therefore fails at bind time rather than later.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

public final class DialogBlikCodeBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final MaterialButton btnBlikAction;

    @NonNull
    public final CheckBox cbBlikSavePaymentInfo;

    @NonNull
    public final EditText etBlikCode;

    @NonNull
    public final TextView tvBlikClipboardHint;

    @NonNull
    public final TextView tvBlikTitle;

    @NonNull
    public final TextView tvMinSumMessage;

    /**
     * The fields are assigned once and are final, so a binding always points at the same view
     * objects. It does not pick up views that later replace these in the layout.
     */
    public DialogBlikCodeBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnBlikAction,
            @NonNull CheckBox cbBlikSavePaymentInfo, @NonNull EditText etBlikCode,
            @NonNull TextView tvBlikClipboardHint, @NonNull TextView tvBlikTitle,
            @NonNull TextView tvMinSumMessage) {
        this.rootView = rootView;
        this.btnBlikAction = btnBlikAction;
        this.cbBlikSavePaymentInfo = cbBlikSavePaymentInfo;
        this.etBlikCode = etBlikCode;
        this.tvBlikClipboardHint = tvBlikClipboardHint;
        this.tvBlikTitle = tvBlikTitle;
        this.tvMinSumMessage = tvMinSumMessage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBlikCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBlikCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed to false so that bind receives the FrameLayout root. With true,
        // inflate would return parent instead, and the root cast in bind would not see the
        // layout's own root.
        View root = inflater.inflate(R.layout.dialog_blik_code, parent, false);
        // Callers passing true must pass a non-null parent; otherwise addView is called on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBlikCodeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported.
        int id;
        // Lookups run in the order btn_blik_action, cb_blik_save_payment_info, et_blik_code,
        // tv_blik_clipboard_hint, tv_blik_title, tv_min_sum_message. If both et_blik_code and
        // tv_blik_title are absent, only et_blik_code is reported, because the break happens at
        // the first failure.
        missingId: {
            id = R.id.btn_blik_action;
            MaterialButton btnBlikAction = (MaterialButton) rootView.findViewById(id);
            if (btnBlikAction == null) {
                break missingId;
            }

            id = R.id.cb_blik_save_payment_info;
            CheckBox cbBlikSavePaymentInfo = (CheckBox) rootView.findViewById(id);
            if (cbBlikSavePaymentInfo == null) {
                break missingId;
            }

            id = R.id.et_blik_code;
            EditText etBlikCode = (EditText) rootView.findViewById(id);
            if (etBlikCode == null) {
                break missingId;
            }

            id = R.id.tv_blik_clipboard_hint;
            TextView tvBlikClipboardHint = (TextView) rootView.findViewById(id);
            if (tvBlikClipboardHint == null) {
                break missingId;
            }

            id = R.id.tv_blik_title;
            TextView tvBlikTitle = (TextView) rootView.findViewById(id);
            if (tvBlikTitle == null) {
                break missingId;
            }

            id = R.id.tv_min_sum_message;
            TextView tvMinSumMessage = (TextView) rootView.findViewById(id);
            if (tvMinSumMessage == null) {
                break missingId;
            }

            return new DialogBlikCodeBinding((FrameLayout) rootView, btnBlikAction,
                    cbBlikSavePaymentInfo, etBlikCode, tvBlikClipboardHint, tvBlikTitle,
                    tvMinSumMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
