/*
 * Binds the fragment_my_books layout, whose root is a CoordinatorLayout, to typed fields for its
 * app bar, floating action button, TabLayout and FixedViewPager. Both inflate overloads end in
 * bind. bind requires all four children and, when one cannot be found, throws with that view's
 * resource name.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.views.FixedViewPager;

public final class FragmentMyBooksBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the view it is given to CoordinatorLayout, so a root of any
     * other type throws ClassCastException.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final FixedViewPager viewPager;

    public FragmentMyBooksBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBar, @NonNull FloatingActionButton fab,
            @NonNull TabLayout tabs, @NonNull FixedViewPager viewPager) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.fab = fab;
        this.tabs = tabs;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyBooksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyBooksBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is false here even when the caller asks for it, and the root is added below
        // with addView. The parent only supplies layout params, and it must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_my_books, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyBooksBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in this order and stop at the first null. id is set before each lookup
            // so the code after the block can report which view failed; if several are absent,
            // app_bar is reported first.
            id = R.id.app_bar;
            AppBarLayout appBar = rootView.findViewById(id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.fab;
            FloatingActionButton fab = rootView.findViewById(id);
            if (fab == null) {
                break missingId;
            }

            id = R.id.tabs;
            TabLayout tabs = rootView.findViewById(id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.viewPager;
            FixedViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            return new FragmentMyBooksBinding((CoordinatorLayout) rootView, appBar, fab, tabs,
                    viewPager);
        }
        // Reached only through a break. For example, a layout without a fab view leaves id at
        // R.id.fab, and the message ends with that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
