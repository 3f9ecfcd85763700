/*
 * Captures the view model, navigator and both flag values of a PlayerSettingsScreen call, so that
 * invoke can repeat that call with a given Composer and the captured arguments, returning Unit.
 */
package ru.calvovel.android.playersettings.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;

public final class PlayerSettingsScreenComposable implements Function2 {
    public final PlayerSettingsViewModel viewModel;
    public final ComposeFeatureNavigator navigator;
    public final int changedFlags;
    public final int defaultFlags;

    public PlayerSettingsScreenComposable(
            PlayerSettingsViewModel viewModel, ComposeFeatureNavigator navigator, int changedFlags, int defaultFlags) {
        this.viewModel = viewModel;
        this.navigator = navigator;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set in the stored changed flags before they pass through updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        PlayerSettingsScreenKt.PlayerSettingsScreen(
            this.viewModel, this.navigator, composer, updateChangedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
