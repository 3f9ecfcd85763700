/*
 * Restart lambda for the slot-based OptionChip overload, which takes content and trailing-content
 * lambdas. It replays that call with the captured values and the composer that Compose supplies.
 */
package ru.calvovel.android.design.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OptionChipLambda implements Function2 {
    public final Modifier modifier;
    public final boolean selected;
    public final Function0 onClick;
    /**
     * Main chip content; it is not invoked here, only handed to OptionChip.
     */
    public final Function2 content;
    public final Shape shape;
    /**
     * Trailing slot, forwarded without a null check.
     */
    public final Function2 trailingContent;
    public final int changed;
    public final int changedDefault;

    public OptionChipLambda(Modifier modifier, boolean selected, Function0 onClick, Function2 content, Shape shape, Function2 trailingContent, int changed, int changedDefault) {
        this.modifier = modifier;
        this.selected = selected;
        this.onClick = onClick;
        this.content = content;
        this.shape = shape;
        this.trailingContent = trailingContent;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 forces the replay; for example, a captured 16 becomes 17.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Resolves to the overload with a Function2 content slot and a Function2 trailing slot,
        // not the label overload used by OptionChipWithLabelLambda.
        OptionChipKt.OptionChip(this.modifier, this.selected, this.onClick, this.content, this.shape, this.trailingContent, composer, updateChangedFlags, this.changedDefault);
        return Unit.INSTANCE;
    }
}
