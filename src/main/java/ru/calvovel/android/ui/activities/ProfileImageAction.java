/*
 * Error handler for an RxJava subscription that shows the default profile image on the bottom
 * navigation's profile item, whatever the Throwable is. It keeps the image view, activity, frame
 * and navigation item it was built with, so the fallback lands on the same views that the failed
 * load was meant for.
 */
package ru.calvovel.android.ui.activities;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;

import ru.calvovel.android.utils.BottomNavigationViewHelper;

import rx.functions.Action1;

public final class ProfileImageAction implements Action1 {

    public final ImageView imageView;

    public final MainActivity activity;

    public final FrameLayout frameLayout;

    public final BottomNavigationItemView itemView;

    public ProfileImageAction(ImageView imageView, MainActivity mainActivity, FrameLayout frameLayout, BottomNavigationItemView bottomNavigationItemView) {
        this.imageView = imageView;
        this.activity = mainActivity;
        this.frameLayout = frameLayout;
        this.itemView = bottomNavigationItemView;
    }

    @Override
    public final void call(Object obj) {
        Throwable error = (Throwable) obj;
        MainActivity.Companion companion = MainActivity.Companion;
        // The selected flag is read when the error arrives, so the default image matches the
        // item's state at that moment.
        BottomNavigationViewHelper.setDefaultProfileItemImage(this.imageView, this.activity, this.frameLayout, this.itemView.isSelected());
    }
}
