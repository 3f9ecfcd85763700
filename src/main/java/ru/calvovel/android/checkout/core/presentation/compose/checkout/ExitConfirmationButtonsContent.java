/*
 * Emits the button area of the exit-confirmation dialog. This is a top-aligned, start-aligned
 * column holding a primary button with the wait label, an 8 dp spacer and a secondary button with
 * the exit label. onWait and onExit become the click callbacks of those two buttons. The layout
 * node is built by hand with the composer: start a reusable node, create or reuse it, write the
 * measure policy, locals, key hash and modifier, emit the children, then end the node.
 */
package ru.calvovel.android.checkout.core.presentation.compose.checkout;

import androidx.compose.animation.MeasurePolicyAndLocalsSetter;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.design.compose.components.ButtonType;
import ru.calvovel.android.design.compose.components.LitresButtonKt;
import ru.calvovel.android.design.compose.extensions.SpacerKt;

public final class ExitConfirmationButtonsContent implements Function2 {
    public final Function0 onWait;
    public final Function0 onExit;

    public ExitConfirmationButtonsContent(Function0 function0, Function0 function02) {
        this.onWait = function0;
        this.onExit = function02;
    }

    @Override
    public final Object invoke(Object obj, Object num) {
        Composer $composer = (Composer) obj;
        int $changed = (Integer) num;
        // When the two low bits of $changed equal 2, the composer may skip the body. For example,
        // $changed 2 gives (2 & 3) != 2 as false, while 0 or 1 runs it.
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1935884130, $changed, -1, "ru.calvovel.android.checkout.core.presentation.compose.checkout.ExitConfirmationAlertDialog.<anonymous> (PurchaseCheckoutScreen.kt:248)");
            }
            // Column holding the "wait" button, a spacer and the "exit" button
            Modifier.Companion modifier = Modifier.Companion_2;
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(),
                    Alignment.Companion_2.getStart(), $composer, 0);
            // The runtime's key hash is a long and is folded to an int with Long.hashCode for the
            // node's key-hash setter.
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier($composer, modifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion_2;
            Function0<ComposeUiNode> constructor = nodeCompanion.getConstructor();
            // Without an applier no node can be emitted, so invalidApplier is called before any
            // node work.
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            // On first insertion a new node is built from the constructor; on recomposition the
            // existing node is reused instead.
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Composer updater = $composer;
            // The measure policy and composition locals are written into the node before the
            // modifier, which is applied just below.
            MeasurePolicyAndLocalsSetter.c(nodeCompanion, updater, measurePolicy, updater, localMap);
            // Java evaluates the key-hash setter call first, as an argument. updaterSet then
            // writes the materialized modifier only when inserting or when it differs from the
            // remembered one.
            updaterSet(updater, materialized,
                    androidx.compose.animation.CompositeKeyHashUpdater.f(nodeCompanion, updater, compositeKeyHash, updater));
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            ButtonType.Primary primary = new ButtonType.Primary(false);
            String stringResource = StringResources_androidKt.stringResource(ru.calvovel.android.strings.R.string.payment_processing_exit_confirmation_wait, $composer, 0);
            int $dirty = ButtonType.Primary.$stable << 3;
            // onWait is the click callback of the first, primary button.
            LitresButtonKt.LitresButton(null, primary, null, null, stringResource, null, onWait, null, false, false, $composer, $dirty, 941);
            // Leaves a fixed 8 dp gap between the two buttons inside the column scope.
            SpacerKt.LitresSpacer_ziNgDLE(columnScope, Dp.constructor_impl(8), $composer, 54);
            ButtonType.Secondary secondary = ButtonType.Secondary.INSTANCE;
            String stringResource2 = StringResources_androidKt.stringResource(ru.calvovel.android.strings.R.string.payment_processing_exit_confirmation_exit, $composer, 0);
            int $dirty2 = ButtonType.Secondary.$stable << 3;
            // onExit is the click callback of the second, secondary button.
            LitresButtonKt.LitresButton(null, secondary, null, null, stringResource2, null, onExit, null, false, false, $composer, $dirty2, 941);
            // Closes the node opened by startReusableNode; the two calls must stay paired so that
            // later composition lands in the right group.
            $composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping leaves the previously emitted column and buttons as they are.
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /** Updater.set of the inlined layout node: writes the value into the node when it is new or changed. */
    private static <V> void updaterSet(Composer composer, V value, Function2<ComposeUiNode, V, Unit> block) {
        // A write happens on first insertion, or when Objects.equals finds the value differs from
        // the remembered one. The new value is then remembered and the block is applied to the
        // current node with it. An equal value on recomposition causes no write.
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }
}
