/*
 * Captures one SettingSwitchRow call so Compose can repeat it when that scope restarts. The
 * captured values are the title, the checked state, the toggle callback, the modifier, the summary
 * text, the enabled switch and two flag words. invoke calls SettingSwitchRow again with those
 * values and the Composer passed at restart time, then returns Unit.
 */
package ru.calvovel.android.reader.readernew.additional.settings.ui.components.base;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposition restart lambda for SettingSwitchRow.
public final class SettingSwitchRowLambda implements Function2 {
    public final String title;
    /**
     * Being a State, the checked value is read fresh during the replay rather than fixed when this
     * object was built.
     */
    public final State checkedState;
    public final Function1 onCheckedChange;
    public final Modifier modifier;
    public final String summary;
    /**
     * A plain boolean, so unlike the checked state the enabled value replayed is the one captured
     * at construction.
     */
    public final boolean enabled;
    public final int changedFlags;
    public final int defaultFlags;

    public SettingSwitchRowLambda(String title, State checkedState, Function1 onCheckedChange, Modifier modifier, String summary, boolean enabled, int changedFlags, int defaultFlags) {
        this.title = title;
        this.checkedState = checkedState;
        this.onCheckedChange = onCheckedChange;
        this.modifier = modifier;
        this.summary = summary;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composer, Object unused) {
        ((Integer) unused).intValue();
        // Forcing bit 0 (for example 8 becomes 9) ensures the switch row executes on restart
        // instead of being skipped.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // Summary comes after the modifier in this call, mirroring the constructor order;
        // reordering either side would shift arguments between parameters.
        SettingSwitchRowKt.SettingSwitchRow(title, checkedState, onCheckedChange, modifier, summary, enabled, (Composer) composer, changed, defaultFlags);
        return Unit.INSTANCE;
    }
}
