/*
 * Gives typed access to a layout that is one TextView, kept only as rootView. inflate creates it
 * from its layout resource, optionally adds it to parent, and passes it to bind, which is also the
 * way to wrap a TextView inflated elsewhere.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;

public final class ItemBookSubscribedOnDraftReleaseBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    public ItemBookSubscribedOnDraftReleaseBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBookSubscribedOnDraftReleaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, so the root gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBookSubscribedOnDraftReleaseBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_book_subscribed_on_draft_release, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBookSubscribedOnDraftReleaseBinding bind(@NonNull View rootView) {
        // Checked before the cast, which would otherwise let null through and produce a binding
        // with a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemBookSubscribedOnDraftReleaseBinding((TextView) rootView);
    }
}
