/*
 * Hosts another fragment, named by class in the arguments, inside a full-screen layout with a
 * toolbar. The static factories pack the inner class name, its arguments, the title, and an
 * optional icon and title text appearance into this fragment's arguments. onCreate either finds
 * the inner fragment already attached under a tag kept across state saves, or builds a new one by
 * reflection. onCreateView inflates the layout, configures the toolbar through setupViews and
 * attaches the inner fragment to the content frame. Back presses are passed on to the inner
 * fragment when it is a BaseFragment.
 */
package ru.calvovel.android.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import java.lang.reflect.Constructor;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.baseui.fragments.BaseFragment;
import ru.calvovel.android.commons.utils.CommonsUtilsKt;

public class FullScreenPlaceholderFragment extends BaseFragment {

    /**
     * Key under which the inner fragment's tag is written to the saved state, so onCreate can find
     * the same child after the fragment is recreated.
     */
    public static final String FRAGMENT_TAG = "FullScreenPlaceholderFragment.TAG";

    public static final String EXTRA_KEY_ICON_RES_ID = "FullScreenPlaceholder.extras.iconId";
    public static final String EXTRA_KEY_TEXT_APPEARANCE_RES_ID = "FullScreenPlaceholder.extras.titleTextAppearanceId";
    public static final String EXTRA_KEY_TITLE = "FullScreenPlaceholder.extras.title";
    public static final String EXTRA_KEY_INNER_CLASS_NAME = "FullScreenPlaceholder.extras.innerClassName";
    public static final String EXTRA_KEY_INNER_EXTRAS = "FullScreenPlaceholder.extras.innerExtras";
    /**
     * Read from the inner extras, not from this fragment's own arguments, so a caller hides the
     * toolbar by putting this flag into innerExtras.
     */
    public static final String EXTRA_KEY_HIDE_TOOLBAR = "FullScreenPlaceholder.extras.hideToolbar";

    public Fragment innerFragment;
    /**
     * Built in onCreate as the inner class name, "@" and the hex hash code of this fragment, for
     * example "a.b.Foo@1f2e3d".
     */
    public String fragmentTag;
    public boolean hideToolbar;
    public Toolbar toolbar;

    public static FullScreenPlaceholderFragment newInstance(Class<? extends Fragment> innerClass,
                                                            @Nullable Bundle innerExtras,
                                                            @Nullable Integer iconResourceId,
                                                            String title) {
        // Same as the five-argument factory, with no title text appearance.
        return newInstance(innerClass, innerExtras, iconResourceId, title, null);
    }

    public static FullScreenPlaceholderFragment newInstance(Class<? extends Fragment> innerClass,
                                                            @Nullable Bundle innerExtras,
                                                            @Nullable Integer iconResourceId,
                                                            String title,
                                                            @Nullable Integer titleTextAppearanceId) {
        FullScreenPlaceholderFragment f = new FullScreenPlaceholderFragment();
        Bundle bundle = new Bundle();
        // When no icon is given the key is left out, and setupViews then reads 0 and uses the
        // default back arrow.
        if (iconResourceId != null) {
            bundle.putInt(EXTRA_KEY_ICON_RES_ID, iconResourceId);
        }
        bundle.putString(EXTRA_KEY_TITLE, title);
        // Only the class name is stored, so the inner class must be loadable by Class.forName and
        // must have a public no-argument constructor.
        String className = innerClass.getName();
        bundle.putString(EXTRA_KEY_INNER_CLASS_NAME, className);
        if (innerExtras != null) {
            bundle.putBundle(EXTRA_KEY_INNER_EXTRAS, innerExtras);
        }
        if (titleTextAppearanceId != null) {
            bundle.putInt(EXTRA_KEY_TEXT_APPEARANCE_RES_ID, titleTextAppearanceId);
        }
        f.setArguments(bundle);

        return f;
    }

    public Fragment getFragment() {
        return innerFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments == null) {
            throw new IllegalArgumentException("missing arguments");
        }

        String className = arguments.getString(EXTRA_KEY_INNER_CLASS_NAME);
        if (className == null) {
            throw new IllegalArgumentException("missing title argument");
        }

