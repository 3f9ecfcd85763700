/*
 * Wraps a layout whose root is a CenterIconButtonView, stored as rootView and again as
 * bookCardReadBySubscription. Both inflate overloads end in bind. The short overload passes a null
 * parent and false, so the button is created detached and without container layout params. bind
 * performs no child search, only a null check and a cast of the root.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.views.CenterIconButtonView;

public final class ItemBookReadByDomainSubscriptionBinding implements ViewBinding {
    @NonNull
    public final CenterIconButtonView rootView;

    /**
     * Same button as rootView, set from the one view that bind receives.
     */
    @NonNull
    public final CenterIconButtonView bookCardReadBySubscription;

    public ItemBookReadByDomainSubscriptionBinding(@NonNull CenterIconButtonView rootView,
                                                   @NonNull CenterIconButtonView bookCardReadBySubscription) {
        this.rootView = rootView;
        this.bookCardReadBySubscription = bookCardReadBySubscription;
    }

    @Override
    @NonNull
    public CenterIconButtonView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBookReadByDomainSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBookReadByDomainSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given, it supplies layout params for the root; the view is added to it
        // only on request, below.
        View root = inflater.inflate(R.layout.item_book_read_by_domain_subscription, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBookReadByDomainSubscriptionBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view passed in is not a CenterIconButtonView.
        CenterIconButtonView bookCardReadBySubscription = (CenterIconButtonView) rootView;

        return new ItemBookReadByDomainSubscriptionBinding((CenterIconButtonView) rootView, bookCardReadBySubscription);
    }
}
