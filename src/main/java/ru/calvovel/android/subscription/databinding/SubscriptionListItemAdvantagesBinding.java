/*
 * Gives typed access to the subscription_list_item_advantages layout: a FrameLayout root
 * containing one RecyclerView. inflate builds the layout and passes it to bind. bind looks the
 * RecyclerView up by id and throws a NullPointerException naming that id if it is absent.
 */
package ru.calvovel.android.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.subscription.R;

public final class SubscriptionListItemAdvantagesBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrameLayout;

    /**
     * The only child view this binding requires. It is found by id in bind.
     */
    @NonNull
    public final RecyclerView rvSubscriptionAdvantages;

    public SubscriptionListItemAdvantagesBinding(@NonNull FrameLayout rootFrameLayout,
                                                 @NonNull RecyclerView rvSubscriptionAdvantages) {
        this.rootFrameLayout = rootFrameLayout;
        this.rvSubscriptionAdvantages = rvSubscriptionAdvantages;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootFrameLayout;
    }

    @NonNull
    public static SubscriptionListItemAdvantagesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubscriptionListItemAdvantagesBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so that inflate returns the FrameLayout root itself rather than parent,
        // which bind then casts.
        View root = inflater
                .inflate(R.layout.subscription_list_item_advantages, parent, false);
        // parent is dereferenced here, so attachToParent set to true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubscriptionListItemAdvantagesBinding bind(@NonNull View rootView) {
        // The id of the first view that could not be found is reported in the exception.
        int id;
        // With a single required view, the labelled block only routes the one absent case to the
        // throw, with id still set.
        missingId:
        {
            id = R.id.rv_subscription_advantages;
            RecyclerView rvSubscriptionAdvantages = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvSubscriptionAdvantages == null) {
                break missingId;
            }

            // Throws ClassCastException if the view passed to bind is not a FrameLayout.
            return new SubscriptionListItemAdvantagesBinding((FrameLayout) rootView, rvSubscriptionAdvantages);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
