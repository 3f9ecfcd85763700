/*
 * Wraps the empty-bookmark-list layout, whose RelativeLayout root is also the emptyView. Because
 * there are no children to find, bind only checks for null and casts the root. inflate builds the
 * tree and forwards it to bind.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;

public final class ViewBookmarkListEmptyBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout emptyView;

    public ViewBookmarkListEmptyBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout emptyView) {
        this.rootView = rootView;
        this.emptyView = emptyView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBookmarkListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBookmarkListEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A true flag with a null parent throws a NullPointerException at addView, after
        // inflation.
        View root = inflater.inflate(R.layout.view_bookmark_list_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBookmarkListEmptyBinding bind(@NonNull View rootView) {
        // With no lookups there is no labeled block. The null check fails early with the parameter
        // name as its message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // emptyView and rootView are the same RelativeLayout. A root of any other type throws
        // ClassCastException here.
        RelativeLayout emptyView = (RelativeLayout) rootView;

        return new ViewBookmarkListEmptyBinding((RelativeLayout) rootView, emptyView);
    }
}
