/*
 * Restart lambda shared by four composables and selected by kind. Kind 0 is BonusAnnounceLayout, 1
 * is PaymentProcessingRootLayout, 2 is the double-experiment dialog content, and any other value
 * is the selection layer IconButton. primary and secondary hold the two arguments of the chosen
 * composable, and their meaning changes with kind. Every branch ignores the incoming changed
 * argument and forwards the stored flags with bit 1 set, which forces the call to recompose.
 */
package ru.calvovel.android.bonusannounce.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.checkout.parts.processing.presentation.compose.PaymentProcessingCallbacks;
import ru.calvovel.android.checkout.parts.processing.presentation.compose.PaymentProcessingRootLayoutKt;
import ru.calvovel.android.checkout.parts.processing.presentation.viewmodel.PaymentProcessingUiState;
import ru.calvovel.android.features.experiments.model.RemoteConfigExperiment;
import ru.calvovel.android.features.experiments.ui.ExperimentValuesDialogKt;
import ru.calvovel.android.reader.readernew.ui.components.selection.SelectionLayerKt;

public final class ComposeLayoutWrapper implements Function2 {
    /**
     * First argument of the chosen composable: a callback for kind 0, a UI state for kind 1, an
     * experiment for kind 2, and an ImageVector otherwise.
     */
    public final Object primary;
    public final int changedFlags;
    public final int kind;
    /**
     * Second argument, paired with primary as described for each branch in invoke.
     */
    public final Object secondary;
    
    /**
     * Parameter order differs from the field order (flags, primary, kind, secondary), so callers
     * must follow this signature exactly.
     */
    public ComposeLayoutWrapper(final int changedFlags, final Object primary, final int kind, Object secondary) {
        this.kind = kind;
        this.changedFlags = changedFlags;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                // In kind 0 the callback comes first, the reverse of kind 1, where the state is
                // primary.
                BonusAnnounceCallback callback = (BonusAnnounceCallback) this.primary;
                BonusAnnounceUiState state = (BonusAnnounceUiState) this.secondary;
                Composer announceComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();

                BonusAnnounceLayoutKt.BonusAnnounceLayout(callback, state, announceComposer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                // In kind 1 the state is primary and the callbacks are secondary.
                PaymentProcessingUiState processingState = (PaymentProcessingUiState) this.primary;
                PaymentProcessingCallbacks callbacks = (PaymentProcessingCallbacks) this.secondary;
                Composer processingComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();

                PaymentProcessingRootLayoutKt.PaymentProcessingRootLayout(processingState, callbacks, processingComposer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                RemoteConfigExperiment.DoubleExperiment data = (RemoteConfigExperiment.DoubleExperiment) this.primary;
                // A one-argument function that the dialog content receives as its handler for the
                // selected value.
                Function1 onRemoteConfigValueSelected = (Function1) this.secondary;
                Composer dialogComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ExperimentValuesDialogKt.doubleDialogContent(data, onRemoteConfigValueSelected, dialogComposer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            // Any kind other than 0 to 2, including negative values, is treated as an icon button.
            default:
                ImageVector vector = (ImageVector) this.primary;
                Function0 onClick = (Function0) this.secondary;
                Composer buttonComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();

                SelectionLayerKt.IconButton(vector, onClick, buttonComposer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
