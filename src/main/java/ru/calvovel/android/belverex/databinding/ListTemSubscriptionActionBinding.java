/*
 * Binds the subscription action list item, a FrameLayout root wrapping one MaterialButton. Callers
 * inflate, optionally attaching to a parent, and receive a binding whose button is resolved by id
 * in bind. A layout lacking the button causes a NullPointerException naming the missing resource.
 */
package ru.calvovel.android.belverex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.belverex.R;

public final class ListTemSubscriptionActionBinding implements ViewBinding {

    /**
     * Resolved from the FrameLayout's children by its id in bind. It is never null once a binding
     * exists.
     */
    @NonNull
    public final MaterialButton btnBelverexActionButton;

    @NonNull
    public final FrameLayout rootView;

    public ListTemSubscriptionActionBinding(@NonNull FrameLayout frameLayout, @NonNull MaterialButton materialButton) {
        this.rootView = frameLayout;
        this.btnBelverexActionButton = materialButton;
    }

    @NonNull
    public static ListTemSubscriptionActionBinding bind(@NonNull View rootView) {
        int i = R.id.btnBelverexActionButton;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
        if (materialButton != null) {
            return new ListTemSubscriptionActionBinding((FrameLayout) rootView, materialButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static ListTemSubscriptionActionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ListTemSubscriptionActionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with the parent for LayoutParams but without attaching, then attaches only on
        // request. A true attachToParent therefore needs a non-null parent.
        View viewInflate = layoutInflater.inflate(R.layout.list_tem_subscription_action, parent, false);
        if (attachToParent) {
            parent.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
