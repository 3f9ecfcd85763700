package app.core.common.ui.dialogs;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import timber.log.Timber;

/**
 * The four-book dialog could not load a book of the offer: the slot stops its progress and shows
 * the placeholder drawable.
 */
public final class FourBookRequestErrorCallback implements Runnable {

    private final View progress;
    private final ImageView image;
    private final Drawable placeholder;
    private final String artId;

    public FourBookRequestErrorCallback(View progress, ImageView image, Drawable placeholder, String artId) {
        this.progress = progress;
        this.image = image;
        this.placeholder = placeholder;
        this.artId = artId;
    }

    @Override
    public void run() {
        Timber.w("four book offer: unable to load book %s", artId);
        progress.setVisibility(View.GONE);
        image.setImageDrawable(placeholder);
    }
}
