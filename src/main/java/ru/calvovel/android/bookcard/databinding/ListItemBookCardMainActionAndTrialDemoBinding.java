/*
 * Binds a book card list item layout: two MultiLabelButtons, a divider, a spacer and two text
 * views under a ConstraintLayout root. The inflate overloads create the layout and pass its root
 * to bind, and bind can also be called on a view inflated elsewhere. bind looks up the six
 * children in a fixed order and stops at the first one missing, throwing a NullPointerException
 * with that view's resource name. A binding therefore exists only when every child was found.
 */
package ru.calvovel.android.bookcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.bookcard.R;
import ru.calvovel.android.design.button.MultiLabelButton;

/**
 * Each field points into one inflated view tree and is set once by the constructor; the class only
 * hands views out and changes none of them.
 */
public final class ListItemBookCardMainActionAndTrialDemoBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MultiLabelButton buttonBookCardMainAction;
    @NonNull
    public final MultiLabelButton buttonBookCardTrial;
    @NonNull
    public final View divider;
    @NonNull
    public final Space spaceDiscount;
    @NonNull
    public final TextView textViewBookCardMainActionDiscount;
    @NonNull
    public final TextView title;

    /**
     * Stores the views as given without checking them; bind is the path that ensures they are
     * non-null and come from the same root.
     */
    public ListItemBookCardMainActionAndTrialDemoBinding(@NonNull ConstraintLayout rootLayout,
                                               @NonNull MultiLabelButton buttonBookCardMainAction,
                                               @NonNull MultiLabelButton buttonBookCardTrial,
                                               @NonNull View divider,
                                               @NonNull Space spaceDiscount,
                                               @NonNull TextView textViewBookCardMainActionDiscount,
                                               @NonNull TextView title) {
        this.rootLayout = rootLayout;
        this.buttonBookCardMainAction = buttonBookCardMainAction;
        this.buttonBookCardTrial = buttonBookCardTrial;
        this.divider = divider;
        this.spaceDiscount = spaceDiscount;
        this.textViewBookCardMainActionDiscount = textViewBookCardMainActionDiscount;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ListItemBookCardMainActionAndTrialDemoBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached item; with no parent, the inflater has no layout params to apply to
        // the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemBookCardMainActionAndTrialDemoBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        // false is passed even when attaching, so the inflater returns the item root instead of
        // the parent. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.list_item_book_card_main_action_and_trial_demo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ListItemBookCardMainActionAndTrialDemoBinding bind(@NonNull View view) {
        // id holds the last looked-up view id, reported if that view is missing
        int id = R.ViewIds.buttonBookCardMainAction;
        MultiLabelButton buttonBookCardMainAction = ViewBindings.findChildViewById(view, id);
        // The nested checks run in a fixed order: main action button, trial button, divider,
        // spacer, discount text, title. For example, if both buttons and the divider resolve but
        // spaceDiscount is absent, id still equals R.ViewIds.spaceDiscount when control falls
        // through to the throw.
        if (buttonBookCardMainAction != null) {
            id = R.ViewIds.buttonBookCardTrial;
            MultiLabelButton buttonBookCardTrial = ViewBindings.findChildViewById(view, id);
            if (buttonBookCardTrial != null) {
                id = R.ViewIds.divider;
                View divider = ViewBindings.findChildViewById(view, id);
                if (divider != null) {
                    id = R.ViewIds.spaceDiscount;
                    Space spaceDiscount = ViewBindings.findChildViewById(view, id);
                    if (spaceDiscount != null) {
                        id = R.ViewIds.textViewBookCardMainActionDiscount;
                        TextView textViewBookCardMainActionDiscount = ViewBindings.findChildViewById(view, id);
                        if (textViewBookCardMainActionDiscount != null) {
                            id = R.ViewIds.title;
                            TextView title = ViewBindings.findChildViewById(view, id);
                            if (title != null) {
                                // The root is cast only after all lookups pass, so a missing child
                                // is reported before a wrongly typed root would raise a
                                // ClassCastException.
                                return new ListItemBookCardMainActionAndTrialDemoBinding((ConstraintLayout) view,
                                        buttonBookCardMainAction,
                                        buttonBookCardTrial,
                                        divider,
                                        spaceDiscount,
                                        textViewBookCardMainActionDiscount,
                                        title
                                );
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returned null. The message names the first missing view, and
        // the views after it are never checked.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
