/*
 * Draws the DravaZo list body from observed state. It shows the full layout once the UI state is
 * non-null and a loading layout until then. The three State objects are read on each run, so
 * changes to them drive recomposition. The derived purchase-source state is created once in the
 * composer's slot table and reused on later runs. Each branch sits in its own replace group so the
 * two layouts do not share remembered slots.
 */
package ru.calvovel.android.dravazo.presentation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DravaZoListScreenContent implements Function2 {
    /**
     * Passed unchanged to the full layout.
     */
    public final State topBarState;
    /**
     * Supplies the callbacks for both branches; the loading branch uses only its back-navigation
     * callback.
     */
    public final DravaZoListCallbacks callbacks;
    /**
     * A null value means the data is not ready yet and selects the loading branch.
     */
    public final State uiState;
    /**
     * Read only through the derived state built below, never directly.
     */
    public final State purchaseSourceState;

    public DravaZoListScreenContent(State topBarState, DravaZoListCallbacks callbacks, State uiState, State purchaseSourceState) {
        this.topBarState = topBarState;
        this.callbacks = callbacks;
        this.uiState = uiState;
        this.purchaseSourceState = purchaseSourceState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // This skip test looks only at the low two bits. With changed = 2, (2 & 3) == 2, so the
        // body may be skipped. With changed = 3, the body runs.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Tracing calls are made only while a trace is active, and start and end are each
            // guarded by the same check.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1879944736, changed, -1, "ru.calvovel.android.dravazo.presentation.compose.DravaZoListScreen.<anonymous> (DravaZoListScreen.kt:75)");
            }
            // This first read decides the branch. Reading a State here also subscribes the scope
            // to its changes.
            DravaZoListUiState dravaZoListUiState = (DravaZoListUiState) this.uiState.getValue();
            DravaZoListCallbacks dravaZoListCallbacks = this.callbacks;
            if (dravaZoListUiState != null) {
                // Distinct group keys for the two branches let Compose discard the remembered
                // derived state when the UI switches to loading.
                composer.startReplaceGroup(939963203);
                Object remembered = composer.rememberedValue();
                // The derived state is built only when the slot is empty, which is the first run
                // in this group. Later runs reuse the stored object.
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = SnapshotStateKt.derivedStateOf(new DravaZoListValueSupplier(this.purchaseSourceState, 0));
                    composer.updateRememberedValue(remembered);
                }
                State derivedState = (State) remembered;
                // The value is read a second time and checked again. A null here throws
                // IllegalArgumentException rather than passing null into the layout.
                DravaZoListUiState currentUiState = (DravaZoListUiState) this.uiState.getValue();
                if (currentUiState == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                DravaZoListLayoutKt.DravaZoListLayout(currentUiState, derivedState, this.topBarState, dravaZoListCallbacks, composer, 432);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(940370822);
                // Only the back callback is passed on, so the loading screen can still navigate
                // away before any data arrives.
                DravaZoListLayoutKt.DravaZoListLoadingLayout(dravaZoListCallbacks.getOnNavBackClick(), composer, 0);
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When the skip test allows it, Compose keeps the previous output of this whole group.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
