/*
 * Shows another fragment, named by class in the arguments, inside a full-screen layout with a
 * toolbar. A newInstance overload packs the inner class name, its extras, the title, the icon and
 * optional style resources into the argument bundle. onCreate finds or builds the inner fragment
 * and gives it a tag; onCreateView inflates the layout, styles the toolbar through setupViews and
 * adds the inner fragment to the child container once. The tag is kept through onSaveInstanceState
 * so that after recreation the restored child is reused rather than added again. Back presses go
 * to the inner fragment when it is a BaseFragment.
 */
package ru.calvovel.android.commons.baseui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import java.lang.reflect.Constructor;

import ru.calvovel.android.commons.R;
import ru.calvovel.android.commons.baseui.toolbar.ToolbarHost;
import ru.calvovel.android.commons.databinding.FragmentFullscreenPlaceholderBinding;
import ru.calvovel.android.commons.utils.CommonsUtilsKt;

/**
 * Обертка для фрагмента с полноэкранным отображением
 */
public class FullScreenPlaceholderFragment extends BaseFragment implements ToolbarHost {
    /**
     * Read from the inner extras, not from this wrapper's own arguments, so the caller sets it in
     * the bundle passed as extras.
     */
    public static final String EXTRA_KEY_HIDE_TOOLBAR = "FullScreenPlaceholder.extras.hideToolbar";
    protected static final String EXTRA_KEY_TITLE = "FullScreenPlaceholder.extras.title";
    protected static final String EXTRA_KEY_INNER_CLASS_NAME = "FullScreenPlaceholder.extras.innerClassName";
    protected static final String EXTRA_KEY_INNER_EXTRAS = "FullScreenPlaceholder.extras.innerExtras";
    protected static final String EXTRA_KEY_TEXT_APPEARANCE_RES_ID = "FullScreenPlaceholder.extras.titleTextAppearanceId";
    protected static final String EXTRA_KEY_ICON_RES_ID = "FullScreenPlaceholder.extras.iconId";
    protected static final String EXTRA_KEY_ROOT_BACKGROUND_RES_ID = "FullScreenPlaceholder.extras.extra_key_root_background_res_id";
    /**
     * The caller puts this in the inner extras; newInstance copies it into the wrapper's
     * arguments, and setupViews uses it only when a root background is set.
     */
    public static final String EXTRA_KEY_APP_BAR_BOTTOM_LINE_DRAWABLE = "FullScreenPlaceholder.extras.extra_key_app_bar_bottom_line_drawable";
    public static final String FRAGMENT_TAG = "FullScreenPlaceholderFragment.TAG";

    public FragmentFullscreenPlaceholderBinding binding = null;

    /**
     * Null on a fresh instance until onCreate either restores it from saved state or builds it
     * from the inner class name.
     */
    public String fragmentTag;
    public boolean hideToolbar;
    public Fragment fragment;

    public static FullScreenPlaceholderFragment newInstance(Class<? extends Fragment> fragmentClass, @Nullable Bundle extras, @Nullable Integer iconResId, String title) {
        return newInstance(fragmentClass, extras, iconResId, title, null, null);
    }

    public static FullScreenPlaceholderFragment newInstance(Class<? extends Fragment> fragmentClass, @Nullable Bundle extras,
                                                            @Nullable Integer iconResId, String title, @Nullable Integer titleAppearanceResId) {
        return newInstance(fragmentClass, extras, iconResId, title, titleAppearanceResId, null);
    }

