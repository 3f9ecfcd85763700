/*
 * Binds the dialog_credit_card form: four EditText fields, month and year spinners, a save check
 * box, an error text view and a purchase button under a FrameLayout root. inflate builds the tree
 * and hands it to bind, which looks up the nine ids one after another and stops at the first that
 * is absent. The binding is created only after all nine are found. Otherwise the missing id's
 * resource name goes into a NullPointerException.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

public final class DialogCreditCardBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final EditText cardHolderEdit;

    @NonNull
    public final EditText cardNumberEdit;

    @NonNull
    public final EditText cvvEdit;

    @NonNull
    public final EditText emailEdit;

    @NonNull
    public final TextView errorTextMessage;

    @NonNull
    public final Spinner monthSpinner;

    @NonNull
    public final MaterialButton purchaseButton;

    @NonNull
    public final CheckBox saveCardInfoBox;

    @NonNull
    public final Spinner yearSpinner;

    /**
     * Parameters follow the field order. The constructor stores them without null checks, so
     * anyone calling it directly instead of bind must pass views that exist.
     */
    public DialogCreditCardBinding(@NonNull FrameLayout rootView, @NonNull EditText cardHolderEdit,
            @NonNull EditText cardNumberEdit, @NonNull EditText cvvEdit,
            @NonNull EditText emailEdit, @NonNull TextView errorTextMessage,
            @NonNull Spinner monthSpinner, @NonNull MaterialButton purchaseButton,
            @NonNull CheckBox saveCardInfoBox, @NonNull Spinner yearSpinner) {
        this.rootView = rootView;
        this.cardHolderEdit = cardHolderEdit;
        this.cardNumberEdit = cardNumberEdit;
        this.cvvEdit = cvvEdit;
        this.emailEdit = emailEdit;
        this.errorTextMessage = errorTextMessage;
        this.monthSpinner = monthSpinner;
        this.purchaseButton = purchaseButton;
        this.saveCardInfoBox = saveCardInfoBox;
        this.yearSpinner = yearSpinner;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout params from the XML are not applied against any
        // container, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCreditCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the FrameLayout root so bind can cast it.
        // parent only lends layout params here.
        View root = inflater.inflate(R.layout.dialog_credit_card, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCreditCardBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported.
        int id;
        // Nine lookups run in a fixed order, and each cast also requires the found view to be of
        // the declared class. For example, a month_spinner that is not a Spinner throws
        // ClassCastException rather than the missing-view error.
        missingId: {
            id = R.id.card_holder_edit;
            EditText cardHolderEdit = (EditText) rootView.findViewById(id);
            if (cardHolderEdit == null) {
                break missingId;
            }

            id = R.id.card_number_edit;
            EditText cardNumberEdit = (EditText) rootView.findViewById(id);
            if (cardNumberEdit == null) {
                break missingId;
            }

            id = R.id.cvv_edit;
            EditText cvvEdit = (EditText) rootView.findViewById(id);
            if (cvvEdit == null) {
                break missingId;
            }

            id = R.id.email_edit;
            EditText emailEdit = (EditText) rootView.findViewById(id);
            if (emailEdit == null) {
                break missingId;
            }

            id = R.id.error_text_message;
            TextView errorTextMessage = (TextView) rootView.findViewById(id);
            if (errorTextMessage == null) {
                break missingId;
            }

            id = R.id.month_spinner;
            Spinner monthSpinner = (Spinner) rootView.findViewById(id);
            if (monthSpinner == null) {
                break missingId;
            }

            id = R.id.purchase_button;
            MaterialButton purchaseButton = (MaterialButton) rootView.findViewById(id);
            if (purchaseButton == null) {
                break missingId;
            }

            id = R.id.save_card_info_box;
            CheckBox saveCardInfoBox = (CheckBox) rootView.findViewById(id);
            if (saveCardInfoBox == null) {
                break missingId;
            }

            id = R.id.year_spinner;
            Spinner yearSpinner = (Spinner) rootView.findViewById(id);
            if (yearSpinner == null) {
                break missingId;
            }

            // Reached only when none of the nine lookups broke out. The root is cast to
            // FrameLayout here, so a layout with another root type fails at this point.
            return new DialogCreditCardBinding((FrameLayout) rootView, cardHolderEdit, cardNumberEdit,
                    cvvEdit, emailEdit, errorTextMessage, monthSpinner, purchaseButton,
                    saveCardInfoBox, yearSpinner);
        }
        // Example: with card_holder_edit through cvv_edit present and email_edit missing, the
        // break leaves id equal to R.id.email_edit. getResourceName yields its full name for the
        // message, even though later views such as year_spinner were never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
