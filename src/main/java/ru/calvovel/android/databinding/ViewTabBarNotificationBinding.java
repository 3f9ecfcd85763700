/*
 * Wraps the view_tab_bar_notification layout, whose root is itself an ImageView with no child
 * lookups, in a binding. bind does no id search: it casts the root to ImageView and stores that
 * same object in both rootView and ivBottomBarBadgeNotification.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;

public final class ViewTabBarNotificationBinding implements ViewBinding {
    @NonNull
    public final ImageView rootView;

    @NonNull
    public final ImageView ivBottomBarBadgeNotification;

    public ViewTabBarNotificationBinding(@NonNull ImageView rootView,
            @NonNull ImageView ivBottomBarBadgeNotification) {
        this.rootView = rootView;
        this.ivBottomBarBadgeNotification = ivBottomBarBadgeNotification;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTabBarNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTabBarNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the ImageView itself comes back; a null parent with
        // attachToParent true would fail at addView.
        View root = inflater.inflate(R.layout.view_tab_bar_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTabBarNotificationBinding bind(@NonNull View rootView) {
        // Explicit check, since the @NonNull annotation alone does not stop a null argument at
        // runtime.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not an ImageView throws ClassCastException here.
        ImageView ivBottomBarBadgeNotification = (ImageView) rootView;

        return new ViewTabBarNotificationBinding((ImageView) rootView, ivBottomBarBadgeNotification);
    }
}