    /**
     * Nullable ints are stored only when non-null, so setupViews can test with containsKey whether
     * they were given. The extras bundle is stored nested and later becomes the inner fragment's
     * arguments.
     */
    public static FullScreenPlaceholderFragment newInstance(
            Class<? extends Fragment> fragmentClass,
            @Nullable Bundle extras,
            @Nullable Integer iconResId,
            String title, @Nullable
            Integer titleAppearanceResId,
            @Nullable Integer rootBackgroundResId
    ) {
        FullScreenPlaceholderFragment fullScreenPlaceholderFragment = new FullScreenPlaceholderFragment();
        Bundle bundle = new Bundle();
        if (iconResId != null)
            bundle.putInt(EXTRA_KEY_ICON_RES_ID, iconResId);
        bundle.putString(EXTRA_KEY_TITLE, title);
        // Only the class name is stored, because onCreate builds the fragment by reflection; the
        // class therefore needs a public no-argument constructor.
        bundle.putString(EXTRA_KEY_INNER_CLASS_NAME, fragmentClass.getName());
        if (extras != null) {
            bundle.putBundle(EXTRA_KEY_INNER_EXTRAS, extras);
            if (extras.containsKey(EXTRA_KEY_APP_BAR_BOTTOM_LINE_DRAWABLE)) {
                bundle.putInt(EXTRA_KEY_APP_BAR_BOTTOM_LINE_DRAWABLE, extras.getInt(EXTRA_KEY_APP_BAR_BOTTOM_LINE_DRAWABLE));
            }
        }
        if (titleAppearanceResId != null) {
            bundle.putInt(EXTRA_KEY_TEXT_APPEARANCE_RES_ID, titleAppearanceResId);
        }
        if (rootBackgroundResId != null) {
            bundle.putInt(EXTRA_KEY_ROOT_BACKGROUND_RES_ID, rootBackgroundResId);
        }

        fullScreenPlaceholderFragment.setArguments(bundle);
        return fullScreenPlaceholderFragment;
    }

    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before setupViews, which styles the views through it.
        final View view = getParentView(inflater, container);
        binding = FragmentFullscreenPlaceholderBinding.bind(view);
        setupViews(getArguments(), view);
        // After recreation the child fragment manager has already restored the child under this
        // tag, and adding it again would create a second copy.
        var innerFragment = getChildFragmentManager().findFragmentByTag(fragmentTag);
        if (innerFragment == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, fragment, fragmentTag).commit();
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        if (args == null) {
            throw new IllegalArgumentException("missing arguments");
        }
        final String className = args.getString(EXTRA_KEY_INNER_CLASS_NAME);
        if (className == null) {
            throw new IllegalArgumentException("missing title argument");
        }
        final Bundle innerExtras = args.getBundle(EXTRA_KEY_INNER_EXTRAS);

