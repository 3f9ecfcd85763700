/*
 * Gives typed access to the item_other_interview_reason layout: a LinearLayout root holding a
 * checkbox and a text field. Both inflate overloads end in bind. bind looks up the checkbox and
 * then the text field, and either returns a binding with both or throws with the resource name of
 * the first one missing.
 */
package ru.calvovel.android.belverex.cancel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.belverex.cancel.R;

public final class ItemOtherInterviewReasonBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatCheckBox otherReasonsCheckbox;

    @NonNull
    public final EditText otherReasonsEditText;

    /**
     * Stores the views without checks; bind confirms both exist before calling this constructor.
     */
    public ItemOtherInterviewReasonBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatCheckBox otherReasonsCheckbox,
            @NonNull EditText otherReasonsEditText) {
        this.rootView = rootView;
        this.otherReasonsCheckbox = otherReasonsCheckbox;
        this.otherReasonsEditText = otherReasonsEditText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOtherInterviewReasonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOtherInterviewReasonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false and attaching is done by hand below, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_other_interview_reason, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing child throws with the root already in parent.
        return bind(root);
    }

    @NonNull
    public static ItemOtherInterviewReasonBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The checkbox is looked up first, so if both views are absent the checkbox's id is
        // reported.
        missingId: {
            id = R.id.otherReasonsCheckbox;
            AppCompatCheckBox otherReasonsCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (otherReasonsCheckbox == null) {
                break missingId;
            }

            id = R.id.otherReasonsEditText;
            EditText otherReasonsEditText = ViewBindings.findChildViewById(rootView, id);
            if (otherReasonsEditText == null) {
                break missingId;
            }

            // Reached only when both lookups succeed; the cast throws ClassCastException if the
            // root is not a LinearLayout.
            return new ItemOtherInterviewReasonBinding((LinearLayout) rootView, otherReasonsCheckbox,
                    otherReasonsEditText);
        }
        // getResourceName converts the int id into its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
