/*
 * Serves two composables through one Function2, chosen by the stored kind: 0 renders an art
 * content cell, and any other value a sequence detail info list. The callback field is shared by
 * both branches as their first function argument, while first and second are untyped and cast per
 * branch. Changed flags are worked out before the switch from the stored flag with bit 0 set.
 */
package ru.calvovel.android.customdebug.xmltocompose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

import ru.calvovel.android.sequence.ui.components.SequenceDetailInfoKt;
import ru.calvovel.android.tiles.viewholder.model.ArtContent;

public final class ArtCellSequenceLambda implements Function2 {
    public final int $flag;
    /**
     * Zero selects the art cell; every other value selects the sequence list.
     */
    public final int $kind;
    public final Object first;
    public final Function1 callback;
    public final Object second;

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        int kind = this.$kind;
        int flag = this.$flag;
        Object second = this.second;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(flag | 1);
        Composer composer = (Composer) composerValue;
        Object first = this.first;
        Function1 callback = this.callback;
        switch (kind) {
            case 0:
                ArtContent artContent = (ArtContent) first;
                // For the art cell, second must hold the Modifier, which goes after the callback
                // in the call.
                Modifier modifier = (Modifier) second;
                ((Integer) changedValue).intValue();
                XmlToComposeArtCellKt.artContentCell(artContent, callback, modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                ImmutableList immutableList = (ImmutableList) first;
                // For the list, second must hold a second Function1, which is passed after the
                // shared callback.
                Function1 secondCallback = (Function1) second;
                ((Integer) changedValue).intValue();
                SequenceDetailInfoKt.sequenceDetailInfoList(immutableList, callback, secondCallback, composer, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }

    public ArtCellSequenceLambda(int flag, int kind, Object first, Object second, Function1 callback) {
        this.$kind = kind;
        this.first = first;
        this.callback = callback;
        this.second = second;
        this.$flag = flag;
    }
}
