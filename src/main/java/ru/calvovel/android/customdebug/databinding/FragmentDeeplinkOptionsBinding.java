/*
 * Gives typed access to the fragment_deeplink_options layout, a LinearLayout root holding one
 * RecyclerView for deeplink options. Either inflate overload builds the view and passes it to
 * bind, which finds the list by id and fails with its resource name when it is absent.
 */
package ru.calvovel.android.customdebug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.customdebug.R;

public final class FragmentDeeplinkOptionsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerViewDeeplinkOptions;

    /**
     * Parameter names differ from the fields: linearLayout becomes rootView and recyclerView
     * becomes recyclerViewDeeplinkOptions.
     */
    public FragmentDeeplinkOptionsBinding(@NonNull LinearLayout linearLayout,
            @NonNull RecyclerView recyclerView) {
        this.rootView = linearLayout;
        this.recyclerViewDeeplinkOptions = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }


    @NonNull
    public static FragmentDeeplinkOptionsBinding bind(@NonNull View view) {
        int id = R.Id.recyclerViewDeeplinkOptions;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            // The passed view is treated as the root and cast to LinearLayout; the list is a child
            // looked up within it.
            return new FragmentDeeplinkOptionsBinding((LinearLayout) view, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }


    @NonNull
    public static FragmentDeeplinkOptionsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }


    @NonNull
    public static FragmentDeeplinkOptionsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated without attaching; the view is added to the parent only when attachToParent is
        // true, then bound.
        View inflate = layoutInflater.inflate(R.layout.fragment_deeplink_options, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
