/*
 * Gives typed access to the FrameLayout root of the
 * belverex_cancel_interview_result_dialog_fragment layout and to its four child views: two text
 * views, an image view and a button. Both inflate overloads end in bind. bind checks the four ids
 * in a fixed order and either returns a filled binding or throws with the resource name of the
 * first absent id. The constructor only stores what it is handed, so bind is where presence is
 * enforced.
 */
package ru.calvovel.android.belverex.cancel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.belverex.cancel.R;

public final class BelverexCancelInterviewResultDialogFragmentBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView belverexCancelResultDescription;

    @NonNull
    public final TextView belverexCancelResultTitle;

    @NonNull
    public final ImageView closeFlowButton;

    @NonNull
    public final Button resultButton;

    public BelverexCancelInterviewResultDialogFragmentBinding(@NonNull FrameLayout rootView,
            @NonNull TextView belverexCancelResultDescription,
            @NonNull TextView belverexCancelResultTitle, @NonNull ImageView closeFlowButton,
            @NonNull Button resultButton) {
        this.rootView = rootView;
        this.belverexCancelResultDescription = belverexCancelResultDescription;
        this.belverexCancelResultTitle = belverexCancelResultTitle;
        this.closeFlowButton = closeFlowButton;
        this.resultButton = resultButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BelverexCancelInterviewResultDialogFragmentBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given layout params derived from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BelverexCancelInterviewResultDialogFragmentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false and attaching is done by hand; attachToParent true needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.belverex_cancel_interview_result_dialog_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing child makes bind throw after the root has already been added to parent.
        return bind(root);
    }

    @NonNull
    public static BelverexCancelInterviewResultDialogFragmentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The title is checked second, so if both text views are absent the description's id is
        // the one reported.
        missingId: {
            id = R.id.belverexCancelResultDescription;
            TextView belverexCancelResultDescription = ViewBindings.findChildViewById(rootView, id);
            if (belverexCancelResultDescription == null) {
                break missingId;
            }

            id = R.id.belverexCancelResultTitle;
            TextView belverexCancelResultTitle = ViewBindings.findChildViewById(rootView, id);
            if (belverexCancelResultTitle == null) {
                break missingId;
            }

            id = R.id.closeFlowButton;
            ImageView closeFlowButton = ViewBindings.findChildViewById(rootView, id);
            if (closeFlowButton == null) {
                break missingId;
            }

            id = R.id.resultButton;
            Button resultButton = ViewBindings.findChildViewById(rootView, id);
            if (resultButton == null) {
                break missingId;
            }

            // Reached only with all four views found; the cast fails with ClassCastException if
            // the root is not a FrameLayout.
            return new BelverexCancelInterviewResultDialogFragmentBinding((FrameLayout) rootView,
                    belverexCancelResultDescription, belverexCancelResultTitle, closeFlowButton,
                    resultButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never hold a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
