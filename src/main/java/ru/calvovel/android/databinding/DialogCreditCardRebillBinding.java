/*
 * Binds dialog_credit_card_rebill, a ScrollView root holding a single RecyclerView, rvRebills.
 * inflate creates the layout detached, adds it to parent only on request, and passes it to bind,
 * which needs rvRebills to be present.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;

public final class DialogCreditCardRebillBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final RecyclerView rvRebills;

    public DialogCreditCardRebillBinding(@NonNull ScrollView rootView,
            @NonNull RecyclerView rvRebills) {
        this.rootView = rootView;
        this.rvRebills = rvRebills;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCreditCardRebillBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCreditCardRebillBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the ScrollView as the returned view. Passing true for
        // attachToParent requires a non-null parent for addView below.
        View root = inflater.inflate(R.layout.dialog_credit_card_rebill, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCreditCardRebillBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported.
        int id;
        // With only one required view, the labeled block has a single exit. A missing rvRebills
        // breaks out and the message names R.id.rvRebills; otherwise the ScrollView cast and the
        // return follow.
        missingId: {
            id = R.id.rvRebills;
            RecyclerView rvRebills = (RecyclerView) rootView.findViewById(id);
            if (rvRebills == null) {
                break missingId;
            }

            return new DialogCreditCardRebillBinding((ScrollView) rootView, rvRebills);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
