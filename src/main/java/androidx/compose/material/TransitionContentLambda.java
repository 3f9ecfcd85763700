/*
 * Adapts a three-argument composable content slot into a two-argument composable body. Id 0 reads
 * a float from a captured State and passes it to content, and any other id passes a captured
 * ArrayList. Both variants run the same skip check and tracing around a single content call,
 * passing 0 as content's changed flags.
 */
package androidx.compose.material;

import androidx.compose.animation.core.TweenSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Composable content wrapper that passes a captured value to {@link #content}; variant chosen by {@link #id}. */
public final class TransitionContentLambda implements Function2 {
    public final int id;
    public final Function3 content;
    public final Object captured;

    /**
     * The argument order is captured value, id, content, and the captured value must be a State
     * holding a Number for id 0 and an ArrayList otherwise.
     */
    public TransitionContentLambda(Object obj, int i, Function3 function3) {
        this.id = i;
        this.content = function3;
        this.captured = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int i = this.id;
        Function3 function3 = this.content;
        Object obj3 = this.captured;
        switch (i) {
            case 0: {
                State state = (State) obj3;
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                TweenSpec<Float> animationSpec = BottomNavigationKt.a;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(343660833, changed, -1, "androidx.compose.material.BottomNavigationTransition.<anonymous> (BottomNavigation.kt:292)");
                    }
                    // Reading the State inside this composable body means a change to its value
                    // recomposes this body. The Number is narrowed to float before it reaches
                    // content.
                    function3.invoke(((Number) state.getValue()).floatValue(), composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                ArrayList list = (ArrayList) obj3;
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                float tabRowDimension = TabRowKt.a;
                // This is the same skip rule as the first branch: unchanged arguments with bit 0
                // clear let skipToGroupEnd replace the content call.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-220665376, changed, -1, "androidx.compose.material.TabRow.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TabRow.kt:176)");
                    }
                    // content receives the same list instance that was captured.
                    function3.invoke(list, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
