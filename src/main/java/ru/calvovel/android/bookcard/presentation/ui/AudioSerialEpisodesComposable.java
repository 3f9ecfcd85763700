/*
 * Re-invokes AudioSerialEpisodesScreen with the arguments captured when this lambda was built,
 * ignoring the flags passed in, so the screen can be composed again from the stored screen,
 * navigator, view model and bitmasks.
 */
package ru.calvovel.android.bookcard.presentation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.bookcard.presentation.AudioSerialEpisodesViewModel;
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.core.navigator.ComposeScreen;

public final class AudioSerialEpisodesComposable implements Function2 {
    public final ComposeScreen.AudioSerialEpisodes screen;
    public final ComposeFeatureNavigator navigator;
    public final AudioSerialEpisodesViewModel viewModel;
    /**
     * Flags captured from the original call describing which parameters changed.
     */
    public final int changed;
    /**
     * Bitmask of parameters left at their defaults, passed through unchanged.
     */
    public final int defaults;

    public AudioSerialEpisodesComposable(ComposeScreen.AudioSerialEpisodes audioSerialEpisodes, ComposeFeatureNavigator composeFeatureNavigator, AudioSerialEpisodesViewModel audioSerialEpisodesViewModel, int changed, int defaults) {
        this.screen = audioSerialEpisodes;
        this.navigator = composeFeatureNavigator;
        this.viewModel = audioSerialEpisodesViewModel;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Setting bit 0 forces the screen body to run instead of being skipped, and
        // updateChangedFlags prepares the captured flags for this new call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AudioSerialEpisodesScreenKt.AudioSerialEpisodesScreen(this.screen, this.navigator, this.viewModel, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
