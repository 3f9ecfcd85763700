/*
 * One Function2 class serves two composables, and the constructor used decides which one is
 * called. The ToggleableState constructor leads to LitresCheckboxKt.CheckboxIndicator; the
 * ColumnScope constructor leads to FreeBookActionAndFooterBlock. Three Object fields are shared by
 * both modes and hold different types in each, so invoke casts them according to the mode fixed at
 * construction. Both paths pass the Composer and the stored flags with the lowest bit set, and
 * neither takes a default mask.
 */
package ru.calvovel.android.design.compose.components;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.CheckboxColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.state.ToggleableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.subscription.common.presentation.model.FreeBookBlockUiModel;
import ru.calvovel.android.subscription.management.presentation.compose.LitresSubscriptionBonusBlocksKt;

public final class DualModeCheckboxBonusContent implements Function2 {
    // 0: checkbox indicator, 1: free book action and footer block
    public final int $mode;
    /**
     * Holds the ToggleableState in mode 0 and the ColumnScope in mode 1; it is read only through
     * the cast that matches the mode.
     */
    public final Object $state;
    public final int $$changed;
    /**
     * Holds the CheckboxColors in mode 0 and the click callback in mode 1.
     */
    public final Object $colors;
    public final boolean $enabled;
    /**
     * Holds the Modifier in mode 0 and the FreeBookBlockUiModel in mode 1.
     */
    public final Object $modifier;

    /**
     * Sets mode 1 and puts the scope, model and callback into the shared fields, so the default
     * branch can cast them back.
     */
    public DualModeCheckboxBonusContent(ColumnScope scope, FreeBookBlockUiModel uiModel, boolean enabled, Function0 onClick, int changed) {
        this.$mode = 1;
        this.$state = scope;
        this.$modifier = uiModel;
        this.$enabled = enabled;
        this.$colors = onClick;
        this.$$changed = changed;
    }

    /**
     * Sets mode 0 and stores the state, modifier and colors in the same shared fields the other
     * constructor uses.
     */
    public DualModeCheckboxBonusContent(boolean enabled, ToggleableState state, Modifier modifier, CheckboxColors colors, int changed) {
        this.$mode = 0;
        this.$enabled = enabled;
        this.$state = state;
        this.$modifier = modifier;
        this.$colors = colors;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.$mode;
        int changed = this.$$changed;
        Object colorsOrCallback = this.$colors;
        Object modifierOrModel = this.$modifier;
        Object stateOrScope = this.$state;
        switch (mode) {
            case 0:
                ToggleableState state = (ToggleableState) stateOrScope;
                Modifier modifier = (Modifier) modifierOrModel;
                CheckboxColors colors = (CheckboxColors) colorsOrCallback;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                float checkboxSize = LitresCheckboxKt.checkboxSize;
                boolean enabled = this.$enabled;
                LitresCheckboxKt.CheckboxIndicator(enabled, state, modifier, colors, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            // Every mode other than 0 lands here. Only the two constructors set the final mode
            // field, and they set only 0 or 1, so this path means mode 1.
            default:
                ColumnScope scope = (ColumnScope) stateOrScope;
                FreeBookBlockUiModel uiModel = (FreeBookBlockUiModel) modifierOrModel;
                Function0 onClick = (Function0) colorsOrCallback;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                boolean enabled2 = this.$enabled;
                LitresSubscriptionBonusBlocksKt.FreeBookActionAndFooterBlock(scope, uiModel, enabled2, onClick, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
