/*
 * Builds a clickable Modifier during composition from the captured enabled flag, label, role and
 * click handler. It reads the current LocalIndication and, only when that indication is not an
 * IndicationNodeFactory, remembers a MutableInteractionSource across recompositions; the
 * indication and that source then go to clickable, whose chain starts from Modifier.Companion.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ClickableComposedFactory implements Function3 {

    public final boolean a;

    public final String b;

    public final Role c;

    public final Function0 d;

    public ClickableComposedFactory(boolean enabled, String onClickLabel, Role role, Function0 onClick) {
        this.a = enabled;
        this.b = onClickLabel;
        this.c = role;
        this.d = onClick;
    }

    @Override
    public final Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
        MutableInteractionSource mutableInteractionSource;
        Modifier modifier = (Modifier) modifierArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Every path closes this group at the end, after tracing stops, so the composer's group
        // stack stays balanced.
        composer.startReplaceGroup(-756081143);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-756081143, changed, -1, "androidx.compose.foundation.clickable.<anonymous> (Clickable.kt:141)");
        }
        Indication indication = (Indication) composer.consume(IndicationKt.getLocalIndication());
        if (indication instanceof IndicationNodeFactory) {
            // A node-factory indication gets a null source; the empty group keeps both branches
            // shaped alike in the slot table.
            composer.startReplaceGroup(-1604682242);
            composer.endReplaceGroup();
            mutableInteractionSource = null;
        } else {
            composer.startReplaceGroup(-1604549624);
            Object rememberedValue = composer.rememberedValue();
            // On first composition the slot holds the Empty sentinel, so a new source is created
            // and stored; later recompositions reuse that same instance.
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = InteractionSourceKt.MutableInteractionSource();
                composer.updateRememberedValue(rememberedValue);
            }
            mutableInteractionSource = (MutableInteractionSource) rememberedValue;
            composer.endReplaceGroup();
        }
        Modifier clickable = ClickableKt.clickable_O2vRcR0(Modifier.Companion, mutableInteractionSource, indication, this.a, this.b, this.c, this.d);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return clickable;
    }
}
