/*
 * Composable popup body that animates between popup modes. It reads the current PopupMode from
 * popupMode and hands it to AnimatedContent as the target. The content is a remembered
 * PopupModeContent built from the same captured states, callbacks, flags and booleans. Because the
 * value is read inside this body, a new mode value recomposes it and starts a transition labelled
 * SelectionPopupMode.
 */
package ru.calvovel.android.reader.readernew.ui.components.selection;

import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.animation.core.v0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SelectionPopupContentLambda implements Function2 {
    public final MutableState popupMode;
    public final boolean showA;
    public final boolean showB;
    public final Function0 onAction1;
    public final Function0 onAction2;
    public final Function1 onModeChange;
    public final MutableState popupVisible;
    public final Function0 onAction3;
    public final Function0 onAction4;
    public final int flags;
    public final Function1 onDismiss;

    /**
     * Constructor order differs from field order: flags first, then the two states, the four
     * Function0 callbacks, onModeChange, onDismiss, and the two booleans last.
     */
    public SelectionPopupContentLambda(int flags, MutableState popupMode, MutableState popupVisible, Function0 onAction1, Function0 onAction2, Function0 onAction3, Function0 onAction4, Function1 onModeChange, Function1 onDismiss, boolean showA, boolean showB) {
        this.popupMode = popupMode;
        this.showA = showA;
        this.showB = showB;
        this.onAction1 = onAction1;
        this.onAction2 = onAction2;
        this.onModeChange = onModeChange;
        this.popupVisible = popupVisible;
        this.onAction3 = onAction3;
        this.onAction4 = onAction4;
        this.flags = flags;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int intValue = ((Number) changedObj).intValue();
        float f = SelectionLayerKt.popupCornerRadius;
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1798279781, intValue, -1, "ru.calvovel.android.reader.readernew.ui.components.selection.SelectionPopup.<anonymous>.<anonymous> (SelectionLayer.kt:346)");
            }
            MutableState mutableState = this.popupMode;
            PopupMode value = (PopupMode) mutableState.getValue();
            // The transition spec is created only on first composition, when the remembered slot
            // is empty. It is then stored, so later recompositions hand AnimatedContent the same
            // object.
            Object transitionSpec = composer.rememberedValue();
            if (transitionSpec == Composer.Companion.getEmpty()) {
                transitionSpec = new v0_2(13);
                composer.updateRememberedValue(transitionSpec);
            }
            // PopupModeContent receives the popupMode and popupVisible state objects themselves,
            // not their values, along with all the callbacks. Key -1985854639 keeps one remembered
            // content lambda across recompositions.
            AnimatedContentKt.AnimatedContent(value, null, (Function1) transitionSpec, null, "SelectionPopupMode", null, ComposableLambdaKt.rememberComposableLambda(-1985854639, true, new PopupModeContent(this.flags, mutableState, this.popupVisible, this.onAction1, this.onAction2, this.onAction3, this.onAction4, this.onModeChange, this.onDismiss, this.showA, this.showB), composer, 54), composer, 1597824, 42);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Taken when the changed bits equal 2 and the composer permits skipping, keeping the
            // previous output.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
