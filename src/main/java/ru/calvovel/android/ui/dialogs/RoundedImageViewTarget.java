/*
 * A Glide bitmap target that shows a progress view while a load runs and hides it when the load is
 * cleared or finishes. It wraps the loaded bitmap in a RoundedBitmapDrawable. Glide is bound to
 * the first ImageView, but the drawable is placed on the separate imageView field.
 */
package ru.calvovel.android.ui.dialogs;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

public final class RoundedImageViewTarget extends BitmapImageViewTarget {
    public final FourBookDialog dialog;
    public final View progressView;
    public final ImageView imageView;

    public RoundedImageViewTarget(FourBookDialog dialogFragment, ImageView view, View view2, ImageView view3) {
        super(view);
        this.dialog = dialogFragment;
        this.progressView = view2;
        this.imageView = view3;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        this.progressView.setVisibility(View.GONE);
        super.onLoadCleared(drawable);
    }

    @Override
    public final void onLoadStarted(Drawable drawable) {
        this.progressView.setVisibility(View.VISIBLE);
        super.onLoadStarted(drawable);
    }

    @Override
    public final void setResource(Bitmap bitmap) {
        // The drawable is built only while the dialog is added, since getResources on a detached
        // fragment throws. super.setResource is never called, so the raw bitmap is never set on
        // the bound view.
        if (this.dialog.isAdded() && bitmap != null) {
            this.progressView.setVisibility(View.GONE);
            RoundedBitmapDrawable create = RoundedBitmapDrawableFactory.create( this.dialog.getResources(), bitmap);
            this.imageView.setImageDrawable(create);
        }
    }
}
