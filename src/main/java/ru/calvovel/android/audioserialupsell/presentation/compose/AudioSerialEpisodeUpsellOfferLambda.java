/*
 * Stores one AudioSerialEpisodeUpsellOffer call so the Compose runtime can replay it on
 * recomposition. The column scope, offer model, two callbacks and changed mask are kept, and
 * invoke passes them back with the Composer it receives.
 */
package ru.calvovel.android.audioserialupsell.presentation.compose;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.audioserialupsell.domain.model.AudioSerialEpisodeUpsellOffer;

public final class AudioSerialEpisodeUpsellOfferLambda implements Function2 {
    public final ColumnScope columnScope;

    public final AudioSerialEpisodeUpsellOffer offer;

    public final Function0 primaryAction;

    public final Function0 secondaryAction;

    public final int changed;

    public AudioSerialEpisodeUpsellOfferLambda(ColumnScope columnScope, AudioSerialEpisodeUpsellOffer audioSerialEpisodeUpsellOffer, Function0 function0, Function0 function02, int i) {
        this.columnScope = columnScope;
        this.offer = audioSerialEpisodeUpsellOffer;
        this.primaryAction = function0;
        this.secondaryAction = function02;
        this.changed = i;
    }

    /**
     * The first argument must be a Composer and the second an Integer, or the casts throw
     * ClassCastException. The Integer is only unboxed and its value is unused.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The mask is sent with bit 0 set, so a stored 2 arrives at updateChangedFlags as 3.
        AudioSerialEpisodeUpsellOfferKt.AudioSerialEpisodeUpsellOffer(this.columnScope, this.offer, this.primaryAction, this.secondaryAction, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
