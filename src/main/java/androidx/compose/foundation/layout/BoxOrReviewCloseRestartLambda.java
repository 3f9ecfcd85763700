/*
 * Restart lambda shared by two composables: index 0 re-invokes BoxKt.Box on the captured Modifier,
 * and any other index re-invokes followReviewBlockClose on the captured Function0. Both pass the
 * changed flags stored at construction with bit 0 set, and both unbox the Int argument and ignore
 * it.
 */
package androidx.compose.foundation.layout;

import androidx.collection.MutableScatterMap;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.user.mybooks.presentation.view.FollowReviewBlockKt;

public final class BoxOrReviewCloseRestartLambda implements Function2 {
    public final int a;
    public final Object c;
    public final int b;

    /**
     * Parameter order is subject, changed, index, so swapping the two ints would send the call to
     * the wrong composable.
     */
    public BoxOrReviewCloseRestartLambda(Object subject, int changed, int caseIndex) {
        this.a = caseIndex;
        this.c = subject;
        this.b = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int caseIndex = this.a;
        int changed = this.b;
        Object subject = this.c;
        switch (caseIndex) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                MutableScatterMap<Alignment, MeasurePolicy> measurePolicyCache = BoxKt.a_5;
                // Setting bit 0 before updateChangedFlags marks the restarted call as forced, so
                // it runs its body instead of skipping.
                BoxKt.Box((Modifier) subject, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                Composer reviewComposer = (Composer) p1;
                ((Integer) p2).intValue();
                FollowReviewBlockKt.followReviewBlockClose((Function0) subject, reviewComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