        // On recreation the fields start empty, so the tag saved in onSaveInstanceState is the
        // only link to the restored child.
        if (savedInstanceState != null && savedInstanceState.containsKey(FRAGMENT_TAG)) {
            fragmentTag = savedInstanceState.getString(FRAGMENT_TAG, null);
        }
        // Computed here, before onCreateView, because setupViews reads it to hide the toolbar and
        // app bar.
        hideToolbar = innerExtras != null && innerExtras.getBoolean(EXTRA_KEY_HIDE_TOOLBAR, false);
        if (!TextUtils.isEmpty(fragmentTag)) {
            fragment = getChildFragmentManager().findFragmentByTag(fragmentTag);
        }
        // A child found by tag keeps its restored state, so no new instance is built.
        if (fragment != null) return;
        // Any failure is wrapped in a RuntimeException: an unknown class name, a missing public
        // no-argument constructor, a constructor that throws, or a class that is not a Fragment
        // (ClassCastException).
        try {
            final Class<?> clazz = Class.forName(className);
            final Constructor<?> ctor = clazz.getConstructor();
            fragment = (Fragment) ctor.newInstance();
            if (innerExtras != null) {
                fragment.setArguments(innerExtras);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        // The tag is the inner class name plus this wrapper's hashCode in hex; a hashCode of 255,
        // for example, adds "@ff".
        fragmentTag = fragment.getClass().getName() + "@" + Integer.toHexString(hashCode());
    }

    @Override
    public boolean onBackPressed() {
        // Returns false when the inner fragment is not a BaseFragment, so the caller handles the
        // back press itself.
        return fragment instanceof BaseFragment && ((BaseFragment) fragment).onBackPressed();
    }

    /**
     * An override must inflate a layout with the views that
     * FragmentFullscreenPlaceholderBinding.bind expects, or onCreateView fails.
     */
    public View getParentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_fullscreen_placeholder, container, false);
    }

    /**
     * Needs the binding set and hideToolbar computed, so it only works when called from
     * onCreateView after bind.
     */
    public void setupViews(Bundle bundle, View view) {
        if (bundle == null) {
            throw new IllegalArgumentException("missing arguments");
        }

        if (!bundle.containsKey(EXTRA_KEY_TITLE)) {
            throw new IllegalArgumentException("missing title argument");
        }
        if (hideToolbar) {
            binding.actionBar.setVisibility(View.GONE);
            binding.appBarFullscreenPlaceholder.setVisibility(View.GONE);
        }

        // getInt returns 0 when no icon was passed, which falls to the default back icon; both
        // icons are rotated by the integer resource locale_mirror_flip.
        final int iconResId = bundle.getInt(EXTRA_KEY_ICON_RES_ID);
        binding.actionBar.setTitle(bundle.getString(EXTRA_KEY_TITLE));
        if (iconResId > 0) {
            binding.actionBar.setNavigationIcon(CommonsUtilsKt.getRotateDrawable(getContext(), iconResId, getResources().getInteger(R.integer.locale_mirror_flip)));
        } else {
            binding.actionBar.setNavigationIcon(CommonsUtilsKt.getRotateDrawable(getContext(), R.drawable.ic_ab_back, getResources().getInteger(R.integer.locale_mirror_flip)));
        }
        if (bundle.containsKey(EXTRA_KEY_TEXT_APPEARANCE_RES_ID)) {
            binding.actionBar.setTitleTextAppearance(view.getContext(), bundle.getInt(EXTRA_KEY_TEXT_APPEARANCE_RES_ID));
        }
        // With a root background the toolbar and app bar become transparent and flat, the app bar
        // gets a bottom-line drawable (bg_bottom_line_gray when none was copied from the extras),
        // and the navigation icon chosen above is replaced.
        if (getArguments().containsKey(EXTRA_KEY_ROOT_BACKGROUND_RES_ID)) {
            view.setBackground(VectorDrawableCompat.create(getResources(), getArguments().getInt(EXTRA_KEY_ROOT_BACKGROUND_RES_ID), getContext().getTheme()));
            binding.actionBar.setBackgroundColor(ContextCompat.getColor(getContext(), ru.calvovel.android.design.R.color.transparent));
            binding.appBarFullscreenPlaceholder.setBackgroundColor(ContextCompat.getColor(getContext(), ru.calvovel.android.design.R.color.transparent));
            binding.actionBar.setElevation(0);
            binding.appBarFullscreenPlaceholder.setElevation(0);
            // Removing the outline provider drops the shadow that elevation alone would still
            // cast.
            binding.appBarFullscreenPlaceholder.setOutlineProvider(null);
            int bgAppBarResId = getArguments().getInt(EXTRA_KEY_APP_BAR_BOTTOM_LINE_DRAWABLE, R.drawable.bg_bottom_line_gray);
            binding.appBarFullscreenPlaceholder.setBackground(ContextCompat.getDrawable(getContext(), bgAppBarResId));
            binding.actionBar.setTitleTextColor(ContextCompat.getColor(getContext(), ru.calvovel.android.design.R.color.white));
            binding.actionBar.setNavigationIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_back_arrow_gray));
        }
        // The navigation button calls the activity's back handling rather than this fragment's
        // onBackPressed directly.
        binding.actionBar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());
    }

    public Class<? extends Fragment> getFragmentClass() {
        // Null until onCreate has set the inner fragment.
        return fragment != null ? fragment.getClass() : null;
    }

    @NonNull
    @Override
    public Toolbar getScreenToolbar() {
        // Valid only between onCreateView and onDestroyView, while the binding is non-null.
        return binding.actionBar;
    }

    @Override
    public void onDestroyView() {
        // The fragment can outlive its view, so the binding is cleared to avoid holding destroyed
        // views.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved so that onCreate can find the restored child by the same tag.
        outState.putString(FRAGMENT_TAG, fragmentTag);
        super.onSaveInstanceState(outState);
    }
}
