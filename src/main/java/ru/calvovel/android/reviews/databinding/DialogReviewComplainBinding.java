/*
 * Binds the complaint dialog layout: it inflates dialog_review_complain or takes an existing root,
 * looks up each of the thirteen required child views by id, and stores them in final fields with
 * the root as a LinearLayoutCompat. Both inflate overloads end in bind, so a binding object only
 * exists once every lookup has found a view. A missing view raises a NullPointerException naming
 * the resource, and a view of an unexpected type raises a ClassCastException at its cast. Callers
 * then reach the button, reason field, radio options, progress bar and counter text through the
 * fields instead of repeated lookups.
 */
package ru.calvovel.android.reviews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.reviews.R;

public final class DialogReviewComplainBinding implements ViewBinding {
    @NonNull
    public final MaterialButton btnReviewComplain;
    @NonNull
    public final EditText etReviewComplainReason;
    @NonNull
    public final ImageView ivClose;
    /**
     * ivTop is held as a plain View, so its lookup has no cast and any view type with that id is
     * accepted.
     */
    @NonNull
    public final View ivTop;
    @NonNull
    public final FrameLayout layoutBtnContainerReviewComplain;
    @NonNull
    public final ProgressBar pbReviewComplain;
    @NonNull
    public final AppCompatRadioButton rbDrugPropaganda;
    @NonNull
    public final AppCompatRadioButton rbReasonOther;
    @NonNull
    public final AppCompatRadioButton rbSuicidePropaganda;
    @NonNull
    public final AppCompatRadioButton rbViolencePropaganda;
    /**
     * The RadioGroup and its four AppCompatRadioButton fields are separate lookups; bind does not
     * check that the buttons sit inside the group.
     */
    @NonNull
    public final RadioGroup rgReviewComplain;
    @NonNull
    public final NestedScrollView scrollViewReviewComplain;
    /**
     * Root of the layout; bind casts whatever root it receives to LinearLayoutCompat.
     */
    @NonNull
    public final LinearLayoutCompat rootView;
    @NonNull
    public final TextView tvLeftSymbolsReviewComplain;

    /**
     * Stores the views without checks; bind is the path that guarantees each argument was found,
     * so direct callers must supply non-null views themselves.
     */
    public DialogReviewComplainBinding(@NonNull LinearLayoutCompat rootView, @NonNull MaterialButton btnReviewComplain, @NonNull EditText etReviewComplainReason, @NonNull ImageView ivClose, @NonNull View ivTop, @NonNull FrameLayout layoutBtnContainerReviewComplain, @NonNull ProgressBar pbReviewComplain, @NonNull AppCompatRadioButton rbDrugPropaganda, @NonNull AppCompatRadioButton rbReasonOther, @NonNull AppCompatRadioButton rbSuicidePropaganda, @NonNull AppCompatRadioButton rbViolencePropaganda, @NonNull RadioGroup rgReviewComplain, @NonNull NestedScrollView scrollViewReviewComplain, @NonNull TextView tvLeftSymbolsReviewComplain) {
        this.rootView = rootView;
        this.btnReviewComplain = btnReviewComplain;
        this.etReviewComplainReason = etReviewComplainReason;
        this.ivClose = ivClose;
        this.ivTop = ivTop;
        this.layoutBtnContainerReviewComplain = layoutBtnContainerReviewComplain;
        this.pbReviewComplain = pbReviewComplain;
        this.rbDrugPropaganda = rbDrugPropaganda;
        this.rbReasonOther = rbReasonOther;
        this.rbSuicidePropaganda = rbSuicidePropaganda;
        this.rbViolencePropaganda = rbViolencePropaganda;
        this.rgReviewComplain = rgReviewComplain;
        this.scrollViewReviewComplain = scrollViewReviewComplain;
        this.tvLeftSymbolsReviewComplain = tvLeftSymbolsReviewComplain;
    }

    @NonNull
    public static DialogReviewComplainBinding bind(@NonNull View rootView) {
        // id always holds the resource id of the view currently being looked up, so when a lookup
        // returns null the nested ifs fall through with id still naming that view and the message
        // below can report it.
        int id = R.viewIds.btn_review_complain;
        // findChildViewById searches the root's children for the id; the lookups run in this fixed
        // order and the first missing view stops the chain.
        MaterialButton btnReviewComplain = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (btnReviewComplain != null) {
            id = R.viewIds.et_review_complain_reason;
            EditText etReviewComplainReason = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etReviewComplainReason != null) {
                id = R.viewIds.ivClose;
                ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivClose != null) {
                    id = R.viewIds.ivTop;
                    View ivTop = ViewBindings.findChildViewById(rootView, id);
                    if (ivTop != null) {
                        id = R.viewIds.layout_btn_container_review_complain;
                        FrameLayout layoutBtnContainerReviewComplain = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                        if (layoutBtnContainerReviewComplain != null) {
                            id = R.viewIds.pb_review_complain;
                            ProgressBar pbReviewComplain = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                            if (pbReviewComplain != null) {
                                id = R.viewIds.rb_drug_propaganda;
                                AppCompatRadioButton rbDrugPropaganda = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
                                if (rbDrugPropaganda != null) {
                                    id = R.viewIds.rb_reason_other;
                                    AppCompatRadioButton rbReasonOther = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
                                    if (rbReasonOther != null) {
                                        id = R.viewIds.rb_suicide_propaganda;
                                        AppCompatRadioButton rbSuicidePropaganda = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
                                        if (rbSuicidePropaganda != null) {
                                            id = R.viewIds.rb_violence_propaganda;
                                            AppCompatRadioButton rbViolencePropaganda = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
                                            if (rbViolencePropaganda != null) {
                                                id = R.viewIds.rg_review_complain;
                                                RadioGroup rgReviewComplain = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
                                                if (rgReviewComplain != null) {
                                                    id = R.viewIds.scroll_view_review_complain;
                                                    NestedScrollView scrollViewReviewComplain = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
                                                    if (scrollViewReviewComplain != null) {
                                                        id = R.viewIds.tv_left_symbols_review_complain;
                                                        TextView tvLeftSymbolsReviewComplain = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (tvLeftSymbolsReviewComplain != null) {
                                                            // Reached only when all thirteen lookups succeeded;
                                                            // the root cast throws ClassCastException if the
                                                            // layout's root is not a LinearLayoutCompat.
                                                            return new DialogReviewComplainBinding((LinearLayoutCompat) rootView, btnReviewComplain, etReviewComplainReason, ivClose, ivTop, layoutBtnContainerReviewComplain, pbReviewComplain, rbDrugPropaganda, rbReasonOther, rbSuicidePropaganda, rbViolencePropaganda, rgReviewComplain, scrollViewReviewComplain, tvLeftSymbolsReviewComplain);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the reason field's lookup returns null, id is still
        // et_review_complain_reason here, so the exception message ends with that view's full
        // resource name from getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogReviewComplainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout parameters from the layout file are not
        // applied and the view is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogReviewComplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the root take layout parameters from parent
        // while inflate still returns the root itself, which bind needs; attaching is done by
        // hand, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_review_complain, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayoutCompat getRoot() {
        // Returns the root bind received, typed as LinearLayoutCompat rather than View.
        return this.rootView;
    }
}
