/*
 * Re-runs one of four composables that take no receiver, chosen by classId. Only the stored
 * changed flags are forwarded, with bit 0 set. Case 0 calls ReportDrawn, and cases 1 to 3 call
 * preview functions.
 */
package androidx.activity.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.design.compose.components.SubscribeButtonKt;
import ru.calvovel.android.shared.homepage.ui.holders.toggle.compose.DomainToggleBlockKt;
import ru.calvovel.android.ui.attachlibrary.presentation.LibrarySignInLayoutKt;

public final class PreviewContentLambda implements Function2 {
    public final int classId;
    public final int flags;

    /**
     * Only the flags and classId are captured, so each instance stands for one fixed composable
     * call.
     */
    public PreviewContentLambda(int changed, int classId) {
        this.classId = classId;
        this.flags = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Any classId besides 0, 1 and 2 shows the library sign-in preview.
        switch (this.classId) {
            case 0:
                // A stored flags value of 2 reaches ReportDrawn as updateChangedFlags(3).
                ReportDrawnKt.ReportDrawn(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                SubscribeButtonKt.SubsButtonPreviewSecondarySubscribed(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 2:
                DomainToggleBlockKt.PreviewUnchecked(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                LibrarySignInLayoutKt.PreviewLibrarySignInScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
