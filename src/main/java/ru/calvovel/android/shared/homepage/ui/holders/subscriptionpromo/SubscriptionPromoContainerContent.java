/*
 * Lays out the body of SubscriptionPromoContainer as a column with top arrangement and start
 * alignment. It creates or reuses a layout node and writes into that node the measure policy, the
 * composition locals, the key hash and an empty materialized modifier. Inside the column it calls
 * SubscriptionPromoBackground, whose content is a remembered lambda that receives all eight values
 * this object holds. The private updaterSet helper writes a value into the node only on insertion
 * or when the value differs from the one remembered at its slot.
 */
package ru.calvovel.android.shared.homepage.ui.holders.subscriptionpromo;

import androidx.compose.animation.CompositeKeyHashUpdater;
import androidx.compose.animation.MeasurePolicyAndLocalsSetter;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.MultiCallbackAdapter;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Carries the container's modifier, inner content, flag, texts and callbacks into the background
 * content unchanged.
 */
public final class SubscriptionPromoContainerContent implements Function2 {
    public final Modifier modifier;
    public final Function3 content;
    public final boolean primary;
    public final String buttonTitle;
    public final Function0 onTryTariffClick;
    public final String description;
    public final Function0 onAboutTariffClick;
    public final String bottomLinkTitle;

    public SubscriptionPromoContainerContent(Modifier modifier, Function3 content, boolean primary, String buttonTitle, Function0 onTryTariffClick, String description, Function0 onAboutTariffClick, String bottomLinkTitle) {
        this.modifier = modifier;
        this.content = content;
        this.primary = primary;
        this.buttonTitle = buttonTitle;
        this.onTryTariffClick = onTryTariffClick;
        this.description = description;
        this.onAboutTariffClick = onAboutTariffClick;
        this.bottomLinkTitle = bottomLinkTitle;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        // A mask whose low two bits equal 2 lets the column be skipped; any other value runs it.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(755922238, intValue, -1, "ru.calvovel.android.shared.homepage.ui.holders.subscriptionpromo.SubscriptionPromoContainer.<anonymous> (SubscriptionPromoContainer.kt:49)");
            }
            // Column policy with top arrangement and start alignment; each child is placed below
            // the previous one at the left edge.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            // The composite key hash is a long, and Long.hashCode folds it to an int, for example
            // by XORing its two 32-bit halves.
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            // Materializes the empty Modifier.Companion, so the column node itself gets no
            // modifier from this object's modifier field.
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, Modifier.Companion);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = companion.getConstructor();
            // A composer without an applier cannot host layout nodes, so invalidApplier fails here
            // before any node is touched.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // Inserting is true on first composition, when a fresh node must be built; on later
            // passes the existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer updaterComposer = composer;
            MeasurePolicyAndLocalsSetter.c(companion, updaterComposer, measurePolicy, updaterComposer, currentCompositionLocalMap);
            updaterSet(updaterComposer, materializedModifier, CompositeKeyHashUpdater.f(companion, updaterComposer, hashCode, updaterComposer));
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // The background receives a remembered lambda that holds this object's eight captured
            // values, so the promo content is drawn inside it.
            SubscriptionPromoContainerKt.SubscriptionPromoBackground(null, ComposableLambdaKt.rememberComposableLambda(124143467, true, new SubscriptionPromoBackgroundContent(this.modifier, this.content, this.primary, this.buttonTitle, this.onTryTariffClick, this.description, this.onAboutTariffClick, this.bottomLinkTitle), composer, 54), composer, 48);
            if (MultiCallbackAdapter.g(32, columnScopeInstance, composer, 54)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /** Updater.set of the inlined layout node: writes the value into the node when it is new or changed. */
    private static <V> void updaterSet(Composer composer, V value, Function2<ComposeUiNode, V, Unit> block) {
        // On insertion the value is always written; afterwards it is written only when it differs
        // from the remembered one, so an equal modifier is not reapplied to the node.
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }
}
