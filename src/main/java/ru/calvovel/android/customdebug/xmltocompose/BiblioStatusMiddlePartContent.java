/*
 * Stores a BiblioStatus, a text, an enabled flag and a one-argument callback, and on invoke
 * replays XmlToComposeArtCellMiddlePartKt.BiblioStatusText with them and the supplied Composer.
 * The second invoke argument is cast to Integer, but only the stored flag becomes the changed
 * value, after bit 0 is set and it passes through updateChangedFlags.
 */
package ru.calvovel.android.customdebug.xmltocompose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.tiles.viewholder.model.BiblioStatus;

public final class BiblioStatusMiddlePartContent implements Function2 {
    public final Function1 callback;
    public final boolean enabled;
    public final String text;
    public final BiblioStatus biblioStatus;
    public final int $flag;

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        ((Integer) changedValue).intValue();
        Composer composer = (Composer) composerValue;
        BiblioStatus biblioStatus = this.biblioStatus;
        String text = this.text;
        boolean enabled = this.enabled;
        Function1 callback = this.callback;
        // The arguments follow the constructor's order, so swapping constructor parameters would
        // swap what BiblioStatusText receives.
        XmlToComposeArtCellMiddlePartKt.BiblioStatusText(biblioStatus, text, enabled, callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.$flag | 1));
        return Unit.INSTANCE;
    }

    public BiblioStatusMiddlePartContent(BiblioStatus biblioStatus, String text, boolean enabled, Function1 callback, int flag) {
        this.biblioStatus = biblioStatus;
        this.text = text;
        this.enabled = enabled;
        this.callback = callback;
        this.$flag = flag;
    }
}
