/*
 * Binds the public_fragment_profile screen, rooted in a CoordinatorLayout, to 27 typed child
 * views. These include an app bar with toolbars, header and user images, user text views, buttons,
 * progress views and a reviews list. inflate builds the tree from the layout and passes its root
 * to bind. bind resolves every child by id in a fixed order and only then constructs the holder,
 * whose getRoot returns the CoordinatorLayout. Binding is all or nothing: the first missing id
 * ends the search and is reported by name in a NullPointerException.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.views.recycler.AutofitRecyclerView;

/**
 * An instance built through the public constructor skips every lookup and holds whatever views are
 * passed; only bind checks that each view exists.
 */
public final class PublicFragmentProfileBinding implements ViewBinding {
    
    /**
     * getRoot returns this same CoordinatorLayout, the view a caller places on screen.
     */
    @NonNull
    public final CoordinatorLayout root;
    
    @NonNull
    public final RelativeLayout backgroundPlaceholder;
    
    @NonNull
    public final AppBarLayout bar;
    
    /**
     * Typed as the AndroidX appcompat LinearLayoutCompat, so the view with id
     * blockedContainerLayout must be of that class for the cast in bind to pass.
     */
    @NonNull
    public final LinearLayoutCompat blockedContainerLayout;
    
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    
    @NonNull
    public final MaterialButton errorRetryBtn;
    
    @NonNull
    public final FrameLayout errorView;
    
    @NonNull
    public final ImageView headerContainerBackground;
    
    @NonNull
    public final ImageView image;
    
    @NonNull
    public final RelativeLayout mainInfoLayout;
    
    @NonNull
    public final TextView messageView;
    
    /**
     * Typed as the material progress bar library's MaterialProgressBar, so a plain ProgressBar
     * under purchase_progress would fail the cast in bind.
     */
    @NonNull
    public final MaterialProgressBar purchaseProgress;
    
    /**
     * Typed as the app's AutofitRecyclerView, so the view with id reviewsList must be of that
     * class for the cast in bind to pass.
     */
    @NonNull
    public final AutofitRecyclerView reviewsList;
    
    @NonNull
    public final MaterialButton showBlockedReviewsButton;
    
    @NonNull
    public final TextView subTitle;
    
    @NonNull
    public final MaterialButton subscribeButton;
    
    @NonNull
    public final FrameLayout subscriptionProgressLayout;
    
    @NonNull
    public final Toolbar toolbar;
    
    @NonNull
    public final TextView userFollowCountTextView;
    
    @NonNull
    public final LinearLayout userFollowLayout;
    
    @NonNull
    public final TextView userFollowersCountTextView;
    
    @NonNull
    public final LinearLayout userFollowersLayout;
    
    @NonNull
    public final RelativeLayout userIconLayout;
    
    @NonNull
    public final TextView userIconTextView;
    
    @NonNull
    public final TextView userNameTextView;
    
    @NonNull
    public final TextView userNicknameTextView;
    
    @NonNull
    public final ImageView userNoPicImage;
    
    @NonNull
    public final ImageView userPicImageView;
    
