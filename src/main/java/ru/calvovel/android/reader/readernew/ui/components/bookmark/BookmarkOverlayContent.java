/*
 * Restart lambda for BookmarkOverlay that holds the click callback, the visible and selected flags
 * and the changed word, and replays the overlay call with exactly these values whenever it is
 * invoked.
 */
package ru.calvovel.android.reader.readernew.ui.components.bookmark;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BookmarkOverlayContent implements Function2 {
    public final Function0 onClick;
    public final boolean visible;
    public final boolean selected;
    public final int changed;

    public BookmarkOverlayContent(Function0 onClick, boolean visible, boolean selected, int changed) {
        this.onClick = onClick;
        this.visible = visible;
        this.selected = selected;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // The incoming changedArg is dropped. Bit 0 is ORed into the captured changed word and
        // normalised by updateChangedFlags, and the two flags are passed in their captured order.
        BookmarkOverlayKt.BookmarkOverlay(this.onClick, this.visible, this.selected, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
