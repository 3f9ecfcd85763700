/*
 * Keeps one DravaZoCard call's modifier, content, changed mask and defaults mask so that invoke
 * can replay the call with the current Composer.
 */
package ru.calvovel.android.dravazo.presentation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda that re-invokes DravaZoCard with the captured modifier, content and defaults
 * mask.
 */
public final /* synthetic */ class DravaZoCardLambda implements Function2 {
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ Function3 content;
    public final /* synthetic */ int changed;
    public final /* synthetic */ int defaults;

    public /* synthetic */ DravaZoCardLambda(Modifier modifier, Function3 function3, int i, int i2) {
        this.modifier = modifier;
        this.content = function3;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming int is ignored; the stored mask, with its lowest bit set and passed through
        // updateChangedFlags, goes to DravaZoCard, while defaults passes unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        DravaZoItemCommonsKt.DravaZoCard(this.modifier, this.content, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
