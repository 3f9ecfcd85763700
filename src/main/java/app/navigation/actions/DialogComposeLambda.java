/*
 * Renders one of two composables from a single Function2 that Compose calls with a Composer and a
 * changed mask. The constructor stores a payload, a changed mask and a kind, and invoke casts the
 * payload to the type the chosen composable needs. Kind 0 draws the VelbeTec dialog for a
 * ComposeFeatureNavigator, and any other kind draws the one-click loader sheet for its view model.
 */
package app.navigation.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.checkout.parts.oneclickloader.presentation.compose.OneClickLoaderScreenKt;
import ru.calvovel.android.checkout.parts.oneclickloader.presentation.viewmodel.OneClickLoaderViewModel;
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.dialog.velbetec.presentation.VelbeTecDialogKt;

public final class DialogComposeLambda implements Function2 {
    // Selects which composable this shared lambda renders.
    public final int kind;
    public final int changedFlags;
    /**
     * The runtime type must match kind: a ComposeFeatureNavigator for 0 and a
     * OneClickLoaderViewModel for any other value, or invoke throws ClassCastException.
     */
    public final Object data;

    public DialogComposeLambda(Object data, int changedFlags, int kind) {
        this.kind = kind;
        this.data = data;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        int changedFlags = this.changedFlags;
        Object data = this.data;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The incoming mask is only unboxed and then dropped. The stored changedFlags,
                // with bit 0 set (for example 4 becoming 5), is what updateChangedFlags receives.
                VelbeTecDialogKt.VelbeTecDialog((ComposeFeatureNavigator) data, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                OneClickLoaderScreenKt.OneClickLoaderSheet((OneClickLoaderViewModel) data, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
