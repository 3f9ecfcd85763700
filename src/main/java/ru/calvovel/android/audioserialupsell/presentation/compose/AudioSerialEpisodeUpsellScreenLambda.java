/*
 * Replays an AudioSerialEpisodeUpsellScreen call for the Compose runtime when that screen's scope
 * recomposes. The view model and three callbacks are held as given and passed back by position, so
 * firstAction, secondAction and thirdAction must follow the order the screen declares.
 */
package ru.calvovel.android.audioserialupsell.presentation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.audioserialupsell.presentation.AudioSerialEpisodeUpsellViewModel;

public final class AudioSerialEpisodeUpsellScreenLambda implements Function2 {
    public final AudioSerialEpisodeUpsellViewModel viewModel;

    public final Function0 firstAction;

    public final Function0 secondAction;

    public final Function0 thirdAction;

    public final int changed;

    public AudioSerialEpisodeUpsellScreenLambda(AudioSerialEpisodeUpsellViewModel audioSerialEpisodeUpsellViewModel, Function0 function0, Function0 function02, Function0 function03, int i) {
        this.viewModel = audioSerialEpisodeUpsellViewModel;
        this.firstAction = function0;
        this.secondAction = function02;
        this.thirdAction = function03;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The changed | 1 step marks the replay as forced, for example turning 0 into 1, before
        // the mask goes through updateChangedFlags.
        AudioSerialEpisodeUpsellScreenKt.AudioSerialEpisodeUpsellScreen(this.viewModel, this.firstAction, this.secondAction, this.thirdAction, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
