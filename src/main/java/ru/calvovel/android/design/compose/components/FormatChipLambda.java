/*
 * Stores a modifier, a chip type and optional icon and text resource ids so that Compose can call
 * FormatChip again by invoking this Function2 with a Composer.
 */
package ru.calvovel.android.design.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FormatChipLambda implements Function2 {
    public final Modifier modifier;
    public final FormatChipType type;
    public final Integer iconRes;
    public final Integer textRes;
    public final int changedFlags;
    public final int defaultFlags;

    public FormatChipLambda(Modifier modifier, FormatChipType type, Integer iconRes, Integer textRes, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.type = type;
        this.iconRes = iconRes;
        this.textRes = textRes;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Both resource ids are boxed and may be null, and they are forwarded as is. The changed
        // argument is ignored in favour of the stored flags with bit 0 set (8 becomes 9) via
        // updateChangedFlags, followed by defaultFlags.
        FormatChipKt.FormatChip(this.modifier, this.type, this.iconRes, this.textRes, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
