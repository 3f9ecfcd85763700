/*
 * Draws the filled Close icon, with content description "Close", in the tint given at
 * construction, unless the Composer lets the group be skipped.
 */
package ru.calvovel.android.design.compose.components;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LitresTopAppBarCloseIconContent implements Function2 {
    public final long $navigationIconTint;

    public LitresTopAppBarCloseIconContent(long navigationIconTint) {
        this.$navigationIconTint = navigationIconTint;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // A changed value of 2 gives false here, which lets shouldExecute skip the group; 0 or 3
        // gives true, so the icon is drawn.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // Trace start and end run only while tracing is active, and they always come as a
                // pair around the icon.
                ComposerKt.traceEventStart(1908767767, changed, -1, "ru.calvovel.android.design.compose.components.LitresTopAppBar.<anonymous>.<anonymous> (LitresTopAppBar.kt:74)");
            }
            IconKt.Icon_ww6aTOc(CloseKt.getClose(Icons.Filled.INSTANCE), "Close", null, this.$navigationIconTint, composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // On a skip the Composer jumps past this group and keeps what it drew before.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
