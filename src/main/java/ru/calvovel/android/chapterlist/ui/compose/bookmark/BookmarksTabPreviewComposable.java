/*
 * Runs one of two composables chosen by kind. Kind 0 draws the bookmarks tab preview, with the
 * lowest bit of the mask set and the mask passed through updateChangedFlags. Any other kind calls
 * updatePreview from the player timer and speed control view and returns whatever that returns.
 */
package ru.calvovel.android.chapterlist.ui.compose.bookmark;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.playerx.ui.player.compose.components.player.PlayerTimerAndSpeedControlViewKt;

public final class BookmarksTabPreviewComposable implements Function2 {

    // 0: bookmarks tab preview, otherwise: player timer and speed control
    public final int kind;

    public final int changed;

    /**
     * The mask comes first and the kind second, the reverse of the field order; swapping the two
     * would select the wrong branch.
     */
    public BookmarksTabPreviewComposable(int i, int i2) {
        this.kind = i2;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        Integer integer = (Integer) obj2;
        switch (kind) {
            case 0:
                integer.intValue();
                BookmarksTabLayoutKt.BookmarksTabLayoutPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                // This branch unboxes the Integer and passes it on. The stored mask goes through
                // as is, without the lowest bit set and without updateChangedFlags.
                int iIntValue = integer;
                return PlayerTimerAndSpeedControlViewKt.updatePreview(this.changed, composer, iIntValue);
        }
    }
}
