/*
 * Three two-argument bodies share one Function2 class and are selected by a case number. Case 0
 * forwards its two Integer arguments to a cache window logic object with a stored scope and
 * returns Unit. Case 1 is a Material theme content lambda that wraps the captured content in the
 * body1 text style. Every other case handles a fragment result and returns whatever that handler
 * returns, not Unit.
 */
package androidx.compose.foundation.lazy.layout;

import android.os.Bundle;

import androidx.compose.material.TextKt;
import androidx.compose.material.Typography;
import androidx.compose.material.s6_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.playerx.ui.player.compose.fragmentresult.SubscribeForFragmentResultKt;

// Several two-argument lambdas in one class; the case index in a selects the body.
public final class KindCaseFunction2 implements Function2 {
    /**
     * Case number that selects the branch.
     */
    public final int a;

    /**
     * First captured object, cast per branch.
     */
    public final Object b;

    /**
     * Second captured object, cast per branch.
     */
    public final Object c;

    public KindCaseFunction2(int kind, Object obj, Object obj2) {
        this.a = kind;
        this.b = obj;
        this.c = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.a) {
            case 0:
                ((CacheWindowLogic) this.b).b((CacheWindowScope) this.c, (Integer) obj, (Integer) obj2);
                return Unit.INSTANCE;
            case 1:
                Typography typography = (Typography) this.b;
                Function2 content = (Function2) this.c;
                Composer composer = (Composer) obj;
                int i = ((Integer) obj2).intValue();
                // Runs the body unless the changed flags show nothing changed and skipping is
                // allowed; otherwise it skips to the end of the group.
                if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                    // The trace events are emitted only while a trace is running and do not change
                    // what is composed.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(496803446, i, -1, "androidx.compose.material.MaterialTheme.<anonymous> (MaterialTheme.kt:80)");
                    }

                    // Body1 becomes the current text style for the captured content, which is
                    // wrapped in a remembered composable lambda.
                    TextKt.ProvideTextStyle(typography.getBody1(), (Function2) ComposableLambdaKt.rememberComposableLambda(905505767, true, new s6_2(content, 0), composer, 54), composer, 48);

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        break;
                    }
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
                break;
            default:
                // Unlike the other cases, this branch returns the handler's result directly.
                return SubscribeForFragmentResultKt.onFragmentResult((Fragment) this.b, (Function1) this.c, (String) obj, (Bundle) obj2);
        }
        return Unit.INSTANCE;
    }
}
