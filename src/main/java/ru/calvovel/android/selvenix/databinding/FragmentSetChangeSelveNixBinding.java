/*
 * Binds the views of the fragment_set_change_read_goal layout to typed final fields: the goal
 * button, the count input field, its container, the hint views and the toolbar. Both inflate
 * overloads pass the inflated root to bind. bind tries each required id in a fixed order and
 * returns a binding only when all of them resolve; otherwise it throws, naming the first missing
 * id. The root also fills one field directly through a cast.
 */
package ru.calvovel.android.selvenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.selvenix.R;

/**
 * Holds every view of fragment_set_change_read_goal reached by id; construction happens only after
 * all required views are found, and setChangeSelveNixFragmentRoot is the same object as rootView.
 */
public final class FragmentSetChangeSelveNixBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button btnSetGoal;

    /**
     * Typed as LinearLayout, so the view found under the clSetSelveNixHint id must be that class.
     * The assignment in bind casts it and throws ClassCastException otherwise.
     */
    @NonNull
    public final LinearLayout clSetSelveNixHint;

    /**
     * The count input field; any reading or checking of its text is done by the code that uses
     * this binding.
     */
    @NonNull
    public final EditText etSetupCount;

    @NonNull
    public final ImageView ivDoubleStar;

    @NonNull
    public final ImageView ivTriangeAboveHint;

    @NonNull
    public final LinearLayout llSetupGoalCount;

    @NonNull
    public final ConstraintLayout setChangeSelveNixFragmentRoot;

    @NonNull
    public final Toolbar toolbarSetChangeSelveNix;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvSetChangeSelveNix;

    public FragmentSetChangeSelveNixBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSetGoal,
                                             @NonNull LinearLayout clSetSelveNixHint, @NonNull EditText etSetupCount,
                                             @NonNull ImageView ivDoubleStar, @NonNull ImageView ivTriangeAboveHint,
                                             @NonNull LinearLayout llSetupGoalCount,
                                             @NonNull ConstraintLayout setChangeSelveNixFragmentRoot,
                                             @NonNull Toolbar toolbarSetChangeSelveNix, @NonNull TextView tvHint,
                                             @NonNull TextView tvSetChangeSelveNix) {
        this.rootView = rootView;
        this.btnSetGoal = btnSetGoal;
        this.clSetSelveNixHint = clSetSelveNixHint;
        this.etSetupCount = etSetupCount;
        this.ivDoubleStar = ivDoubleStar;
        this.ivTriangeAboveHint = ivTriangeAboveHint;
        this.llSetupGoalCount = llSetupGoalCount;
        this.setChangeSelveNixFragmentRoot = setChangeSelveNixFragmentRoot;
        this.toolbarSetChangeSelveNix = toolbarSetChangeSelveNix;
        this.tvHint = tvHint;
        this.tvSetChangeSelveNix = tvSetChangeSelveNix;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSetChangeSelveNixBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so no parent is ever touched.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSetChangeSelveNixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // Inflated unattached so the returned view is this layout's root. The parent, when
        // present, only supplies layout params until addView attaches it.
        View root = inflater.inflate(R.layout.fragment_set_change_read_goal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSetChangeSelveNixBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // id is set before each lookup, so on failure it names exactly the view whose lookup
            // returned null.
            id = R.ViewIds.btnSetGoal;
            Button btnSetGoal = ViewBindings.findChildViewById(rootView, id);
            if (btnSetGoal == null) {
                break missingId;
            }

            id = R.ViewIds.clSetSelveNixHint;
            LinearLayout clSetSelveNixHint = ViewBindings.findChildViewById(rootView, id);
            if (clSetSelveNixHint == null) {
                break missingId;
            }

            id = R.ViewIds.etSetupCount;
            EditText etSetupCount = ViewBindings.findChildViewById(rootView, id);
            if (etSetupCount == null) {
                break missingId;
            }

            id = R.ViewIds.ivDoubleStar;
            ImageView ivDoubleStar = ViewBindings.findChildViewById(rootView, id);
            if (ivDoubleStar == null) {
                break missingId;
            }

            id = R.ViewIds.ivTriangeAboveHint;
            ImageView ivTriangeAboveHint = ViewBindings.findChildViewById(rootView, id);
            if (ivTriangeAboveHint == null) {
                break missingId;
            }

            id = R.ViewIds.llSetupGoalCount;
            LinearLayout llSetupGoalCount = ViewBindings.findChildViewById(rootView, id);
            if (llSetupGoalCount == null) {
                break missingId;
            }

            // Taken from the root by a cast, so it has no lookup and no missing-view check. A root
            // that is not a ConstraintLayout throws ClassCastException here.
            ConstraintLayout setChangeSelveNixFragmentRoot = (ConstraintLayout) rootView;

            id = R.ViewIds.toolbarSetChangeSelveNix;
            Toolbar toolbarSetChangeSelveNix = ViewBindings.findChildViewById(rootView, id);
            if (toolbarSetChangeSelveNix == null) {
                break missingId;
            }

            id = R.ViewIds.tvHint;
            TextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            id = R.ViewIds.tvSetChangeSelveNix;
            TextView tvSetChangeSelveNix = ViewBindings.findChildViewById(rootView, id);
            if (tvSetChangeSelveNix == null) {
                break missingId;
            }

            // Reached only when all nine id lookups return non-null views. The root is passed as
            // rootView and again as setChangeSelveNixFragmentRoot.
            return new FragmentSetChangeSelveNixBinding((ConstraintLayout) rootView, btnSetGoal, clSetSelveNixHint,
                    etSetupCount, ivDoubleStar, ivTriangeAboveHint, llSetupGoalCount, setChangeSelveNixFragmentRoot,
                    toolbarSetChangeSelveNix, tvHint, tvSetChangeSelveNix);
        }
        // For example, if the views through llSetupGoalCount resolve but toolbarSetChangeSelveNix
        // does not, id holds that toolbar's id, and the NullPointerException message carries its
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
