/*
 * Holds typed references to the views of the basic dialog layout: two buttons, two text views and
 * the root. inflate builds the layout and hands it to bind, which looks up each child by ID and
 * builds the binding only when all are found. The same LinearLayout serves as both rootView and
 * dialogBasicRoot.
 */
package ru.calvovel.android.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.design.R;

public final class DialogBasicBinding implements ViewBinding {
    @NonNull
    public final MaterialButton btnNegative;
    @NonNull
    public final MaterialButton btnPositiveNeutral;
    @NonNull
    public final LinearLayout dialogBasicRoot;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView textViewMainTitle;
    @NonNull
    public final TextView textViewSecondTitleTitle;

    /**
     * The first and fourth parameters receive the same root view when the binding is built through
     * bind.
     */
    public DialogBasicBinding(@NonNull LinearLayout root, @NonNull MaterialButton btnNegative, @NonNull MaterialButton btnPositiveNeutral, @NonNull LinearLayout dialogBasicRoot, @NonNull TextView textViewMainTitle, @NonNull TextView textViewSecondTitleTitle) {
        this.rootView = root;
        this.btnNegative = btnNegative;
        this.btnPositiveNeutral = btnPositiveNeutral;
        this.dialogBasicRoot = dialogBasicRoot;
        this.textViewMainTitle = textViewMainTitle;
        this.textViewSecondTitleTitle = textViewSecondTitleTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogBasicBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the view is neither attached nor given parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBasicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false lets parent supply layout params while the addView below
        // decides attachment. parent must be non-null whenever attachToParent is true, since
        // addView is called on it.
        View root = inflater.inflate(R.layout.dialog_basic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBasicBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so the exception below names the view that was
        // missing.
        int id;
        id = R.id.btnNegative;
        MaterialButton btnNegative = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (btnNegative != null) {
            id = R.id.btnPositiveNeutral;
            MaterialButton btnPositiveNeutral = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btnPositiveNeutral != null) {
                // The root is cast without a check, so a root that is not a LinearLayout throws
                // ClassCastException.
                LinearLayout root = (LinearLayout) rootView;
                id = R.id.textViewMainTitle;
                TextView textViewMainTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textViewMainTitle != null) {
                    id = R.id.textViewSecondTitleTitle;
                    TextView textViewSecondTitleTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (textViewSecondTitleTitle != null) {
                        return new DialogBasicBinding(root, btnNegative, btnPositiveNeutral, root, textViewMainTitle, textViewSecondTitleTitle);
                    }
                }
            }
        }
        // Reached when any lookup returns null; for example, a missing textViewMainTitle is
        // reported by its ID and the later lookups are not tried.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
