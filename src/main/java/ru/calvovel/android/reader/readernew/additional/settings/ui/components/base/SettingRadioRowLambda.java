/*
 * Keeps the title, summary, selection state, click callback and modifier of one SettingRadioRow
 * call so Compose can run that row again when its scope restarts. invoke replays the stored values
 * with the restart Composer and the adjusted changed flags. The defaults mask is passed back
 * unchanged.
 */
package ru.calvovel.android.reader.readernew.additional.settings.ui.components.base;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recomposition restart lambda for SettingRadioRow.
public final class SettingRadioRowLambda implements Function2 {
    public final String title;
    public final String summary;
    /**
     * A State rather than a plain boolean, so the replayed row reads the current selection instead
     * of a value frozen at capture.
     */
    public final State selectedState;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;

    public SettingRadioRowLambda(String title, String summary, State selectedState, Function0 onClick, Modifier modifier, int changedFlags, int defaultFlags) {
        this.title = title;
        this.summary = summary;
        this.selectedState = selectedState;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composer, Object unused) {
        ((Integer) unused).intValue();
        // ORing with 1 sets the forced bit (0 becomes 1) so the row recomposes even if nothing
        // else marked it changed.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // The argument order here must match the constructor's field order, because
        // SettingRadioRow receives them positionally.
        SettingRadioRowKt.SettingRadioRow(title, summary, selectedState, onClick, modifier, (Composer) composer, changed, defaultFlags);
        return Unit.INSTANCE;
    }
}
