/*
 * Holds typed references to the four required child views of the item_blik_payment_card_info
 * layout, whose root is a LinearLayout: the code input, error text, rebill check box and its
 * container. Callers either inflate the layout, which then calls bind on the new root, or call
 * bind on an existing view. bind checks each id in turn and fails on the first view it cannot
 * find, so a holder is only built when all four exist.
 */
package ru.calvovel.android.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import ru.calvovel.android.checkout.R;
import ru.calvovel.android.checkout.presentation.view.CodeInputLayout;

public final class ItemBlikPaymentCardInfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CodeInputLayout codeInputLayout;

    @NonNull
    public final MaterialTextView errorTextView;

    @NonNull
    public final MaterialCheckBox rebillCheckBox;

    @NonNull
    public final LinearLayout rebillLinearLayout;

    public ItemBlikPaymentCardInfoBinding(@NonNull LinearLayout rootView,
                                          @NonNull CodeInputLayout codeInputLayout,
                                          @NonNull MaterialTextView errorTextView,
                                          @NonNull MaterialCheckBox rebillCheckBox,
                                          @NonNull LinearLayout rebillLinearLayout) {
        this.rootView = rootView;
        this.codeInputLayout = codeInputLayout;
        this.errorTextView = errorTextView;
        this.rebillCheckBox = rebillCheckBox;
        this.rebillLinearLayout = rebillLinearLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBlikPaymentCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBlikPaymentCardInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // Passing false to the inflater keeps the parent only for layout params. Because of the
        // manual addView after it, attachToParent true with a null parent fails there.
        View root = inflater.inflate(R.layout.item_blik_payment_card_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBlikPaymentCardInfoBinding bind(@NonNull View rootView) {
        // Before each lookup, id is set to that view's id, so when a lookup returns null and the
        // code breaks out of missingId, id still names the missing view. For example, if
        // codeInputLayout and errorTextView are found but rebillCheckBox is not, the exception
        // reports rebillCheckBox's resource name.
        int id;
        missingId:
        {
            id = R.id.codeInputLayout;
            CodeInputLayout codeInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (codeInputLayout == null) {
                break missingId;
            }

            id = R.id.errorTextView;
            MaterialTextView errorTextView = ViewBindings.findChildViewById(rootView, id);
            if (errorTextView == null) {
                break missingId;
            }

            id = R.id.rebillCheckBox;
            MaterialCheckBox rebillCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (rebillCheckBox == null) {
                break missingId;
            }

            id = R.id.rebillLinearLayout;
            LinearLayout rebillLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (rebillLinearLayout == null) {
                break missingId;
            }

            // Casting rootView to LinearLayout assumes bind gets the layout's own root, not some
            // other view that merely contains these ids.
            return new ItemBlikPaymentCardInfoBinding((LinearLayout) rootView, codeInputLayout,
                    errorTextView, rebillCheckBox, rebillLinearLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
