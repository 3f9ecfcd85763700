/*
 * Captures every argument of one OneClickActionTile call, including a book id, click handler and
 * content slot. When Compose calls invoke with a Composer, it re-invokes the tile with those
 * values. The Integer argument is ignored; the stored changed mask is forwarded with bit 0 set and
 * the default mask unchanged.
 */
package ru.calvovel.android.checkout.parts.oneclickloader.presentation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OneClickActionTileContent implements Function2 {
    public final Function2 $content;
    public final int $$changed;
    public final int $$default;
    public final long $bookId;
    public final Function0 $onClick;
    public final String $subtitle;
    public final String $title;
    public final Modifier $modifier;

    /**
     * Parameter order differs from field order: the modifier comes before the two masks, the same
     * order they are passed back to the tile.
     */
    public OneClickActionTileContent(String str, long j, String str2, Function0 function0, Function2 function2, Modifier modifier, int i, int i2) {
        this.$title = str;
        this.$bookId = j;
        this.$subtitle = str2;
        this.$onClick = function0;
        this.$content = function2;
        this.$modifier = modifier;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        String str = this.$title;
        long j = this.$bookId;
        String str2 = this.$subtitle;
        Function0 function0 = this.$onClick;
        Function2 function2 = this.$content;
        Modifier modifier = this.$modifier;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // $$default tells the tile which optional parameters to fill with their defaults, so it is
        // passed through untouched while only the changed mask is adjusted.
        OneClickActionTileKt.OneClickActionTile_OadGlvw(str, j, str2, function0, function2, modifier, composer, updateChangedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
