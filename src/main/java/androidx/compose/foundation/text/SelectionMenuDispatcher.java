/*
 * Routes a Function2 (Composer, Int) call to one of four composables according to kind, using the
 * same layout as ScreenContentDispatcher. first and second are cast to the chosen target's
 * argument types, and the stored mask is forwarded with bit 0 forced. Kind 0 gives the text-field
 * context-menu area, 1 a Koin scope, and 2 a data layout; any other value gives download-progress
 * content.
 */
package androidx.compose.foundation.text;

import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.koin.compose.scope.KoinScopeKt;
import org.koin.core.scope.Scope;

import ru.calvovel.android.features.brivito.ui.BriviToCallbacks;
import ru.calvovel.android.features.brivito.ui.BriviToLayoutsKt;
import ru.calvovel.android.features.brivito.ui.BriviToUiState;
import ru.calvovel.android.readerbutton.ui.BuyButtonKt;

public final class SelectionMenuDispatcher implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int changedBits;

    /**
     * As in the sibling dispatcher, the mask comes first and kind third, unlike the field order.
     */
    public SelectionMenuDispatcher(int changedBits, Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object p1, Object value) {
        // Only 0, 1 and 2 have their own labels, so values such as 3 or −1 reach
        // DownloadProgressContent.
        switch (this.kind) {
            case 1:
                Scope scope = (Scope) this.first;
                Function2 content = (Function2) this.second;
                Composer composer = (Composer) p1;
                ((Integer) value).intValue();
                // second must be a composable Function2 that OnKoinScope runs inside the given
                // scope.
                KoinScopeKt.OnKoinScope(scope, content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;

            case 2:
                BriviToUiState.Data data = (BriviToUiState.Data) this.first;
                BriviToCallbacks callbacks = (BriviToCallbacks) this.second;
                Composer composer2 = (Composer) p1;
                ((Integer) value).intValue();
                // Expects a data state object and its callbacks; a mismatch fails at the casts
                // above, not inside the layout.
                BriviToLayoutsKt.BriviToDataLayout(
                        data, callbacks, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1)
                );
                return Unit.INSTANCE;

            default:
                State state = (State) this.first;
                Modifier modifier = (Modifier) this.second;
                Composer composer3 = (Composer) p1;
                ((Integer) value).intValue();
                BuyButtonKt.DownloadProgressContent(state, modifier, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;

            case 0:
                TextFieldSelectionManager selectionManager = (TextFieldSelectionManager) this.first;
                Function2 content2 = (Function2) this.second;
                Composer composer4 = (Composer) p1;
                ((Integer) value).intValue();
                // Same target as kind 0 in ScreenContentDispatcher, but with a
                // TextFieldSelectionManager, which selects the text-field overload.
                CommonContextMenuAreaKt.CommonContextMenuArea(selectionManager, content2, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
        }
    }
}
