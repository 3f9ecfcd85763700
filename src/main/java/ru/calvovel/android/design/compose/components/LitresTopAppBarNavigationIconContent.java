/*
 * Draws the auto-mirrored filled ArrowBack icon, with content description "Navigation back", in
 * the tint set at construction; it skips the group when the Composer allows.
 */
package ru.calvovel.android.design.compose.components;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LitresTopAppBarNavigationIconContent implements Function2 {
    public final long $navigationIconTint;

    public LitresTopAppBarNavigationIconContent(long navigationIconTint) {
        this.$navigationIconTint = navigationIconTint;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The low two bits of changed decide the first argument: 2 yields false and permits
        // skipping, and any other pattern, such as 1, yields true.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1106384882, changed, -1, "ru.calvovel.android.design.compose.components.LitresTopAppBar.<anonymous>.<anonymous> (LitresTopAppBar.kt:60)");
            }
            // The auto-mirrored variant flips horizontally in right-to-left layouts.
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Navigation back", null, this.$navigationIconTint, composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps the previously composed icon in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
