/*
 * Holds typed references to the root and six child views of the
 * belverex_cancel_interview_dialog_fragment layout, so callers reach them as fields instead of
 * looking them up by id. Both inflate overloads end in bind. bind checks each child id in a fixed
 * order and either builds the binding or throws with the resource name of the first id it could
 * not find. The fields are final and set once in the constructor, so a binding stays tied to the
 * view tree it was made from, and a freshly inflated tree needs its own bind call.
 */
package ru.calvovel.android.belverex.cancel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.belverex.cancel.R;
import ru.calvovel.android.design.button.LoadingButton;

/**
 * Implementing ViewBinding lets code that only knows that interface get the root through getRoot,
 * which is typed here as ConstraintLayout so callers need no cast.
 */
public final class BelverexCancelInterviewDialogFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CardView belverexCancelButtonsContainer;

    @NonNull
    public final LoadingButton belverexCancelDisableButton;

    @NonNull
    public final RecyclerView belverexCancelRecyclerView;

    @NonNull
    public final MaterialButton belverexCancelSaveButton;

    @NonNull
    public final FrameLayout closeFlowButtonContainer;

    @NonNull
    public final ImageView interviewCloseFlowButton;

    /**
     * Stores the views as given and checks none of them; bind is the path that confirms every one
     * exists before calling this constructor.
     */
    public BelverexCancelInterviewDialogFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView belverexCancelButtonsContainer,
            @NonNull LoadingButton belverexCancelDisableButton,
            @NonNull RecyclerView belverexCancelRecyclerView,
            @NonNull MaterialButton belverexCancelSaveButton,
            @NonNull FrameLayout closeFlowButtonContainer,
            @NonNull ImageView interviewCloseFlowButton) {
        this.rootView = rootView;
        this.belverexCancelButtonsContainer = belverexCancelButtonsContainer;
        this.belverexCancelDisableButton = belverexCancelDisableButton;
        this.belverexCancelRecyclerView = belverexCancelRecyclerView;
        this.belverexCancelSaveButton = belverexCancelSaveButton;
        this.closeFlowButtonContainer = closeFlowButtonContainer;
        this.interviewCloseFlowButton = interviewCloseFlowButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BelverexCancelInterviewDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is left unattached and gets no layout params
        // derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BelverexCancelInterviewDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false and attaching is done by hand below. Passing parent still
        // lets the inflater build layout params for it, and attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.belverex_cancel_interview_dialog_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing child throws while the root is already in
        // parent.
        return bind(root);
    }

    @NonNull
    public static BelverexCancelInterviewDialogFragmentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each step sets id before its lookup, so a break leaves id naming the absent view. When
        // several views are absent, the lookup order decides which is reported: with both the save
        // button and the close button missing, the save button's id is reported.
        missingId: {
            id = R.id.belverexCancelButtonsContainer;
            CardView belverexCancelButtonsContainer = ViewBindings.findChildViewById(rootView, id);
            if (belverexCancelButtonsContainer == null) {
                break missingId;
            }

            id = R.id.belverexCancelDisableButton;
            LoadingButton belverexCancelDisableButton = ViewBindings.findChildViewById(rootView, id);
            if (belverexCancelDisableButton == null) {
                break missingId;
            }

            id = R.id.belverexCancelRecyclerView;
            RecyclerView belverexCancelRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (belverexCancelRecyclerView == null) {
                break missingId;
            }

            id = R.id.belverexCancelSaveButton;
            MaterialButton belverexCancelSaveButton = ViewBindings.findChildViewById(rootView, id);
            if (belverexCancelSaveButton == null) {
                break missingId;
            }

            id = R.id.closeFlowButtonContainer;
            FrameLayout closeFlowButtonContainer = ViewBindings.findChildViewById(rootView, id);
            if (closeFlowButtonContainer == null) {
                break missingId;
            }

            id = R.id.interviewCloseFlowButton;
            ImageView interviewCloseFlowButton = ViewBindings.findChildViewById(rootView, id);
            if (interviewCloseFlowButton == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; the cast throws ClassCastException if
            // the layout root is not a ConstraintLayout.
            return new BelverexCancelInterviewDialogFragmentBinding((ConstraintLayout) rootView,
                    belverexCancelButtonsContainer, belverexCancelDisableButton,
                    belverexCancelRecyclerView, belverexCancelSaveButton, closeFlowButtonContainer,
                    interviewCloseFlowButton);
        }
        // getResourceName turns the int id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