        Bundle innerArgs = arguments.getBundle(EXTRA_KEY_INNER_EXTRAS);
        // After a recreation, the tag saved by onSaveInstanceState is restored here before any
        // lookup.
        if (savedInstanceState != null && savedInstanceState.containsKey(FRAGMENT_TAG)) {
            fragmentTag = savedInstanceState.getString(FRAGMENT_TAG, null);
        }
        hideToolbar = innerArgs != null && innerArgs.getBoolean(EXTRA_KEY_HIDE_TOOLBAR, false);

        // A restored child fragment manager already holds the inner fragment under this tag, so it
        // is reused and a second copy is not created.
        if (!TextUtils.isEmpty(fragmentTag)) {
            innerFragment = getChildFragmentManager().findFragmentByTag(fragmentTag);
        }

        if (innerFragment != null) {
            return;
        }

        // Any failure here ends creation with a RuntimeException. It can be a class that is not
        // found, a constructor that is missing or not public, or a class that is not a Fragment (a
        // ClassCastException).
        try {
            Class<?> clz = Class.forName(className);

            Constructor<?> constructor = clz.getConstructor();
            Object obj = constructor.newInstance();
            Fragment fragment = (Fragment) obj;

            if (innerArgs != null) {
                fragment.setArguments(innerArgs);
            }
            innerFragment = fragment;
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }

        // The tag is only computed for a newly built inner fragment; a reused one keeps its
        // restored tag.
        fragmentTag = innerFragment.getClass().getName() + "@" + Integer.toHexString(hashCode());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = getParentView(inflater, container);
        setupViews(getArguments(), root);

        // The inner fragment is added only once; if the view is rebuilt while the child is still
        // attached, no duplicate transaction is committed.
        if (getChildFragmentManager().findFragmentByTag(fragmentTag) == null) {
            getChildFragmentManager().beginTransaction().add(R.id.content_frame, innerFragment,
                    fragmentTag).commit();
        }

        return root;
    }

    public View getParentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_fullscreen_placeholder, container, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(FRAGMENT_TAG, fragmentTag);
        super.onSaveInstanceState(outState);
    }

    /**
     * Depends on hideToolbar, which onCreate sets, so it must run after onCreate.
     */
    public void setupViews(Bundle arguments, View root) {
        if (arguments == null) {
            throw new IllegalArgumentException("missing arguments");
        }

        if (!arguments.containsKey(EXTRA_KEY_TITLE)) {
            throw new IllegalArgumentException("missing title argument");
        }

        toolbar = (Toolbar) root.findViewById(R.id.action_bar);
        if (hideToolbar) {
            toolbar.setVisibility(View.GONE);
            root.findViewById(R.id.app_bar_fullscreen_placeholder).setVisibility(View.GONE);
        }

        // getInt returns 0 when the icon key is absent, and that makes the check below pick the
        // default back arrow.
        Integer iconResourceId = arguments.getInt(EXTRA_KEY_ICON_RES_ID);
        String title = arguments.getString(EXTRA_KEY_TITLE);

        toolbar.setTitle(title);
        if (iconResourceId > 0) {
            toolbar.setNavigationIcon(CommonsUtilsKt.getRotateDrawable(getContext(), iconResourceId, getResources().getInteger(R.integer.locale_mirror_flip)));
        } else {
            toolbar.setNavigationIcon(CommonsUtilsKt.getRotateDrawable(getContext(), R.drawable.ic_ab_back, getResources().getInteger(R.integer.locale_mirror_flip)));
        }
        if (arguments.containsKey(EXTRA_KEY_TEXT_APPEARANCE_RES_ID)) {
            toolbar.setTitleTextAppearance(root.getContext(), arguments.getInt(EXTRA_KEY_TEXT_APPEARANCE_RES_ID));
        }
        // The navigation button runs the activity's back handling, which is how onBackPressed
        // below gets reached.
        toolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());
    }

    @Override
    public boolean onBackPressed() {
        // Returns the inner fragment's answer; false when it is not a BaseFragment, so that the
        // back press is not handled here.
        if (innerFragment instanceof BaseFragment) {
            BaseFragment baseFragment = (BaseFragment) innerFragment;
            return baseFragment.onBackPressed();
        }

        return false;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public Class<? extends Fragment> getFragmentClass() {
        // Null until onCreate has set the inner fragment.
        return innerFragment != null ? innerFragment.getClass() : null;
    }
}
