/*
 * Re-runs FormatOptionKt.FormatOption with the modifier, text, text resource, checked state and
 * callback captured at construction, using whatever Composer invoke is handed. Each invoke unboxes
 * and ignores its Integer argument. It then sets the lowest bit of the stored $$changed and passes
 * $$default on unchanged.
 */
package ru.calvovel.android.recommendationssurvey.presentation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FormatOptionComposable implements Function2 {

    public final Modifier $modifier;

    public final String $text;

    public final int $textRes;

    public final boolean $checked;

    public final Function0 $onCheckedChange;

    public final int $$changed;

    public final int $$default;

    public FormatOptionComposable(Modifier modifier, String text, int textRes, boolean checked, Function0 onCheckedChange, int changed, int defaults) {
        this.$modifier = modifier;
        this.$text = text;
        this.$textRes = textRes;
        this.$checked = checked;
        this.$onCheckedChange = onCheckedChange;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing 1 sets only the lowest bit before updateChangedFlags runs: a stored 6 becomes 7,
        // and an already odd value is left as it is.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        FormatOptionKt.FormatOption(this.$modifier, this.$text, this.$textRes, this.$checked, this.$onCheckedChange, composer, updateChangedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
