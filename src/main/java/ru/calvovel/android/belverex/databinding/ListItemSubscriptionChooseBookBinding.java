/*
 * Gives typed access to the views of the list_item_subscription_choose_book layout, whose root is
 * a CardView. inflate creates the layout and calls bind, which looks up three child views by ID.
 * If one is absent, bind throws a NullPointerException naming the first that is missing. Otherwise
 * it passes the found views, together with the root, to the constructor.
 */
package ru.calvovel.android.belverex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.belverex.R;

public final class ListItemSubscriptionChooseBookBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final TextView availableBooks;

    @NonNull
    public final MaterialButton chooseButton;

    @NonNull
    public final TextView tvSubscriptionRecommandationTitle;

    /**
     * The parameters come in a different order from the fields, with the root third and the button
     * last, so arguments match by position only; two are TextViews, so swapping them would compile
     * but mix up the fields.
     */
    public ListItemSubscriptionChooseBookBinding(@NonNull TextView availableBooks,
            @NonNull TextView tvSubscriptionRecommandationTitle, @NonNull CardView rootView,
            @NonNull MaterialButton chooseButton) {
        this.rootView = rootView;
        this.availableBooks = availableBooks;
        this.chooseButton = chooseButton;
        this.tvSubscriptionRecommandationTitle = tvSubscriptionRecommandationTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemSubscriptionChooseBookBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemSubscriptionChooseBookBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, is used here only for layout params; the view is added below,
        // which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.list_item_subscription_choose_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemSubscriptionChooseBookBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup so that after a break it holds the ID of the view that was
        // not found, which the code after this block turns into a name.
        missingId: {
            id = R.id.availableBooks;
            TextView availableBooks = ViewBindings.findChildViewById(rootView, id);
            if (availableBooks == null) {
                break missingId;
            }

            id = R.id.chooseButton;
            MaterialButton chooseButton = ViewBindings.findChildViewById(rootView, id);
            if (chooseButton == null) {
                break missingId;
            }

            id = R.id.tv_subscription_recommandation_title;
            TextView tvSubscriptionRecommandationTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubscriptionRecommandationTitle == null) {
                break missingId;
            }

            // Arguments follow the constructor's own order; the CardView cast throws
            // ClassCastException for any other root type.
            return new ListItemSubscriptionChooseBookBinding(availableBooks,
                    tvSubscriptionRecommandationTitle, (CardView) rootView, chooseButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
