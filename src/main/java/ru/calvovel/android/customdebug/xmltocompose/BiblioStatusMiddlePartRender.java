/*
 * Replays XmlToComposeArtCellMiddlePartKt.BiblioStatusText with a stored BiblioStatus, text,
 * enabled flag and callback whenever it is invoked with a Composer; the call and fields are the
 * same as in BiblioStatusMiddlePartContent. Changed flags come from the stored flag with bit 0
 * set, normalised by updateChangedFlags; the incoming Integer is only cast.
 */
package ru.calvovel.android.customdebug.xmltocompose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.tiles.viewholder.model.BiblioStatus;

public final class BiblioStatusMiddlePartRender implements Function2 {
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
        // The fields after biblioStatus are read through this local alias of this, so they hold
        // the same instance's values.
        BiblioStatusMiddlePartRender biblioStatusMiddlePartRender = this;
        String text = biblioStatusMiddlePartRender.text;
        boolean enabled = biblioStatusMiddlePartRender.enabled;
        Function1 callback = biblioStatusMiddlePartRender.callback;
        // The flag read here is the one given to the constructor, not the Integer passed to
        // invoke.
        XmlToComposeArtCellMiddlePartKt.BiblioStatusText(biblioStatus, text, enabled, callback, composer, RecomposeScopeImplKt.updateChangedFlags(biblioStatusMiddlePartRender.$flag | 1));
        return Unit.INSTANCE;
    }

    public BiblioStatusMiddlePartRender(BiblioStatus biblioStatus, String text, boolean enabled, Function1 callback, int flag) {
        this.biblioStatus = biblioStatus;
        this.text = text;
        this.enabled = enabled;
        this.callback = callback;
        this.$flag = flag;
    }
}
