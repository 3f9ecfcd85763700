/*
 * Gives a view an outline taken from a marker drawable's path, so shadows and clipping follow the
 * marker shape instead of the view bounds.
 */
package app.outline;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import org.adw.library.widgets.discreteseekbar.internal.drawable.MarkerDrawable;

public final class MarkerOutlineProvider extends ViewOutlineProvider {
    public final MarkerDrawable markerDrawable;

    public MarkerOutlineProvider(MarkerDrawable markerDrawable) {
        this.markerDrawable = markerDrawable;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        // The path is read again on every call, so the outline follows the drawable's current
        // shape.
        outline.setConvexPath(this.markerDrawable.getPath());
    }
}
