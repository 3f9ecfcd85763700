/*
 * Gives typed access to a payment-type item laid out in a ConstraintLayout: a button, a logo
 * image, a FrameLayout and three text views. Callers get the binding from inflate, which builds
 * the layout and passes its root to bind, or call bind directly on a view already inflated from
 * the same layout. bind resolves the six children by id in the same order as the fields. It either
 * returns a binding with all of them set or throws on the first one absent.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.R;

public final class ItemOrderPaymentTypeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnChangePaymentsVariants;

    @NonNull
    public final ImageView ivPaymentsVariantLogo;

    @NonNull
    public final FrameLayout paymentsTopLayout;

    @NonNull
    public final TextView tvPaymentsVariantDesc;

    @NonNull
    public final TextView tvPaymentsVariantTitle;

    @NonNull
    public final TextView tvPaymentsVariants;

    /**
     * Stores the views as given without checks; bind is the path that makes sure each one is
     * non-null.
     */
    public ItemOrderPaymentTypeBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnChangePaymentsVariants, @NonNull ImageView ivPaymentsVariantLogo,
            @NonNull FrameLayout paymentsTopLayout, @NonNull TextView tvPaymentsVariantDesc,
            @NonNull TextView tvPaymentsVariantTitle, @NonNull TextView tvPaymentsVariants) {
        this.rootView = rootView;
        this.btnChangePaymentsVariants = btnChangePaymentsVariants;
        this.ivPaymentsVariantLogo = ivPaymentsVariantLogo;
        this.paymentsTopLayout = paymentsTopLayout;
        this.tvPaymentsVariantDesc = tvPaymentsVariantDesc;
        this.tvPaymentsVariantTitle = tvPaymentsVariantTitle;
        this.tvPaymentsVariants = tvPaymentsVariants;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderPaymentTypeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Every failed lookup leaves this block through break and reaches the error path below,
        // with id naming the missing view.
        missingId: {
            id = R.id.btnChangePaymentsVariants;
            // findViewById searches rootView and its descendants. A view found under this id but
            // of another class throws ClassCastException at this assignment.
            MaterialButton btnChangePaymentsVariants = rootView.findViewById(id);
            if (btnChangePaymentsVariants == null) {
                break missingId;
            }

            id = R.id.ivPaymentsVariantLogo;
            ImageView ivPaymentsVariantLogo = rootView.findViewById(id);
            if (ivPaymentsVariantLogo == null) {
                break missingId;
            }

            id = R.id.paymentsTopLayout;
            // Ids are checked one at a time. If btnChangePaymentsVariants and
            // ivPaymentsVariantLogo are present but paymentsTopLayout is not, the exception names
            // paymentsTopLayout and the last three ids are never looked up.
            FrameLayout paymentsTopLayout = rootView.findViewById(id);
            if (paymentsTopLayout == null) {
                break missingId;
            }

            id = R.id.tvPaymentsVariantDesc;
            TextView tvPaymentsVariantDesc = rootView.findViewById(id);
            if (tvPaymentsVariantDesc == null) {
                break missingId;
            }

            id = R.id.tvPaymentsVariantTitle;
            TextView tvPaymentsVariantTitle = rootView.findViewById(id);
            if (tvPaymentsVariantTitle == null) {
                break missingId;
            }

            id = R.id.tvPaymentsVariants;
            TextView tvPaymentsVariants = rootView.findViewById(id);
            if (tvPaymentsVariants == null) {
                break missingId;
            }

            // The root cast runs last, so a layout whose root is not a ConstraintLayout passes
            // every lookup and then throws ClassCastException.
            return new ItemOrderPaymentTypeBinding((ConstraintLayout) rootView, btnChangePaymentsVariants,
                    ivPaymentsVariantLogo, paymentsTopLayout, tvPaymentsVariantDesc, tvPaymentsVariantTitle,
                    tvPaymentsVariants);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message joins a fixed prefix with the missing id's resource name, in
        // package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemOrderPaymentTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderPaymentTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_order_payment_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
