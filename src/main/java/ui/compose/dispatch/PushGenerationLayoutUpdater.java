/*
 * Packs a case number, two captured objects and a flags value. When the runtime calls invoke with
 * a Composer and an int, one of eight composables is called with those objects. The constructor
 * fills the fields once. invoke switches on kind, casts second and first back to the types that
 * composable takes, and forwards them with the caller's Composer and flags whose lowest bit is
 * set.
 */
package ui.compose.dispatch;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.navigation3.runtime.NavEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.bookcard.presentation.model.BookCardTrialUiState;
import ru.calvovel.android.bookcard.presentation.ui.compose.DrugRelatedContentWarningBottomSheetKt;
import ru.calvovel.android.bookcard.presentation.ui.recycler.trialbuttonblock.TrialButtonViewHolderKt;
import ru.calvovel.android.solnovio.ui.layout.SolnoVioDataLayoutKt;
import ru.calvovel.android.commons.compose.navigation.AdaptiveDialogSceneStrategyKt;
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.customdebug.pushgeneration.presentation.PushGenerationCallbacks;
import ru.calvovel.android.customdebug.pushgeneration.presentation.PushGenerationScreenKt;
import ru.calvovel.android.customdebug.pushgeneration.presentation.PushGenerationUiState;
import ru.calvovel.android.miniartblock.ui.MiniArtBlockCallbacks;
import ru.calvovel.android.miniartblock.ui.MiniArtBlockData;
import ru.calvovel.android.miniartblock.ui.MiniArtBlockLayoutKt;
import ru.calvovel.android.playersettings.ui.PlayerSettingsCallbacks;
import ru.calvovel.android.playersettings.ui.PlayerSettingsLayoutKt;
import ru.calvovel.android.subscription.ui.adapters.plans.compose.view.newlanding.NewSubscriptionPlansPricesKt;
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanUiModel;

/**
 * Re-invokes one of several composables, chosen by {@code kind}, with the captured arguments.
 */
public final class PushGenerationLayoutUpdater implements Function2 {
    /**
     * Selects the branch: kinds 0 to 6 each have one, and every other value goes to SceneDialog.
     */
    public final int kind;
    /**
     * Usually the second argument of the target composable. In kind 5 it is the
     * PlayerSettingsCallbacks, which is passed first.
     */
    public final Object first;
    /**
     * Usually the leading argument of the target, including the BoxScope or RowScope in kinds 2
     * and 6. In kind 5 it is the State, which is passed second.
     */
    public final Object second;
    /**
     * Each branch forwards updateChangedFlags(flags | 1), so stored flags 4 become
     * updateChangedFlags(5).
     */
    public final int flags;

    /**
     * Parameter order is flags, second, kind, first, which differs from the field order. A caller
     * must therefore pass the object that becomes the composable's leading argument as the second
     * parameter.
     */
    public PushGenerationLayoutUpdater(int flags, Object second, int kind, Object first) {
        this.kind = kind;
        this.second = second;
        this.first = first;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Each branch casts both fields to that case's types. A mismatch between kind and the
        // captured objects throws ClassCastException before any composable runs.
        switch (kind) {
            case 0: {
                BookCardTrialUiState uiState = (BookCardTrialUiState) this.second;
                Function1 callback = (Function1) this.first;
                Composer composer = (Composer) first;
                // The int is unboxed from the Integer the runtime passes, so a null there throws
                // NullPointerException and a non-Integer throws ClassCastException.
                int i = (int) second;
                TrialButtonViewHolderKt.TrialButtonContent(uiState, callback, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                String url = (String) this.second;
                ComposeFeatureNavigator featureComposeNavigator = (ComposeFeatureNavigator) this.first;
                Composer composer = (Composer) first;
                int i = (int) second;
                DrugRelatedContentWarningBottomSheetKt.DrugRelatedContentWarningBottomSheet(url, featureComposeNavigator, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                BoxScope boxScope = (BoxScope) this.second;
                Function0 addComment = (Function0) this.first;
                Composer composer = (Composer) first;
                int i = (int) second;
                // Kinds 2 and 6 pass a layout scope, BoxScope or RowScope, as the leading
                // argument, ahead of the callback or plan item.
                SolnoVioDataLayoutKt.AddCommentsButton(boxScope, addComment, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                PushGenerationUiState uiState = (PushGenerationUiState) this.second;
                PushGenerationCallbacks callbacks = (PushGenerationCallbacks) this.first;
                Composer composer = (Composer) first;
                int i = (int) second;
                PushGenerationScreenKt.PushGenerationLayout(uiState, callbacks, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                MiniArtBlockData miniArtBlockData = (MiniArtBlockData) this.second;
                MiniArtBlockCallbacks callbacks = (MiniArtBlockCallbacks) this.first;
                Composer composer = (Composer) first;
                int i = (int) second;
                MiniArtBlockLayoutKt.DraggableMiniArtBlock(miniArtBlockData, callbacks, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                State seekingState = (State) this.second;
                PlayerSettingsCallbacks callbacks = (PlayerSettingsCallbacks) this.first;
                Composer composer = (Composer) first;
                int i = (int) second;
                // Callbacks go first and the seeking State second; this is the one branch where
                // first precedes second in the call.
                PlayerSettingsLayoutKt.SeekSettingsBlockView(callbacks, seekingState, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 6: {
                RowScope rowScope = (RowScope) this.second;
                SubscriptionPlanUiModel item = (SubscriptionPlanUiModel) this.first;
                Composer composer = (Composer) first;
                int i = (int) second;
                NewSubscriptionPlansPricesKt.FullPrice(rowScope, item, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                NavEntry entry = (NavEntry) this.second;
                Function0 onDismissRequest = (Function0) this.first;
                Composer composer = (Composer) first;
                int i = (int) second;
                // Reached for kind 7 and for any value outside 0 to 6. Here second must be a
                // NavEntry and first a Function0.
                AdaptiveDialogSceneStrategyKt.SceneDialog(entry, onDismissRequest, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
