/*
 * Builds a Compose function object that runs one of four preview composables when invoked with a
 * Composer. The preview is picked by previewKind, and changedFlags is passed through
 * updateChangedFlags. The result is always Unit.
 */
package app.lambdas2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.auth.presentation.password.set.ui.SetPasswordLayoutKt;
import ru.calvovel.android.design.compose.components.LitresCheckboxKt;
import ru.calvovel.android.design.compose.components.SubscribeButtonKt;
import ru.calvovel.android.follows.ui.components.FollowPersonItemMoreKt;

public final class PreviewRunner implements Function2 {
    public final int changedFlags;
    public final int previewKind;

    public PreviewRunner(int changedFlags, int previewKind) {
        this.previewKind = previewKind;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.previewKind;
        int flags = this.changedFlags;
        // The first argument must be a Composer and the second an Integer. The Integer is unboxed
        // and discarded, so an argument of the wrong type throws ClassCastException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Kinds 0, 1 and 2 map to the password, checkbox and subscribe-button previews. Every
        // other value, including negatives, falls to the follow-person preview.
        switch (kind) {
            case 0:
                // Bit 0 is forced on before the flags go through updateChangedFlags. For example,
                // flags 4 becomes 5 and flags 5 stays 5.
                SetPasswordLayoutKt.SetPasswordLayoutPreview(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 1:
                float checkboxSize = LitresCheckboxKt.checkboxSize;
                LitresCheckboxKt.LitresCheckboxPreview(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 2:
                SubscribeButtonKt.SubsButtonPreviewSecondaryUnSubscribed(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            default:
                FollowPersonItemMoreKt.FollowPersonItemMorePreview(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
        }
    }
}
