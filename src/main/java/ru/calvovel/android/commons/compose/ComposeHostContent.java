/*
 * Composable content for a feature host fragment: it emits one layout node with a top-start Box
 * measure policy whose modifier installs a remembered pointer-input handler, and places a
 * NavDisplay inside it. The entries come from navigationState and entryProvider through toEntries,
 * the only scene strategy is the given AdaptiveDialogSceneStrategy, and the forward and pop
 * transition specs are remembered once. The onBack callback is remembered too, but is rebuilt when
 * the host instance changes.
 */
package ru.calvovel.android.commons.compose;

import androidx.compose.animation.CompositeKeyHashUpdater;
import androidx.compose.animation.MeasurePolicyAndLocalsSetter;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.text.selection.CapturedKindFunction;
import androidx.compose.material.KoinDefinitionSwitchFunction1;
import androidx.compose.material3.BranchingFunction1;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.navigation3.ui.NavDisplayKt;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.commons.compose.navigation.AdaptiveDialogSceneStrategy;

public final class ComposeHostContent implements Function2<Composer, Integer, Unit> {
    public final NavigationState navigationState;
    public final Function1 entryProvider;
    public final AdaptiveDialogSceneStrategy sceneStrategy;
    public final ComposeFeatureHostFragment host;

    public ComposeHostContent(NavigationState navigationState,
                              Function1 entryProvider,
                              AdaptiveDialogSceneStrategy sceneStrategy,
                              ComposeFeatureHostFragment host) {
        this.navigationState = navigationState;
        this.entryProvider = entryProvider;
        this.sceneStrategy = sceneStrategy;
        this.host = host;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // When shouldExecute says the body can be skipped, skipToGroupEnd keeps the previous
        // output.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2119431734, changed, -1, "ru.calvovel.android.commons.compose.ComposeFeatureHostFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (ComposeFeatureHostFragment.kt:127)");
            }
            // Each rememberedValue call reads the next slot, so the remember blocks below must
            // keep the same order across recompositions or they would read each other's values.
            Object pointerInputHandler = composer.rememberedValue();
            if (pointerInputHandler == Composer.Companion.getEmpty()) {
                // The handler is created once and kept; keying pointerInput on Unit.INSTANCE means
                // the handler is never restarted by a key change.
                pointerInputHandler = ComposeFeatureHostFragment.NoOpPointerInputHandler.INSTANCE;
                composer.updateRememberedValue(pointerInputHandler);
            }
            Modifier modifier = SuspendingPointerInputFilterKt.pointerInput(Modifier.Companion, Unit.INSTANCE, (PointerInputEventHandler) pointerInputHandler);
            MeasurePolicy measurePolicyMaybeCachedBoxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            // Hash of the current composition position, written into the node by the
            // CompositeKeyHashUpdater below.
            int key = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterializeModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = companion.getConstructor();
            // Emitting a node without an applier is an error, reported through invalidApplier.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // A new node is created on the first composition; on later ones the existing node is
            // reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer composerConstructor_impl = composer;
            // Writes the measure policy and the composition locals into the node.
            MeasurePolicyAndLocalsSetter.c(companion, composerConstructor_impl, measurePolicyMaybeCachedBoxMeasurePolicy, composerConstructor_impl, currentCompositionLocalMap);
            // The modifier and key hash are written only when they differ from the values
            // remembered last time, through updaterSet.
            updaterSet(composerConstructor_impl, modifierMaterializeModifier,
                    CompositeKeyHashUpdater.f(companion, composerConstructor_impl, key, composerConstructor_impl));
            // Recomputed on each run of the body from the current navigation state and entry
            // provider.
            SnapshotStateList entries = ComposeFeatureHostFragmentKt.toEntries(navigationState, entryProvider, composer, 0);
            List sceneStrategies = CollectionsKt.listOf(sceneStrategy);
            Object transitionSpec = composer.rememberedValue();
            if (transitionSpec == Composer.Companion.getEmpty()) {
                transitionSpec = new KoinDefinitionSwitchFunction1(12);
                composer.updateRememberedValue(transitionSpec);
            }
            Object popTransitionSpec = composer.rememberedValue();
            if (popTransitionSpec == Composer.Companion.getEmpty()) {
                popTransitionSpec = new BranchingFunction1(10);
                composer.updateRememberedValue(popTransitionSpec);
            }
            ComposeFeatureHostFragment host = this.host;
            // Comparing the host keeps the callback from holding on to an earlier fragment
            // instance after the host changes.
            boolean hostChanged = composer.changed(host);
            Object onBack = composer.rememberedValue();
            if (hostChanged || onBack == Composer.Companion.getEmpty()) {
                onBack = new CapturedKindFunction(host, 7);
                composer.updateRememberedValue(onBack);
            }
            NavDisplayKt.NavDisplay(entries, null, null, sceneStrategies, null, null, null, (Function1) transitionSpec, (Function1) popTransitionSpec, null, (Function0) onBack, composer, 113246208, 0, 630);
            // Closes the node opened by startReusableNode; the two calls must stay paired.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /** Updater.set of the inlined layout node: writes the value into the node when it is new or changed. */
    private static <V> void updaterSet(Composer composer, V value, Function2<ComposeUiNode, V, Unit> block) {
        // On first insertion the value is always written; afterwards it is compared with equals
        // against the remembered value, so an equal new value skips apply.
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }
}
