/*
 * Re-runs one of four reader or subscription composables, picked by kind, when called with a
 * Composer and a flags Integer. first, second and function supply that composable's three
 * arguments, and each branch casts them to the types it needs. function is kept as the general
 * kotlin Function so it can hold a one-, zero- or two-argument callback. Each branch ignores the
 * passed flags and sends 1 | changed through updateChangedFlags.
 */
package app.compose.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.reader.readernew.additional.noteeditor.presentation.NoteEditorViewModel;
import ru.calvovel.android.reader.readernew.additional.noteeditor.ui.NoteEditorScreenKt;
import ru.calvovel.android.reader.readernew.additional.search.ReaderSearchArgs;
import ru.calvovel.android.reader.readernew.additional.search.ReaderSearchScreenHost;
import ru.calvovel.android.reader.readernew.ui.components.screen.ReaderScreenContainerKt;
import ru.calvovel.android.reader.readernew.ui.components.screen.ReaderScreenDisplayStrategy;
import ru.calvovel.android.reader.readernew.ui.components.screen.ReaderScreenHost;
import ru.calvovel.android.subscription.management.presentation.LitresSubscriptionManagementUiState;
import ru.calvovel.android.subscription.management.presentation.compose.LitresSubscriptionManagementScreenKt;

public final class ScreenContentLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final int changed;
    public final Object second;
    /**
     * Typed only as Function: branch 0 casts it to Function1, branches 1 and 3 to Function0, and
     * branch 2 to Function2, so the builder must pass the shape its kind expects.
     */
    public final Function function;

    public ScreenContentLambda(Object first, Object second, Function function, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.changed = changed;
        this.second = second;
        this.function = function;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object rawComposer, Object rawFlags) {
        // Kinds 0 to 2 are explicit; any other value reaches the subscription dialog branch.
        switch (this.kind) {
            case 0:
                ReaderSearchScreenHost host = (ReaderSearchScreenHost) this.first;
                ReaderSearchArgs args = (ReaderSearchArgs) this.second;
                ((Integer) rawFlags).intValue();
                // The search args and callback go to the host's own Content method rather than to
                // a top-level composable.
                host.Content(args, (Function1) this.function, (Composer) rawComposer, RecomposeScopeImplKt.updateChangedFlags(1 | this.changed));
                return Unit.INSTANCE;
            case 1:
                NoteEditorViewModel settings = (NoteEditorViewModel) this.first;
                Function0 observerGoBack = (Function0) this.second;
                Function0 eventHandler = (Function0) this.function;
                ((Integer) rawFlags).intValue();
                NoteEditorScreenKt.NoteEditorScreen(settings, observerGoBack, eventHandler, (Composer) rawComposer, RecomposeScopeImplKt.updateChangedFlags(1 | this.changed));
                return Unit.INSTANCE;
            case 2:
                float f = ReaderScreenContainerKt.BottomSheetDimension;
                ((Integer) rawFlags).intValue();
                // first must be the BottomSheet display strategy specifically, not any
                // ReaderScreenDisplayStrategy, or the cast throws.
                ReaderScreenContainerKt.BottomSheetScreenContainer((ReaderScreenDisplayStrategy.BottomSheet) this.first, (ReaderScreenHost) this.second, (Function2) this.function, (Composer) rawComposer, RecomposeScopeImplKt.updateChangedFlags(1 | this.changed));
                return Unit.INSTANCE;
            default:
                // Only the Data state of the subscription screen is accepted here; the
                // MutableState and the click callback go straight into CancelAutoRenewalDialog.
                LitresSubscriptionManagementUiState.Data data = (LitresSubscriptionManagementUiState.Data) this.first;
                MutableState openBottomSheet = (MutableState) this.second;
                Function0 onClick = (Function0) this.function;
                ((Integer) rawFlags).intValue();
                LitresSubscriptionManagementScreenKt.CancelAutoRenewalDialog(data, openBottomSheet, onClick, (Composer) rawComposer, RecomposeScopeImplKt.updateChangedFlags(1 | this.changed));
                return Unit.INSTANCE;
        }
    }
}
