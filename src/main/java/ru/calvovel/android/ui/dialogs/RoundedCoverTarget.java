/*
 * Glide target for a book cover. It shows a loading view while the request runs, hides it when the
 * load is cleared or succeeds, and draws the loaded bitmap through RoundedBitmapDrawableFactory.
 */
package ru.calvovel.android.ui.dialogs;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

public final class RoundedCoverTarget extends BitmapImageViewTarget {
    public final FourBookDialog dialog;
    public final View loadingView;
    public final ImageView coverView;

    public RoundedCoverTarget(final FourBookDialog dialog, final ImageView targetView, final View loadingView, final ImageView coverView) {
        super(targetView);
        this.dialog = dialog;
        this.loadingView = loadingView;
        this.coverView = coverView;
    }

    @Override
    public final void onLoadCleared(final Drawable drawable) {
        this.loadingView.setVisibility(View.GONE);
        super.onLoadCleared(drawable);
    }

    @Override
    public final void onLoadStarted(final Drawable drawable) {
        this.loadingView.setVisibility(View.VISIBLE);
        super.onLoadStarted(drawable);
    }

    @Override
    public final void setResource(final Bitmap bitmap) {
        // A null bitmap or a detached dialog leaves the loading view visible and sets nothing; the
        // superclass is not called, so the drawable goes only to coverView.
        if (this.dialog.isAdded() && bitmap != null) {
            this.loadingView.setVisibility(View.GONE);
            // getResources needs an attached fragment, which the isAdded check above ensures.
            this.coverView.setImageDrawable(RoundedBitmapDrawableFactory.create(this.dialog.getResources(), bitmap));
        }
    }
}
