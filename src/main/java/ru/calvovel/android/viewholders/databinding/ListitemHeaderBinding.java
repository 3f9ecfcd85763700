/*
 * Binds the listitem_header layout, whose root view is itself the title TextView, so rootView and
 * tvTitle always refer to the same object. The inflater never attaches the view itself; a true
 * flag adds it to the parent afterwards.
 */
package ru.calvovel.android.viewholders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.viewholders.R;

public final class ListitemHeaderBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;
    @NonNull
    public final TextView tvTitle;

    public ListitemHeaderBinding(@NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = textView;
        this.tvTitle = textView2;
    }

    @NonNull
    public static ListitemHeaderBinding bind(@NonNull View view) {
        // A null view is rejected with a NullPointerException naming rootView, while a root that
        // is not a TextView fails the cast instead.
        if (view != null) {
            return new ListitemHeaderBinding((TextView) view, (TextView) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ListitemHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ListitemHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View v = layoutInflater.inflate(R.layout.listitem_header, viewGroup, false);
        // With the flag true the parent must not be null, since addView is called on it directly.
        if (z) {
            viewGroup.addView(v);
        }
        return bind(v);
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }
}
