/*
 * Receives the result of a cover image load and, when a bitmap arrives, widens or narrows its card
 * so the cover keeps its proportions. It also puts the bitmap into the image view.
 */
package ru.calvovel.android.ui.adapters.holders;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import org.jetbrains.annotations.Nullable;

import ru.calvovel.android.commons.image.ImageLoaderListener;

public final class CoverLoadListener implements ImageLoaderListener {
    public final CardView cardView;
    public final int cardHeight;
    public final ImageView imageView;

    public CoverLoadListener(CardView cardView, int cardHeight, ImageView imageView) {
        this.cardView = cardView;
        this.cardHeight = cardHeight;
        this.imageView = imageView;
    }

    /**
     * The clear, fail and start callbacks do nothing, so after a failed load the card keeps its
     * current width.
     */
    @Override
    public final void onLoadCleared() {
    }

    @Override
    public final void onLoadFailed() {
    }

    @Override
    public final void onLoadStarted() {
    }

    @Override
    public final void onResourceReady(@Nullable Bitmap bitmap) {
        if (bitmap != null) {
            // Scale the card width to keep the cover's aspect ratio at the fixed card height
            cardView.getLayoutParams().width = (int) (((float) (bitmap.getWidth() * cardHeight)) / ((float) bitmap.getHeight()));
            // The modified params are assigned back so the card lays itself out again with the new
            // width.
            cardView.setLayoutParams(cardView.getLayoutParams());
            imageView.setImageBitmap(bitmap);
            imageView.requestLayout();
        }
    }
}
