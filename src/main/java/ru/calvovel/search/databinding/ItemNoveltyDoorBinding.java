/*
 * Binds the item_novelty_door layout, whose root is itself the ComposeView exposed as
 * noveltyEntryPointComposeView, so no child lookup is needed. inflate builds the view and
 * optionally attaches it, then bind checks the root and casts it.
 */
package ru.calvovel.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.search.R;

public final class ItemNoveltyDoorBinding implements ViewBinding {
    @NonNull
    public final ComposeView rootView;

    @NonNull
    public final ComposeView noveltyEntryPointComposeView;

    public ItemNoveltyDoorBinding(@NonNull ComposeView rootView, @NonNull ComposeView noveltyEntryPointComposeView) {
        this.rootView = rootView;
        this.noveltyEntryPointComposeView = noveltyEntryPointComposeView;
    }

    @Override
    @NonNull
    public ComposeView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNoveltyDoorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNoveltyDoorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_novelty_door, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNoveltyDoorBinding bind(@NonNull View rootView) {
        // A null root is reported as a NullPointerException with the message rootView, before any
        // cast is tried.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root and noveltyEntryPointComposeView are one object; a root that is not a
        // ComposeView throws ClassCastException here.
        ComposeView noveltyEntryPointComposeView = (ComposeView) rootView;

        return new ItemNoveltyDoorBinding((ComposeView) rootView, noveltyEntryPointComposeView);
    }
}