    /**
     * Stores the 28 views as passed, with no checks or lookups. bind is the path that guarantees
     * each argument is non-null. The argument order in bind's final call must match this parameter
     * list, since neighbouring parameters of the same type would be swapped without a compile
     * error.
     */
    public PublicFragmentProfileBinding(@NonNull CoordinatorLayout rootView,
            @NonNull RelativeLayout backgroundPlaceholder,
            @NonNull AppBarLayout bar,
            @NonNull LinearLayoutCompat blockedContainerLayout,
            @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull MaterialButton errorRetryBtn,
            @NonNull FrameLayout errorView,
            @NonNull ImageView headerContainerBackground,
            @NonNull ImageView image,
            @NonNull RelativeLayout mainInfoLayout,
            @NonNull TextView messageView,
            @NonNull MaterialProgressBar purchaseProgress,
            @NonNull AutofitRecyclerView reviewsList,
            @NonNull MaterialButton showBlockedReviewsButton,
            @NonNull TextView subTitle,
            @NonNull MaterialButton subscribeButton,
            @NonNull FrameLayout subscriptionProgressLayout,
            @NonNull Toolbar toolbar,
            @NonNull TextView userFollowCountTextView,
            @NonNull LinearLayout userFollowLayout,
            @NonNull TextView userFollowersCountTextView,
            @NonNull LinearLayout userFollowersLayout,
            @NonNull RelativeLayout userIconLayout,
            @NonNull TextView userIconTextView,
            @NonNull TextView userNameTextView,
            @NonNull TextView userNicknameTextView,
            @NonNull ImageView userNoPicImage,
            @NonNull ImageView userPicImageView) {
        this.root = rootView;
        this.backgroundPlaceholder = backgroundPlaceholder;
        this.bar = bar;
        this.blockedContainerLayout = blockedContainerLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.errorRetryBtn = errorRetryBtn;
        this.errorView = errorView;
        this.headerContainerBackground = headerContainerBackground;
        this.image = image;
        this.mainInfoLayout = mainInfoLayout;
        this.messageView = messageView;
        this.purchaseProgress = purchaseProgress;
        this.reviewsList = reviewsList;
        this.showBlockedReviewsButton = showBlockedReviewsButton;
        this.subTitle = subTitle;
        this.subscribeButton = subscribeButton;
        this.subscriptionProgressLayout = subscriptionProgressLayout;
        this.toolbar = toolbar;
        this.userFollowCountTextView = userFollowCountTextView;
        this.userFollowLayout = userFollowLayout;
        this.userFollowersCountTextView = userFollowersCountTextView;
        this.userFollowersLayout = userFollowersLayout;
        this.userIconLayout = userIconLayout;
        this.userIconTextView = userIconTextView;
        this.userNameTextView = userNameTextView;
        this.userNicknameTextView = userNicknameTextView;
        this.userNoPicImage = userNoPicImage;
        this.userPicImageView = userPicImageView;
    }
    
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }
    
    @NonNull
    public static PublicFragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static PublicFragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given only for layout parameters and is not attached here, so the inflater
        // returns the CoordinatorLayout itself instead of the parent.
        View root = inflater.inflate(R.layout.public_fragment_profile, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which needs a non-null parent; the root is
            // added after inflation, so bind still receives the CoordinatorLayout.
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static PublicFragmentProfileBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id for the error message.
        int id;
        // Every lookup that fails breaks out of this block with id set to the id it searched for;
        // the code after the block turns that id into the error.
        missingId:
        {
            // Each step stores the id first and then searches. The search walks the root's
            // children and their subtrees, so deeply nested views are found. When two views share
            // an id, the first match in child order wins.
            id = R.id.background_placeholder;
            // The result type is inferred from the variable, so a view with this id but of another
            // class throws ClassCastException here instead of yielding null.
            RelativeLayout backgroundPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (backgroundPlaceholder == null) {
                break missingId;
            }
            
            id = R.id.bar;
            AppBarLayout bar = ViewBindings.findChildViewById(rootView, id);
            if (bar == null) {
                break missingId;
            }
            
            // Field names follow the ids converted to camelCase; ids already written that way,
            // such as blockedContainerLayout and errorRetryBtn, keep their spelling.
            id = R.id.blockedContainerLayout;
            LinearLayoutCompat blockedContainerLayout = ViewBindings.findChildViewById(rootView, id);
            if (blockedContainerLayout == null) {
                break missingId;
            }
            
            id = R.id.collapsing_toolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }
            
            id = R.id.errorRetryBtn;
            MaterialButton errorRetryBtn = ViewBindings.findChildViewById(rootView, id);
            if (errorRetryBtn == null) {
                break missingId;
            }
            
            id = R.id.errorView;
            FrameLayout errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }
            
            id = R.id.header_container_background;
            ImageView headerContainerBackground = ViewBindings.findChildViewById(rootView, id);
            if (headerContainerBackground == null) {
                break missingId;
            }
            
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            
            id = R.id.main_info_layout;
            RelativeLayout mainInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainInfoLayout == null) {
                break missingId;
            }
            
            id = R.id.messageView;
            TextView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }
            
            id = R.id.purchase_progress;
            MaterialProgressBar purchaseProgress = ViewBindings.findChildViewById(rootView, id);
            if (purchaseProgress == null) {
                break missingId;
            }
            
            // The cast to AutofitRecyclerView happens on this assignment, so a plain RecyclerView
            // with this id would fail here and not at the null check.
            id = R.id.reviewsList;
            AutofitRecyclerView reviewsList = ViewBindings.findChildViewById(rootView, id);
            if (reviewsList == null) {
                break missingId;
            }
            
            id = R.id.showBlockedReviewsButton;
            MaterialButton showBlockedReviewsButton = ViewBindings.findChildViewById(rootView, id);
            if (showBlockedReviewsButton == null) {
                break missingId;
            }
            
            id = R.id.sub_title;
            TextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }
            
            id = R.id.subscribe_button;
            MaterialButton subscribeButton = ViewBindings.findChildViewById(rootView, id);
            if (subscribeButton == null) {
                break missingId;
            }
            
            id = R.id.subscription_progress_layout;
            FrameLayout subscriptionProgressLayout = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionProgressLayout == null) {
                break missingId;
            }
            
            // Toolbar here is the AndroidX appcompat class, not android.widget.Toolbar, so the
            // view with this id must be that class.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            
            id = R.id.user_follow_count_text_view;
            TextView userFollowCountTextView = ViewBindings.findChildViewById(rootView, id);
            if (userFollowCountTextView == null) {
                break missingId;
            }
            
            id = R.id.user_follow_layout;
            LinearLayout userFollowLayout = ViewBindings.findChildViewById(rootView, id);
            if (userFollowLayout == null) {
                break missingId;
            }
            
            id = R.id.user_followers_count_text_view;
            TextView userFollowersCountTextView = ViewBindings.findChildViewById(rootView, id);
            if (userFollowersCountTextView == null) {
                break missingId;
            }
            
            id = R.id.user_followers_layout;
            LinearLayout userFollowersLayout = ViewBindings.findChildViewById(rootView, id);
            if (userFollowersLayout == null) {
                break missingId;
            }
            
            id = R.id.user_icon_layout;
            RelativeLayout userIconLayout = ViewBindings.findChildViewById(rootView, id);
            if (userIconLayout == null) {
                break missingId;
            }
            
            id = R.id.user_icon_text_view;
            TextView userIconTextView = ViewBindings.findChildViewById(rootView, id);
            if (userIconTextView == null) {
                break missingId;
            }
            
            id = R.id.user_name_text_view;
            TextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (userNameTextView == null) {
                break missingId;
            }
            
            id = R.id.user_nickname_text_view;
            TextView userNicknameTextView = ViewBindings.findChildViewById(rootView, id);
            if (userNicknameTextView == null) {
                break missingId;
            }
            
            id = R.id.user_no_pic_image;
            ImageView userNoPicImage = ViewBindings.findChildViewById(rootView, id);
            if (userNoPicImage == null) {
                break missingId;
            }
            
            // This is the last lookup; getting past it means all 27 children were found.
            id = R.id.user_pic_image_view;
            ImageView userPicImageView = ViewBindings.findChildViewById(rootView, id);
            if (userPicImageView == null) {
                break missingId;
            }
            
            // The root is cast only now, after all lookups, so a root that is not a
            // CoordinatorLayout throws ClassCastException even when every child exists.
            return new PublicFragmentProfileBinding((CoordinatorLayout) rootView,
                    backgroundPlaceholder, bar, blockedContainerLayout, collapsingToolbar,
                    errorRetryBtn, errorView, headerContainerBackground, image, mainInfoLayout,
                    messageView, purchaseProgress, reviewsList, showBlockedReviewsButton, subTitle,
                    subscribeButton, subscriptionProgressLayout, toolbar, userFollowCountTextView,
                    userFollowLayout, userFollowersCountTextView, userFollowersLayout, userIconLayout,
                    userIconTextView, userNameTextView, userNicknameTextView, userNoPicImage,
                    userPicImageView);
        }
        // Reached only through a break, with id holding the failed lookup's id. For example, with
        // background_placeholder and bar present and blockedContainerLayout missing, the message
        // names blockedContainerLayout and none of the 24 later lookups run.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException signals that the layout lacks a required view; its message is the
        // fixed prefix followed by the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
