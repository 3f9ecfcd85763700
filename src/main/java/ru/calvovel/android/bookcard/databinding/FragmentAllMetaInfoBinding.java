/*
 * Binds the fragment_all_meta_info layout, whose LinearLayout root holds a RecyclerView and a
 * plain View. Both children are required. bind resolves the recycler first and the view second,
 * returning the binding only when both are found, and otherwise throws a NullPointerException
 * naming the first missing id. The inflate overloads inflate the layout, optionally add it to a
 * parent, and then defer to bind.
 */
package ru.calvovel.android.bookcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.bookcard.R;

public final class FragmentAllMetaInfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RecyclerView rvMetaInfo;

    /**
     * Held as a plain View, so the layout may use any view class under this id without the
     * lookup's cast failing.
     */
    @NonNull
    public final View viewHandle;

    public FragmentAllMetaInfoBinding(@NonNull LinearLayout root,
                                      @NonNull RecyclerView rvMetaInfo,
                                      @NonNull View viewHandle) {
        this.root = root;
        this.rvMetaInfo = rvMetaInfo;
        this.viewHandle = viewHandle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentAllMetaInfoBinding bind(@NonNull View rootView) {
        int id;
        // Only two lookups share the labelled block; if rvMetaInfo is missing, viewHandle is never
        // searched, and id still equals R.id.rvMetaInfo when the block is left.
        missingId: {
            id = R.id.rvMetaInfo;
            RecyclerView rvMetaInfo = ViewBindings.findChildViewById(rootView, id);
            if (rvMetaInfo == null) {
                break missingId;
            }

            id = R.id.viewHandle;
            View viewHandle = ViewBindings.findChildViewById(rootView, id);
            if (viewHandle == null) {
                break missingId;
            }

            // The unchecked cast means the layout root must be a LinearLayout, or this line throws
            // ClassCastException after both children were found.
            return new FragmentAllMetaInfoBinding((LinearLayout) rootView, rvMetaInfo, viewHandle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentAllMetaInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAllMetaInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so that bind always receives the layout's own root; when
        // attachToParent is true, parent must be non-null for the addView call.
        View root = inflater.inflate(R.layout.fragment_all_meta_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
