/*
 * Gives typed access to a fragment layout made of a ConstraintLayout root holding a single
 * RecyclerView. Either inflate overload creates the layout and hands the new root to bind, or a
 * caller passes an already inflated view straight to bind. bind looks up the list by its id and
 * builds the binding only if that view is found. If it is missing, bind throws a
 * NullPointerException naming the view's resource.
 */
package ru.calvovel.android.bookcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.bookcard.R;

/**
 * References are fixed at construction and are final, so one binding stays tied to one inflated
 * view tree.
 */
public final class FragmentBookCardMainActionAndTrialDemoBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerMainActionAndTrialDemoItem;

    public FragmentBookCardMainActionAndTrialDemoBinding(@NonNull ConstraintLayout rootLayout,
                                               @NonNull RecyclerView recyclerMainActionAndTrialDemoItem) {
        this.rootLayout = rootLayout;
        this.recyclerMainActionAndTrialDemoItem = recyclerMainActionAndTrialDemoItem;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentBookCardMainActionAndTrialDemoBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so no parent layout params are applied and the returned root is
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBookCardMainActionAndTrialDemoBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        // false is always passed here, so the inflater returns the inflated root rather than
        // parent; parent only supplies layout params, and attaching happens just below when
        // requested. With attachToParent true, a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_book_card_main_action_and_trial_demo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static FragmentBookCardMainActionAndTrialDemoBinding bind(@NonNull View view) {
        int id = R.ViewIds.recyclerMainActionAndTrialDemoItem;
        RecyclerView recyclerMainActionAndTrialDemoItem = ViewBindings.findChildViewById(view, id);
        if (recyclerMainActionAndTrialDemoItem != null) {
            // The cast assumes the layout root is a ConstraintLayout; any other root type fails
            // here with a ClassCastException.
            return new FragmentBookCardMainActionAndTrialDemoBinding((ConstraintLayout) view, recyclerMainActionAndTrialDemoItem);
        }
        // getResourceName turns the numeric id into its full resource name, so the message reads
        // as a name rather than a number.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
