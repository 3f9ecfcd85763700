/*
 * View binding for the list item layout, whose LinearLayoutCompat root doubles as the list
 * container field. inflate() inflates without attaching, optionally adds the view to the parent,
 * and hands it to bind().
 */
package ru.calvovel.android.editorjskit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.editorjskit.R;

public final class ItemListBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootView;

    /**
     * Same object as rootView; no child lookup is done.
     */
    @NonNull
    public final LinearLayoutCompat llListContainer;

    public ItemListBinding(@NonNull LinearLayoutCompat rootView, @NonNull LinearLayoutCompat llListContainer) {
        this.rootView = rootView;
        this.llListContainer = llListContainer;
    }

    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemListBinding inflate(@NonNull LayoutInflater inflater) {
        return ItemListBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, since addView is called on it after
        // inflation.
        View root = inflater.inflate(R.layout.item_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ItemListBinding.bind(root);
    }

    @NonNull
    public static ItemListBinding bind(@NonNull View rootView) {
        // A null root gives a NullPointerException named rootView; a root of another type fails
        // the cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            LinearLayoutCompat llListContainer = (LinearLayoutCompat) rootView;
            return new ItemListBinding(llListContainer, llListContainer);
        }
    }
}
