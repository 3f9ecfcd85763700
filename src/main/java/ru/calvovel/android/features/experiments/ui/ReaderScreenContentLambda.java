/*
 * Packs five composable re-runs behind one Function2, chosen by variant: an experiment item, the
 * reader lists tab row, a bottom-bar visibility wrapper, the reader screen container and reader
 * content toggles. Each keeps up to three captured objects that invoke casts back. Every branch
 * forwards the caller's Composer and the saved changed mask with bit 0 set, while the mask
 * argument itself is only type-checked. In several branches the captured slots don't match the
 * called function's parameter order, so each branch maps them explicitly.
 */
package ru.calvovel.android.features.experiments.ui;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import readersettings.ReaderContentSettingsCallback;

import ru.calvovel.android.customdebug.presentation.reader.ReaderContentSettingsUiState;
import ru.calvovel.android.customdebug.ui.reader.ReaderContentSettingsScreenKt;
import ru.calvovel.android.features.experiments.model.RemoteConfigExperiment;
import ru.calvovel.android.reader.readernew.additional.lists.ui.ReaderListsScreenKt;
import ru.calvovel.android.reader.readernew.ui.NewAdsReaderScreenKt;
import ru.calvovel.android.reader.readernew.ui.components.screen.ReaderScreenContainerKt;
import ru.calvovel.android.reader.readernew.ui.components.screen.ReaderScreenDisplayStrategy;
import ru.calvovel.android.reader.readernew.ui.components.screen.ReaderScreenHost;

public final class ReaderScreenContentLambda implements Function2 {
    public final int variant;
    public final Object firstArgument;
    public final Object secondArgument;
    public final Object thirdArgument;
    public final int changedFlags;

    /**
     * General constructor for any variant. The caller must supply the object types that the
     * variant's branch expects, or invoke throws ClassCastException.
     */
    public ReaderScreenContentLambda(Object firstArgument, Object secondArgument, Object thirdArgument, int changedFlags, int variant) {
        this.variant = variant;
        this.firstArgument = firstArgument;
        this.secondArgument = secondArgument;
        this.thirdArgument = thirdArgument;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArgument, Object changedArgument) {
        // The fields are copied to locals once. The switch lists cases in the order 0, 2, 3, 1,
        // which has no effect on which case is chosen.
        int variant = this.variant;
        int changedFlags = this.changedFlags;
        Object third = this.thirdArgument;
        Object second = this.secondArgument;
        Object first = this.firstArgument;
        switch (variant) {
            case 0:
                // Variant 0: first is the RemoteConfigExperiment, second a Function1 and third a
                // Function2, passed to ExperimentItem in that order.
                Function2 function2 = (Function2) third;
                Function1 function1 = (Function1) second;
                RemoteConfigExperiment remoteConfigExperiment = (RemoteConfigExperiment) first;
                Composer composer = (Composer) composerArgument;
                ((Integer) changedArgument).intValue();
                ExperimentsListScreenKt.ExperimentItem(remoteConfigExperiment, function1, function2, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                // Variant 2: first is the visibility State, second the Modifier and third the
                // Function3 content.
                Modifier modifier = (Modifier) second;
                Function3 function3 = (Function3) third;
                State bottomBarVisibility = (State) first;
                Composer adsComposer = (Composer) composerArgument;
                ((Integer) changedArgument).getClass();
                // The mask argument is only cast and null-checked. The call takes the saved mask
                // and the arguments in the order state, modifier, content.
                NewAdsReaderScreenKt.BottomBarVisibilityWrapper(bottomBarVisibility, modifier, function3, adsComposer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 3:
                // Variant 3: first is the display strategy, second the host and third the
                // container content Function2.
                Function2 containerContent = (Function2) third;
                ReaderScreenHost readerScreenHost = (ReaderScreenHost) second;
                ReaderScreenDisplayStrategy readerScreenDisplayStrategy = (ReaderScreenDisplayStrategy) first;
                Composer containerComposer = (Composer) composerArgument;
                ((Integer) changedArgument).intValue();
                ReaderScreenContainerKt.ReaderScreenContainer(readerScreenDisplayStrategy, readerScreenHost, containerContent, containerComposer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                // Variant 1: the List is first, but the State sits in the third slot and the
                // Function1 callback in the second. ListsTabRow receives them as list, state,
                // callback.
                List readerListsTabs = (List) first;
                State state = (State) third;
                Function1 listsCallback = (Function1) second;
                Composer listsComposer = (Composer) composerArgument;
                ((Integer) changedArgument).intValue();
                ReaderListsScreenKt.ListsTabRow(readerListsTabs, state, listsCallback, listsComposer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            default:
                // Any variant from 4 up, or a negative one, reaches ReaderContentToggles. First is
                // the ColumnScope receiver, second the UI state and third the callback.
                ReaderContentSettingsCallback readerContentSettingsCallback = (ReaderContentSettingsCallback) third;
                ReaderContentSettingsUiState readerContentSettingsUiState = (ReaderContentSettingsUiState) second;
                ColumnScope columnScope = (ColumnScope) first;
                Composer settingsComposer = (Composer) composerArgument;
                ((Integer) changedArgument).intValue();
                ReaderContentSettingsScreenKt.ReaderContentToggles(columnScope, readerContentSettingsUiState, readerContentSettingsCallback, settingsComposer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Shortcut for variant 1 only. The parameter named thirdArgument takes the State, the slot the
     * variant 1 branch reads it from.
     */
    public ReaderScreenContentLambda(List firstArgument, State thirdArgument, Function1 secondArgument, int changedFlags) {
        this.variant = 1;
        this.firstArgument = firstArgument;
        this.thirdArgument = thirdArgument;
        this.secondArgument = secondArgument;
        this.changedFlags = changedFlags;
    }
}
