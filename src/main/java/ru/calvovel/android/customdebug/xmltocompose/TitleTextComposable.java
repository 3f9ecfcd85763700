/*
 * Keeps a title, a highlight switch and changed flags. Invoking it with a Composer calls TitleText
 * from XmlToComposeArtCellTitle with them, setting bit 0 of the flags.
 */
package ru.calvovel.android.customdebug.xmltocompose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleTextComposable implements Function2 {
    public final String $title;
    public final boolean $highlighted;
    public final int $$changed;

    public TitleTextComposable(String $title, boolean $highlighted, int $$changed) {
        this.$title = $title;
        this.$highlighted = $highlighted;
        this.$$changed = $$changed;
    }

    @Override
    public final Object invoke(Object $composer, Object changed) {
        Composer composer = (Composer) ($composer);
        ((Integer) (changed)).intValue();

        // Example: stored flags 6 reach TitleText as updateChangedFlags(7). The second invoke
        // argument is ignored apart from being unboxed.
        XmlToComposeArtCellTitleKt.TitleText($title, $highlighted, composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
        return Unit.INSTANCE;
    }
}
