package ru.calvovel.android.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import ru.calvovel.android.subscription.R;

/**
 * View binding for fragment_belverex_has_problem: the close icon and the open-payment button.
 */
public final class FragmentBelverexHasProblemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView closeImageButton;

    @NonNull
    public final MaterialButton openPaymentButton;

    public FragmentBelverexHasProblemBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeImageButton, @NonNull MaterialButton openPaymentButton) {
        this.rootView = rootView;
        this.closeImageButton = closeImageButton;
        this.openPaymentButton = openPaymentButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBelverexHasProblemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBelverexHasProblemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_belverex_has_problem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBelverexHasProblemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.closeImageButton;
            ImageView closeImageButton = rootView.findViewById(id);
            if (closeImageButton == null) {
                break missingId;
            }

            id = R.id.openPaymentButton;
            MaterialButton openPaymentButton = rootView.findViewById(id);
            if (openPaymentButton == null) {
                break missingId;
            }

            return new FragmentBelverexHasProblemBinding((LinearLayout) rootView, closeImageButton, openPaymentButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
