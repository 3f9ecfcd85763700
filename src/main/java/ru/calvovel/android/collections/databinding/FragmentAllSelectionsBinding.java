/*
 * The fragment_all_selections layout has a RecyclerView as its root, so the binding's root and its
 * selectionList are one object. The two-argument inflate builds the view, adds it to the parent
 * when asked, and passes it to bind, which only checks for null and casts.
 */
package ru.calvovel.android.collections.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.collections.R;

public final class FragmentAllSelectionsBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rootView;

    @NonNull
    public final RecyclerView selectionList;

    /**
     * When the binding comes from bind, both arguments are the same RecyclerView instance.
     */
    public FragmentAllSelectionsBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView selectionList) {
        this.rootView = rootView;
        this.selectionList = selectionList;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAllSelectionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAllSelectionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // The parent is passed only so the root gets its layout params. With attachToRoot false
        // the inflater returns the layout root, not the parent. If attachToParent is true and the
        // parent is null, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_all_selections, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAllSelectionsBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup is done here: the root must itself be a RecyclerView, or this cast
        // throws ClassCastException.
        RecyclerView selectionList = (RecyclerView) rootView;

        return new FragmentAllSelectionsBinding((RecyclerView) rootView, selectionList);
    }
}
