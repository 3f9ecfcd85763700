/*
 * Defers one of two composable calls, chosen by $r8$classId. Id 0 renders SnackbarHostKt.a with
 * snackbar data, a modifier and a Function3, and any other id renders
 * FourthBookPresentBlockKt.FourthBookPresentBlock with a content block, a home tab and a
 * Function0. The fields are typed Object or Function, so the id given at construction must agree
 * with what is stored, or invoke fails at the casts. Both paths set the lowest flag bit before
 * updateChangedFlags and return Unit.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import ru.calvovel.android.shared.homepage.domain.models.ContentBlockFourthArtGift;
import ru.calvovel.android.shared.homepage.domain.models.HomeTab;
import ru.calvovel.android.shared.homepage.ui.holders.fourthbook.compose.FourthBookPresentBlockKt;

public final class SnackbarOrFourthBookLambda implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final Object f$0;
    public final Object f$1;
    public final Function f$2;
    public final int f$3;

    /**
     * The last int is the branch id and the one before it is the flags word. The single
     * constructor takes both, so the caller alone keeps them consistent with the stored objects.
     */
    public /* synthetic */ SnackbarOrFourthBookLambda(Object obj, Object obj2, Function function, int i, int i2) {
        this.$r8$classId = i2;
        this.f$0 = obj;
        this.f$1 = obj2;
        this.f$2 = function;
        this.f$3 = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                // getClass() on the boxed Integer only forces a NullPointerException when it is
                // null. Its value is otherwise unused.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                SnackbarHostKt.a((SnackbarData) this.f$0, (Modifier) this.f$1, (Function3) this.f$2, composer, RecomposeScopeImplKt.updateChangedFlags(this.f$3 | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                FourthBookPresentBlockKt.FourthBookPresentBlock((ContentBlockFourthArtGift) this.f$0, (HomeTab) this.f$1, (Function0) this.f$2, composer2, RecomposeScopeImplKt.updateChangedFlags(this.f$3 | 1));
                return Unit.INSTANCE;
        }
    }
}
