/*
 * Serves as an RxJava error action. When called with a Throwable, it passes the captured image
 * view, activity and layout, plus the navigation item's current selection state, to
 * BottomNavigationViewHelper.setDefaultProfileItemImage. The error's contents are never inspected.
 */
package ru.calvovel.android.ui.activities;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;

import ru.calvovel.android.utils.BottomNavigationViewHelper;

import rx.functions.Action1;

// On error, shows the default profile image in the bottom navigation item.
public final class DefaultProfileImageAction implements Action1 {
    public final ImageView imageView;
    public final BottomNavigationItemView itemView;
    public final FrameLayout layout;
    public final MainActivity activity;

    public DefaultProfileImageAction(ImageView imageView, MainActivity mainActivity, FrameLayout frameLayout, BottomNavigationItemView bottomNavigationItemView) {
        this.imageView = imageView;
        this.activity = mainActivity;
        this.layout = frameLayout;
        this.itemView = bottomNavigationItemView;
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        // Passing anything other than a Throwable makes this cast throw ClassCastException.
        Throwable error = (Throwable) obj;
        MainActivity.Companion companion = MainActivity.Companion;
        // Selection is read when the error arrives, not when the action is built.
        BottomNavigationViewHelper.setDefaultProfileItemImage(this.imageView, this.activity, this.layout, this.itemView.isSelected());
    }
}
