/*
 * Wraps a layout whose single view is a CenterIconButtonView root, published as rootView and
 * bookRequest. Both inflate overloads funnel into bind, which is also how an already inflated
 * button is wrapped; bind only null-checks and casts.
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

public final class ItemBookRequestBinding implements ViewBinding {
    @NonNull
    public final CenterIconButtonView rootView;

    /**
     * Same object as rootView, assigned from the one view that bind receives.
     */
    @NonNull
    public final CenterIconButtonView bookRequest;

    public ItemBookRequestBinding(@NonNull CenterIconButtonView rootView,
                                  @NonNull CenterIconButtonView bookRequest) {
        this.rootView = rootView;
        this.bookRequest = bookRequest;
    }

    @Override
    @NonNull
    public CenterIconButtonView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBookRequestBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the button detached; the caller adds it to a container later if needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBookRequestBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_book_request, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBookRequestBinding bind(@NonNull View rootView) {
        // Without this check the cast would accept null, and a binding with a null root would be
        // returned.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        CenterIconButtonView bookRequest = (CenterIconButtonView) rootView;

        return new ItemBookRequestBinding((CenterIconButtonView) rootView, bookRequest);
    }
}
