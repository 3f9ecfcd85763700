/*
 * Supplies the bottom sheet body. When invoked, it either draws the customer info bottom sheet
 * from the captured sheet state, callbacks and UI state, or skips the group.
 */
package ru.calvovel.android.checkout.customerinfo.presentation;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SheetContent implements Function2 {
    public final SheetState sheetState;
    public final CustomerInfoCallbacks callbacks;
    public final CustomerInfoUiState uiState;

    public SheetContent(SheetState sheetState, CustomerInfoCallbacks callbacks, CustomerInfoUiState uiState) {
        this.sheetState = sheetState;
        this.callbacks = callbacks;
        this.uiState = uiState;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int changed = (Integer)changedArg;
        // Skipping is allowed only when the low two bits equal 2. For example, changed 2 gives a
        // false first argument and 0 for bit 0, so the composer may skip, while 3 forces
        // execution.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-120514852, changed, -1, "ru.calvovel.android.checkout.customerinfo.presentation.CustomerInfoScreen.<anonymous>.<anonymous> (CustomerInfoScreen.kt:101)");
            }

            // Passes 0 as change flags, so the callee checks its own parameters for changes.
            CustomerInfoScreenKt.CustomerInfoBottomSheet(sheetState, callbacks, uiState, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
