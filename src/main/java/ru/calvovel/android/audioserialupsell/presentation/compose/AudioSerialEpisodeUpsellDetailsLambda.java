/*
 * Holds the arguments of one AudioSerialEpisodeUpsellOfferLayout call so the Compose runtime can
 * run that call again when its scope recomposes. The constructor stores the receiver scope, the
 * four display values, the cover, the two callbacks and the call's changed mask. invoke replays
 * them in the same order with the Composer it is handed.
 */
package ru.calvovel.android.audioserialupsell.presentation.compose;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.core.models.book.domain.ArtCover;

public final class AudioSerialEpisodeUpsellDetailsLambda implements Function2 {
    /**
     * Receiver scope passed first, so the replayed layout runs inside the same column.
     */
    public final ColumnScope columnScope;

    public final String title;

    public final String subtitle;

    public final String description;

    public final ArtCover cover;

    public final String priceText;

    public final String buttonText;

    public final Function0 primaryAction;

    public final Function0 secondaryAction;

    /**
     * Changed-bit mask from the original call, read only in invoke, where bit 0 is set.
     */
    public final int changed;

    public AudioSerialEpisodeUpsellDetailsLambda(ColumnScope columnScope, String str, String str2, String str3, ArtCover artCover, String str4, String str5, Function0 function0, Function0 function02, int i) {
        this.columnScope = columnScope;
        this.title = str;
        this.subtitle = str2;
        this.description = str3;
        this.cover = artCover;
        this.priceText = str4;
        this.buttonText = str5;
        this.primaryAction = function0;
        this.secondaryAction = function02;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        String str = this.title;
        String str2 = this.subtitle;
        String str3 = this.description;
        ArtCover artCover = this.cover;
        // Setting bit 0 forces the replayed call to run its body; for example, a stored mask of 6
        // becomes 7 before it goes through updateChangedFlags.
        AudioSerialEpisodeUpsellOfferKt.AudioSerialEpisodeUpsellOfferLayout(this.columnScope, str, str2, str3, artCover, this.priceText, this.buttonText, this.primaryAction, this.secondaryAction, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
