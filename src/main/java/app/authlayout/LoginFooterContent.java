/*
 * Re-runs one of two footer composables with a single stored callback. invoke picks the target
 * from variant: 0 calls SupportClickableText and any other value calls LibraryCloseLayout. Both
 * branches cast p1 to Composer, ignore the Integer, and forward the stored change flags after
 * setting bit 0.
 */
package app.authlayout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.authorization.presentation.root.SupportClickableTextKt;
import ru.calvovel.android.ui.infoforlogin.presentation.LibraryCloseLayoutKt;

public final class LoginFooterContent implements Function2 {
    // Selects which composable is invoked
    public final int variant;
    public final Function0 callback;
    public final int changed;

    /**
     * The changed argument comes first, but the field order differs; callers must pass (changed,
     * variant, callback).
     */
    public LoginFooterContent(int changed, int variant, Function0 callback) {
        this.variant = variant;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int updateChangedFlags;
        // Only 0 is tested, so 1, -1 or any other nonzero variant takes the LibraryCloseLayout
        // branch.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The same callback field is used by both composables.
                SupportClickableTextKt.SupportClickableText(this.callback, composer, updateChangedFlags);
                break;
            default:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LibraryCloseLayoutKt.LibraryCloseLayout(this.callback, composer2, updateChangedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
