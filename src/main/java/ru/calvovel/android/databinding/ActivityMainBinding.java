/*
 * Binds the activity_main layout: plain views, a constraint barrier, bottom navigation, a
 * coordinator fragment container, and three child views wrapped in their own binding classes. bind
 * walks twelve child ids in a fixed order, binds each wrapped child as soon as its view is found,
 * and throws on the first missing id. inflate creates the root and delegates to bind. getRoot
 * hands back the ConstraintLayout root, which is also stored as rootLayout.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ru.calvovel.android.R;
import ru.calvovel.android.playerx.databinding.HelperFragmentMiniPlayerBinding;

public final class ActivityMainBinding implements ViewBinding {

    /**
     * This and the miniArtBlock and miniPlayer fields are built by calling each binding type's own
     * bind on the child view found under this root, so their inner fields come from those calls.
     */
    @NonNull
    public final ItemAlertOfflineModeBinding alertOfflineMode;

    @NonNull
    public final FrameLayout animationContainer;

    @NonNull
    public final Barrier auxBarrierMainActivity;

    @NonNull
    public final FrameLayout blockMiniReaderPlayer;

    @NonNull
    public final View bottomBarShadow;

    @NonNull
    public final View bottomBarShadowSticky;

    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final CoordinatorLayout fragmentContainer;

    @NonNull
    public final ImageView image;

    @NonNull
    public final HelperMiniArtBlockBinding miniArtBlock;

    @NonNull
    public final HelperFragmentMiniPlayerBinding miniPlayer;

    @NonNull
    public final FrameLayout rlHideAdsContainerMainActivity;

    /**
     * rootLayout and rootView are the same object, because bind passes the view cast to
     * ConstraintLayout for both.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout rootView;

    public ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ItemAlertOfflineModeBinding alertOfflineMode, @NonNull FrameLayout animationContainer, @NonNull Barrier auxBarrierMainActivity, @NonNull FrameLayout blockMiniReaderPlayer, @NonNull View bottomBarShadow, @NonNull View bottomBarShadowSticky, @NonNull BottomNavigationView bottomNavigation, @NonNull CoordinatorLayout fragmentContainer, @NonNull ImageView image, @NonNull HelperMiniArtBlockBinding miniArtBlock, @NonNull HelperFragmentMiniPlayerBinding miniPlayer, @NonNull FrameLayout rlHideAdsContainerMainActivity, @NonNull ConstraintLayout rootLayout) {
        this.rootView = rootView;
        this.alertOfflineMode = alertOfflineMode;
        this.animationContainer = animationContainer;
        this.auxBarrierMainActivity = auxBarrierMainActivity;
        this.blockMiniReaderPlayer = blockMiniReaderPlayer;
        this.bottomBarShadow = bottomBarShadow;
        this.bottomBarShadowSticky = bottomBarShadowSticky;
        this.bottomNavigation = bottomNavigation;
        this.fragmentContainer = fragmentContainer;
        this.image = image;
        this.miniArtBlock = miniArtBlock;
        this.miniPlayer = miniPlayer;
        this.rlHideAdsContainerMainActivity = rlHideAdsContainerMainActivity;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        // Declared ahead because both are assigned inside if conditions, at the sticky-shadow and
        // mini-art checks.
        View bottomBarShadowSticky;
        View miniArtBlockView;
        int resId = R.ViewIds.alertOfflineMode;
        View alertOfflineModeView = ViewBindings.findChildViewById(view, resId);
        if (alertOfflineModeView != null) {
            // The alert child is bound right after it is found, before later siblings are checked.
            // If that nested bind throws, it does so before a missing later view such as
            // animation_container would be reported.
            ItemAlertOfflineModeBinding alertOfflineModeBinding = ItemAlertOfflineModeBinding.bind(alertOfflineModeView);
            resId = R.ViewIds.animation_container;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, resId);
            if (frameLayout != null) {
                resId = R.ViewIds.aux_barrier_main_activity;
                Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, resId);
                if (barrier != null) {
                    resId = R.ViewIds.blockMiniReaderPlayer;
                    FrameLayout blockMiniReaderPlayer = (FrameLayout) ViewBindings.findChildViewById(view, resId);
                    if (blockMiniReaderPlayer != null) {
                        resId = R.ViewIds.bottom_bar_shadow;
                        View bottomBarShadow = ViewBindings.findChildViewById(view, resId);
                        // resId is updated inside the condition before the sticky-shadow lookup.
                        // If bottomBarShadow exists but the sticky one does not, the error names
                        // bottom_bar_shadow_sticky. If bottomBarShadow is absent, short-circuiting
                        // leaves resId at bottom_bar_shadow.
                        if (bottomBarShadow != null && (bottomBarShadowSticky = ViewBindings.findChildViewById(view, (resId = R.ViewIds.bottom_bar_shadow_sticky))) != null) {
                            resId = R.ViewIds.bottom_navigation;
                            BottomNavigationView bottomNavigationView = (BottomNavigationView) ViewBindings.findChildViewById(view, resId);
                            if (bottomNavigationView != null) {
                                resId = R.ViewIds.fragment_container;
                                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(view, resId);
                                if (coordinatorLayout != null) {
                                    resId = R.ViewIds.image;
                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, resId);
                                    // Same pattern: image and miniArtBlock share one condition,
                                    // and resId switches to miniArtBlock only after image is
                                    // found.
                                    if (imageView != null && (miniArtBlockView = ViewBindings.findChildViewById(view, (resId = R.ViewIds.miniArtBlock))) != null) {
                                        HelperMiniArtBlockBinding miniArtBlockBinding = HelperMiniArtBlockBinding.bind(miniArtBlockView);
                                        resId = R.ViewIds.miniPlayer;
                                        View miniPlayerView = ViewBindings.findChildViewById(view, resId);
                                        if (miniPlayerView != null) {
                                            // The mini-player binding type comes from the playerx
                                            // module and is bound on the view found here.
                                            HelperFragmentMiniPlayerBinding miniPlayerBinding = HelperFragmentMiniPlayerBinding.bind(miniPlayerView);
                                            resId = R.ViewIds.rl_hide_ads_container_main_activity;
                                            FrameLayout rlHideAdsContainer = (FrameLayout) ViewBindings.findChildViewById(view, resId);
                                            if (rlHideAdsContainer != null) {
                                                // Same view object as the first constructor
                                                // argument; it fills rootLayout.
                                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                                return new ActivityMainBinding((ConstraintLayout) view, alertOfflineModeBinding, frameLayout, barrier, blockMiniReaderPlayer, bottomBarShadow, bottomBarShadowSticky, bottomNavigationView, coordinatorLayout, imageView, miniArtBlockBinding, miniPlayerBinding, rlHideAdsContainer, constraintLayout);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null in the chain falls through to here. With twelve required ids, resId names the
        // first one missing in lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root that bind casts. addView
        // then attaches it when attachToParent is true, which needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.activity_main, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
