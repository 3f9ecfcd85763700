/*
 * Calls TrailingIcon on the stored ExposedDropdownMenuDefaults with the stored expanded flag and
 * modifier whenever invoked with a Composer. It derives the change mask from changedFlags and
 * forwards extraFlags as stored.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TrailingIconLambda implements Function2 {
    public final ExposedDropdownMenuDefaults menuDefaults;
    public final boolean expanded;
    public final Modifier modifier;
    public final int changedFlags;
    public final int extraFlags;

    public TrailingIconLambda(ExposedDropdownMenuDefaults menuDefaults, boolean expanded, Modifier modifier, int changedFlags, int extraFlags) {
        this.menuDefaults = menuDefaults;
        this.expanded = expanded;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Only reads the singleton; TrailingIcon runs on the captured menuDefaults field instead.
        ExposedDropdownMenuDefaults exposedDropdownMenuDefaults = ExposedDropdownMenuDefaults.INSTANCE;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The Integer given to invoke plays no part, so a stored changedFlags of 0 goes in as
        // updateChangedFlags(1).
        this.menuDefaults.TrailingIcon(this.expanded, this.modifier, composer, updateChangedFlags, this.extraFlags);
        return Unit.INSTANCE;
    }
}
