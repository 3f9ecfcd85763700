/*
 * Binds the listitem_search_correction_card layout: a FrameLayout root with one required child,
 * tvCorrectInfo. The inflate overloads create the view without attaching it and add it to the
 * parent only when asked. They then pass it to bind, which looks up the child.
 */
package ru.calvovel.android.viewholders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.viewholders.R;

public final class ListitemSearchCorrectionCardBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final TextView tvCorrectInfo;

    public ListitemSearchCorrectionCardBinding(@NonNull FrameLayout frameLayout, @NonNull TextView textView) {
        this.rootView = frameLayout;
        this.tvCorrectInfo = textView;
    }

    @NonNull
    public static ListitemSearchCorrectionCardBinding bind(@NonNull View view) {
        int i = R.id.tvCorrectInfo;
        // findChildViewById searches the view's children for the id. If the layout lacks it, the
        // exception names the id by its resource name, for example one ending in tvCorrectInfo.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            return new ListitemSearchCorrectionCardBinding((FrameLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ListitemSearchCorrectionCardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ListitemSearchCorrectionCardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View v = layoutInflater.inflate(R.layout.listitem_search_correction_card, viewGroup, false);
        // The parent may be null only when the flag is false; the single-argument overload passes
        // null and false.
        if (z) {
            viewGroup.addView(v);
        }
        return bind(v);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
