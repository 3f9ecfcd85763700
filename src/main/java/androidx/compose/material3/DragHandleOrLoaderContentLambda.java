package androidx.compose.material3;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.SharedFlow;

import ru.calvovel.android.checkout.parts.oneclickloader.presentation.compose.OneClickLoaderCallbacks;
import ru.calvovel.android.checkout.parts.oneclickloader.presentation.compose.OneClickLoaderContentKt;
import ru.calvovel.android.checkout.parts.oneclickloader.presentation.viewmodel.OneClickLoaderUiState;
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.softhardupdate.presentation.hard.HardUpdateScreenKt;

// Restart lambda shared by several composables: a selects the composable, c and d are its arguments, b its changed flags.
public final class DragHandleOrLoaderContentLambda implements Function2 {
    /**
     * Selector fixed at construction: 0 is the sheet drag handle, 1 the one-click loader content,
     * any other value hard-update navigation handling.
     */
    public final int a;
    public final Object c;
    public final Object d;
    public final int b;

    /**
     * Flags come first and the selector third, matching the sibling restart lambda with the same
     * layout.
     */
    public DragHandleOrLoaderContentLambda(int flags, Object firstArg, int kind, Object secondArg) {
        this.a = kind;
        this.c = firstArg;
        this.d = secondArg;
        this.b = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.a;
        int flags = this.b;
        Object secondArg = this.d;
        Object firstArg = this.c;
        switch (kind) {
            case 0:
                Function2 function22 = (Function2) secondArg;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // reads the constant only so its file class gets initialized
                float ignored = SheetDefaultsKt.a;
                SheetDefaultsKt.DragHandleWithTooltip((ColumnScope) firstArg, function22, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 1:
                OneClickLoaderCallbacks oneClickLoaderCallbacks = (OneClickLoaderCallbacks) secondArg;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Reads the height constant only to trigger initialization of its file class; the
                // value is not used.
                float f = OneClickLoaderContentKt.actionAreaHeight;
                OneClickLoaderContentKt.OneClickLoaderContent((OneClickLoaderUiState) firstArg, oneClickLoaderCallbacks, composer2, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            // Any selector beyond 1 lands here and expects a SharedFlow and a navigator; other
            // types throw ClassCastException.
            default:
                SharedFlow sharedFlow = (SharedFlow) firstArg;
                ComposeFeatureNavigator composeFeatureNavigator = (ComposeFeatureNavigator) secondArg;
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Bit 0 forces the navigation-event handler to recompose rather than be skipped.
                HardUpdateScreenKt.HandleNavigationEvents(sharedFlow, composeFeatureNavigator, composer3, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
        }
    }
}
