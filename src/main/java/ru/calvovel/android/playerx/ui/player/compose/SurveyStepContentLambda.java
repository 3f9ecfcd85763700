/*
 * Re-runs a composable with arguments captured at construction, receiving only the composer and a
 * flags value at call time. Kind 0 forwards three player view models, a sync view model and a
 * navigator, along with both stored flag words, to PlayerScreenKt.playerScreenRecompose. Other
 * kinds call SurveyGenreOptionsStep with a modifier, a step, the selected ids, an update callback
 * and a list state. Because the flag words are fixed when the lambda is built, every call reuses
 * the same values.
 */
package ru.calvovel.android.playerx.ui.player.compose;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.PersistentList;

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.playerx.ui.player.PlayerXControlsViewModel;
import ru.calvovel.android.playerx.ui.player.compose.viewmodel.PlayerViewModel;
import ru.calvovel.android.playerx.ui.player.miniplayer.MiniPlayerViewModel;
import ru.calvovel.android.playerx.ui.player.sync.viewmodel.PlayerSyncViewModel;
import ru.calvovel.android.recommendationssurvey.presentation.models.SurveyStep;
import ru.calvovel.android.recommendationssurvey.presentation.ui.SurveyGenreOptionsStepKt;

/* Runs one of several composable lambda bodies, chosen by kind. */
public final class SurveyStepContentLambda implements Function2 {
    /**
     * These change flags are recorded when the lambda is built. The non-zero kind sets bit 0
     * before passing them on, while kind 0 passes them unchanged.
     */
    public final int changedFlags;
    /**
     * This second flag word is passed through unchanged by both kinds, as the last argument before
     * the composer for kind 0 and as the final argument for the other kind.
     */
    public final int extraFlags;
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * The kind code is the last constructor argument, after the two flag words.
     */
    public SurveyStepContentLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i, int i2, int i3) {
        this.kind = i3;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
        this.changedFlags = i;
        this.extraFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                PlayerXControlsViewModel playerXControlsViewModel = (PlayerXControlsViewModel) this.first;
                MiniPlayerViewModel miniPlayerViewModel = (MiniPlayerViewModel) this.second;
                PlayerViewModel viewModel = (PlayerViewModel) this.third;
                PlayerSyncViewModel playerSyncViewModel = (PlayerSyncViewModel) this.fourth;
                ComposeFeatureNavigator navigator = (ComposeFeatureNavigator) this.fifth;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Here the call-time flags are forwarded as the final argument alongside both
                // stored flag words, and the helper's result is returned.
                return PlayerScreenKt.playerScreenRecompose(playerXControlsViewModel, miniPlayerViewModel, viewModel, playerSyncViewModel, navigator, this.changedFlags, this.extraFlags, composer, intValue);
            default:
                Modifier modifier = (Modifier) this.first;
                SurveyStep surveyStep = (SurveyStep) this.second;
                PersistentList selectedIds = (PersistentList) this.third;
                Function1 updateSelectedIds = (Function1) this.fourth;
                LazyListState listState = (LazyListState) this.fifth;
                ((Integer) obj2).intValue();
                // Setting bit 0 marks the call as forced. For example, stored flags 6 become 7
                // before updateChangedFlags adjusts them, so the step composable runs instead of
                // skipping.
                SurveyGenreOptionsStepKt.SurveyGenreOptionsStep(modifier, surveyStep, selectedIds, updateSelectedIds, listState, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraFlags);
                return Unit.INSTANCE;
        }
    }
}
