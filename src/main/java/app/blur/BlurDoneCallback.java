/*
 * Finishes a blur by showing its result. The blurred drawable becomes the background of the
 * composer's blurred view, and that view is added to the container, animated if requested and
 * reported to any listener.
 */
package app.blur;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

import ru.calvovel.android.core.ui.blur.BlurTask;
import ru.calvovel.android.core.ui.blur.Blurry;
import ru.calvovel.android.core.ui.blur.Helper;

public final class BlurDoneCallback implements BlurTask.Callback {
    public final Blurry.Composer composer;
    public final ViewGroup container;

    public BlurDoneCallback(Blurry.Composer composer, ViewGroup viewGroup) {
        this.composer = composer;
        this.container = viewGroup;
    }

    @Override
    public final void done(BitmapDrawable bitmapDrawable) {
        Blurry.Composer composer = this.composer;
        View view = composer.blurredView;
        Helper.setBackground(view, bitmapDrawable);
        // The view is added only after its background is set, and it must not already have a
        // parent, or addView throws.
        this.container.addView(view);
        if (composer.animate) {
            Helper.animate(view, composer.duration);
        }
        if (composer.listener != null) {
            composer.listener.onImageReady(bitmapDrawable);
        }
    }
}
