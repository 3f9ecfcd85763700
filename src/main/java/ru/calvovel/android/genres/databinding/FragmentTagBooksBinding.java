/*
 * Binds the tag books screen from fragment_tag_books, a CoordinatorLayout holding a toolbar, an
 * app bar, tabs and a FixedViewPager. inflate creates the tree and passes it to bind, which checks
 * the four children in order and constructs the binding. getRoot returns the root, which also
 * fills fragmentTagBooksRoot. Unlike the other screens here, no child is wrapped in a nested
 * binding.
 */
package ru.calvovel.android.genres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import ru.calvovel.android.commons.views.FixedViewPager;
import ru.calvovel.android.genres.R;

public final class FragmentTagBooksBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final Toolbar actionBar;

    @NonNull
    public final AppBarLayout bar;

    @NonNull
    public final CoordinatorLayout fragmentTagBooksRoot;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final FixedViewPager viewPager;

    public FragmentTagBooksBinding(@NonNull CoordinatorLayout rootView, @NonNull Toolbar actionBar,
                                    @NonNull AppBarLayout bar, @NonNull CoordinatorLayout fragmentTagBooksRoot,
                                    @NonNull TabLayout tabs, @NonNull FixedViewPager viewPager) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.bar = bar;
        this.fragmentTagBooksRoot = fragmentTagBooksRoot;
        this.tabs = tabs;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTagBooksBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTagBooksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The root is inflated detached and added to parent only when asked, so parent may be null
        // only if attachToParent is false.
        View root = inflater.inflate(R.layout.fragment_tag_books, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTagBooksBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        // Breaking out of this block bypasses the return, so the code after it runs only when a
        // lookup failed.
        missingId:
        {
            id = R.id.action_bar;
            Toolbar actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar != null) {
                id = R.id.bar;
                AppBarLayout bar = ViewBindings.findChildViewById(rootView, id);
                if (bar != null) {
                    // The root is cast, not looked up, since it is the fragmentTagBooksRoot view.
                    // A root of another type throws ClassCastException.
                    CoordinatorLayout fragmentTagBooksRoot = (CoordinatorLayout) rootView;
                    id = R.id.tabs;
                    TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
                    if (tabs != null) {
                        id = R.id.viewPager;
                        FixedViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
                        if (viewPager != null) {
                            return new FragmentTagBooksBinding((CoordinatorLayout) rootView, actionBar, bar,
                                    fragmentTagBooksRoot, tabs, viewPager);
                        }
                    }
                }
            }
            break missingId;
        }
        // Example: if action_bar is present but bar is missing, id is R.id.bar and the exception
        // names that resource. tabs and viewPager are not checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
