/*
 * Binds the views of the fragment_goal_achieved layout to typed final fields, so callers reach the
 * share button, the confetti view, the list, the toolbar and the nested screenshot-helper binding
 * without searching by id. Both inflate overloads end in bind. bind looks up each required child
 * in a fixed order and either builds the binding from all of them or throws, naming the first one
 * that is missing. The screenshot-helper child is wrapped at once in its own binding type, so this
 * class holds that binding rather than the bare view.
 */
package ru.calvovel.android.selvenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import ru.calvovel.android.selvenix.R;

public final class FragmentGoalAchievedBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button btnShareGoal;

    @NonNull
    public final KonfettiView konfetti;

    @NonNull
    public final RecyclerView recyclerViewGoalDestination;

    /**
     * Wraps the child found under the screenshotHelper id; the view itself is reached through this
     * nested binding, not through a field of this class.
     */
    @NonNull
    public final ScreenshotHelperBinding screenshotHelper;

    @NonNull
    public final Toolbar toolbarGoalDestination;

    public FragmentGoalAchievedBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnShareGoal,
                                       @NonNull KonfettiView konfetti, @NonNull RecyclerView recyclerViewGoalDestination,
                                       @NonNull ScreenshotHelperBinding screenshotHelper, @NonNull Toolbar toolbarGoalDestination) {
        this.rootView = rootView;
        this.btnShareGoal = btnShareGoal;
        this.konfetti = konfetti;
        this.recyclerViewGoalDestination = recyclerViewGoalDestination;
        this.screenshotHelper = screenshotHelper;
        this.toolbarGoalDestination = toolbarGoalDestination;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGoalAchievedBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the inflated root gets no layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGoalAchievedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the layout's own root, which
        // bind needs. With true it would return the parent instead. A given parent still supplies
        // layout params, and attaching is then done separately by addView.
        View root = inflater.inflate(R.layout.fragment_goal_achieved, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGoalAchievedBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.ViewIds.btnShareGoal;
            Button btnShareGoal = ViewBindings.findChildViewById(rootView, id);
            if (btnShareGoal == null) {
                break missingId;
            }

            id = R.ViewIds.konfetti;
            KonfettiView konfetti = ViewBindings.findChildViewById(rootView, id);
            if (konfetti == null) {
                break missingId;
            }

            id = R.ViewIds.recyclerViewGoalDestination;
            RecyclerView recyclerViewGoalDestination = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewGoalDestination == null) {
                break missingId;
            }

            id = R.ViewIds.screenshotHelper;
            View screenshotHelper = ViewBindings.findChildViewById(rootView, id);
            if (screenshotHelper == null) {
                break missingId;
            }
            // The nested binding is built as soon as its view is found, before the toolbar lookup,
            // so it is created only on the path where the earlier lookups all succeeded.
            ScreenshotHelperBinding binding_screenshotHelper = ScreenshotHelperBinding.bind(screenshotHelper);

            id = R.ViewIds.toolbarGoalDestination;
            Toolbar toolbarGoalDestination = ViewBindings.findChildViewById(rootView, id);
            if (toolbarGoalDestination == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout. Any other root type
            // fails here with a ClassCastException, not with the missing-view message.
            return new FragmentGoalAchievedBinding((ConstraintLayout) rootView, btnShareGoal, konfetti,
                    recyclerViewGoalDestination, binding_screenshotHelper, toolbarGoalDestination);
        }
        // id still holds the last id tried when the block is left. For example, if btnShareGoal
        // and konfetti are found but recyclerViewGoalDestination is not, the message carries the
        // resource name of the recyclerViewGoalDestination id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
