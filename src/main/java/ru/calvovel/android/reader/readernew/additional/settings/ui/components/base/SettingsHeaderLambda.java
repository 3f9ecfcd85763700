/*
 * Keeps the selection flag, two click callbacks and modifier from one SettingsHeader call so
 * Compose can replay it on recomposition. invoke passes them back with the restart Composer,
 * changed flags with the force bit set, and the original defaults mask.
 */
package ru.calvovel.android.reader.readernew.additional.settings.ui.components.base;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recomposition restart lambda for SettingsHeader.
public final class SettingsHeaderLambda implements Function2 {
    /**
     * Stored as a plain boolean, so the replay shows the selection captured at construction, not a
     * live state.
     */
    public final boolean isSelected;
    public final Function0 onPrimaryClick;
    public final Function0 onSecondaryClick;
    public final Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;

    public SettingsHeaderLambda(boolean isSelected, Function0 onPrimaryClick, Function0 onSecondaryClick, Modifier modifier, int changedFlags, int defaultFlags) {
        this.isSelected = isSelected;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composer, Object unused) {
        ((Integer) unused).intValue();
        // OR with 1 marks the call as forced (2 becomes 3); updateChangedFlags then adapts the
        // word before SettingsHeader receives it.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        SettingsHeaderKt.SettingsHeader(isSelected, onPrimaryClick, onSecondaryClick, modifier, (Composer) composer, changed, defaultFlags);
        return Unit.INSTANCE;
    }
}
