/*
 * Outer content for a preview. When the composer decides the body must run, it registers
 * sideEffect to run after the composition is applied, then hands adapter.a the flags 6 and a
 * remembered PreviewRenderLambda built from the captured class name, method name, provider class,
 * index and seed. Otherwise the previous output is kept. Trace events bracket the work only while
 * a trace is active.
 */
package app.compose.lambdas2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.tooling.ComposeViewAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PreviewContentLambda implements Function2 {
    public final Function0 sideEffect;
    public final ComposeViewAdapter adapter;
    public final String className;
    public final String methodName;
    public final Class previewClass;
    public final int previewIndex;
    public final long seed;

    public PreviewContentLambda(Function0 sideEffect, ComposeViewAdapter adapter, String className, String methodName, Class previewClass, int previewIndex, long seed) {
        this.sideEffect = sideEffect;
        this.adapter = adapter;
        this.className = className;
        this.methodName = methodName;
        this.previewClass = previewClass;
        this.previewIndex = previewIndex;
        this.seed = seed;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        int changed = (int) second;
        // The first argument is false only when the two low bits equal 2: changed 2 gives false,
        // while changed 0 or 3 give true. changed & 1 passes the lowest bit on its own.
        boolean skipping = composer.shouldExecute(((changed & 0b0011) != 0b0010), changed & 0b0001);
        if (skipping) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-658298446, changed, -1, "androidx.compose.ui.tooling.ComposeViewAdapter.init.<anonymous> (ComposeViewAdapter.android.kt:465)");
            }

            EffectsKt.SideEffect(sideEffect, composer, 0);
            // The key -1310372571 matches the trace key inside PreviewRenderLambda, and
            // rememberComposableLambda keeps one lambda instance at this position across
            // recompositions.
            adapter.a(composer, 6, ComposableLambdaKt.rememberComposableLambda(-1310372571, true, new PreviewRenderLambda(className, methodName, previewClass, previewIndex, adapter, seed), composer, 54));
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
