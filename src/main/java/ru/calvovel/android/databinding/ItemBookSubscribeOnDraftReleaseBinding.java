/*
 * Wraps a layout whose root is a CenterIconButtonView and exposes only that root; no second field
 * is kept. inflate creates the view and passes it to bind, which null-checks it and casts it.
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

public final class ItemBookSubscribeOnDraftReleaseBinding implements ViewBinding {
    @NonNull
    public final CenterIconButtonView rootView;

    /**
     * Takes just the root, since bind looks up no children.
     */
    public ItemBookSubscribeOnDraftReleaseBinding(@NonNull CenterIconButtonView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public CenterIconButtonView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBookSubscribeOnDraftReleaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBookSubscribeOnDraftReleaseBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so adding is controlled by attachToParent alone; a true value
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_book_subscribe_on_draft_release, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBookSubscribeOnDraftReleaseBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException when the given view is not a CenterIconButtonView.
        return new ItemBookSubscribeOnDraftReleaseBinding((CenterIconButtonView) rootView);
    }
}
