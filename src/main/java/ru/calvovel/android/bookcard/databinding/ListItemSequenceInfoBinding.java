/*
 * Binds the list_item_sequence_info layout, whose root is itself a TextView, so the holder keeps
 * that one view under two fields, rootView and textViewSequenceInfo. bind does no child lookup: it
 * checks the root for null, casts it and wraps it.
 */
package ru.calvovel.android.bookcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.bookcard.R;

public final class ListItemSequenceInfoBinding implements ViewBinding {

    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView textViewSequenceInfo;

    public ListItemSequenceInfoBinding(
        @NonNull TextView rootView,
        @NonNull TextView textViewSequenceInfo
    ) {
        this.rootView = rootView;
        this.textViewSequenceInfo = textViewSequenceInfo;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemSequenceInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemSequenceInfoBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // With attachToParent true the view is added by addView afterwards, which requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.list_item_sequence_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemSequenceInfoBinding bind(@NonNull View rootView) {
        // Explicit null check, so a null root fails with a NullPointerException whose message is
        // rootView, before any cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView throws ClassCastException here.
        TextView textViewSequenceInfo = (TextView) rootView;

        return new ListItemSequenceInfoBinding((TextView) rootView, textViewSequenceInfo);
    }
}
