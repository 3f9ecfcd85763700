/*
 * Restart callback for OneClickLoaderOrderCard. It stores the book model, position, card key,
 * modifier and both masks, then on invoke re-calls the card with them and the supplied Composer.
 * The Integer argument is ignored.
 */
package ru.calvovel.android.checkout.parts.oneclickloader.presentation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.checkout.parts.oneclickloader.presentation.viewmodel.OneClickLoaderBookUiModel;

public final class OneClickLoaderOrderCardContent implements Function2 {
    public final OneClickLoaderBookUiModel $book;
    public final String $cardKey;
    public final int $$changed;
    public final int $$default;
    public final Modifier $modifier;
    public final int $position;

    /**
     * i is the card position; i2 and i3 are the changed and default masks, in that order.
     */
    public OneClickLoaderOrderCardContent(OneClickLoaderBookUiModel oneClickLoaderBookUiModel, int i, String str, Modifier modifier, int i2, int i3) {
        this.$book = oneClickLoaderBookUiModel;
        this.$position = i;
        this.$cardKey = str;
        this.$modifier = modifier;
        this.$$changed = i2;
        this.$$default = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        OneClickLoaderBookUiModel oneClickLoaderBookUiModel = this.$book;
        int i = this.$position;
        String str = this.$cardKey;
        Modifier modifier = this.$modifier;
        float f = OneClickLoaderOrderCardKt.IconSize;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // Only the changed mask gets bit 0 set. The default mask is forwarded as stored, so
        // omitted parameters keep their defaults.
        OneClickLoaderOrderCardKt.OneClickLoaderOrderCard(oneClickLoaderBookUiModel, i, str, modifier, composer, updateChangedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
