/*
 * Restart lambda for the label-based OptionChip overload, which takes a String label and a leading
 * icon. It replays that call with the captured values when Compose restarts the scope.
 */
package ru.calvovel.android.design.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OptionChipWithLabelLambda implements Function2 {
    public final Modifier modifier;
    /**
     * Text label; its String type is what selects this OptionChip overload over the slot-based
     * one.
     */
    public final String label;
    public final boolean selected;
    public final Function0 onClick;
    /**
     * Leading icon slot, forwarded without being invoked.
     */
    public final Function2 leadingIcon;
    public final Shape shape;
    public final int changed;
    public final int changedDefault;

    public OptionChipWithLabelLambda(Modifier modifier, String label, boolean selected, Function0 onClick, Function2 leadingIcon, Shape shape, int changed, int changedDefault) {
        this.modifier = modifier;
        this.label = label;
        this.selected = selected;
        this.onClick = onClick;
        this.leadingIcon = leadingIcon;
        this.shape = shape;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The captured changed mask gets bit 0 set so Compose runs the replay; for example, 2
        // becomes 3. The default mask is passed unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        OptionChipKt.OptionChip(this.modifier, this.label, this.selected, this.onClick, this.leadingIcon, this.shape, composer, updateChangedFlags, this.changedDefault);
        return Unit.INSTANCE;
    }
}
