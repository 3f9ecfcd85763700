/*
 * Restart function for SettingApplyFromFragmentEffect: when the scope recomposes, it calls the
 * effect again with the same setting view model, navigator and saved-settings state, so the effect
 * keeps using the instances captured from the first call.
 */
package ru.calvovel.android.feature.pdfreader.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;

public final class PdfReaderSettingEffect implements Function2 {
    public final ComposeFeatureNavigator $navigator;
    public final MutableState $savedSettings;
    public final PdfSettingViewModel $settingViewModel;
    public final int $$changed;

    public PdfReaderSettingEffect(PdfSettingViewModel $settingViewModel, ComposeFeatureNavigator $navigator, MutableState $savedSettings, int $$changed) {
        this.$settingViewModel = $settingViewModel;
        this.$navigator = $navigator;
        this.$savedSettings = $savedSettings;
        this.$$changed = $$changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ((Integer) p2).intValue();
        // OR-ing 1 forces the re-run to execute. The unused second argument means only the
        // captured flags decide this.
        int $dirty = $$changed | 1;
        PdfReaderScreenKt.SettingApplyFromFragmentEffect(this.$settingViewModel, this.$navigator, this.$savedSettings, $composer, RecomposeScopeImplKt.updateChangedFlags($dirty));
        return Unit.INSTANCE;
    }
}
