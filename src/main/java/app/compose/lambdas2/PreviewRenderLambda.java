/*
 * Inner preview content: it remembers a PreviewInvoker for the current inputs, optionally installs
 * a new animation clock on the adapter, then calls the invoker to run the preview composable. A
 * seed of zero or above installs the clock, while a negative seed makes no setClock call.
 */
package app.compose.lambdas2;

import androidx.compose.foundation.text.selection.CapturedKindFunction;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.tooling.ComposeViewAdapter;
import androidx.compose.ui.tooling.animation.PreviewAnimationClock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PreviewRenderLambda implements Function2 {
    public final String className;
    public final String methodName;
    public final Class previewClass;
    public final int previewIndex;
    public final ComposeViewAdapter adapter;
    public final long seed;

    public PreviewRenderLambda(String className, String methodName, Class previewClass, int previewIndex, ComposeViewAdapter adapter, long seed) {
        this.className = className;
        this.methodName = methodName;
        this.previewClass = previewClass;
        this.previewIndex = previewIndex;
        this.adapter = adapter;
        this.seed = seed;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        int changed = (int) second;
        boolean skipping = composer.shouldExecute(((changed & 0b0011) != 0b0010), changed & 0b0001);
        if (skipping) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1310372571, changed, -1, "androidx.compose.ui.tooling.ComposeViewAdapter.init.<anonymous>.<anonymous> (ComposeViewAdapter.android.kt:468)");
            }

            // Bitwise | instead of || makes every changed() call run on each pass, so each input
            // is compared and stored in the same slot order every time. The first pass, or a
            // change to any input, builds a new invoker.
            boolean invalid = composer.changed(className) | composer.changed(methodName) | composer.changedInstance(composer) | composer.changedInstance(previewClass) | composer.changed(previewIndex) | composer.changedInstance(adapter);
            Object value = composer.rememberedValue();
            if (invalid || value == Composer.Companion.getEmpty()) {
                value = new PreviewInvoker(className, methodName, composer, previewClass, previewIndex, adapter);
                composer.updateRememberedValue(value);
            }
            Function0 invoker = (Function0) value;

            if (seed >= 0) {
                // The two branches use different group keys and share the single endReplaceGroup
                // below. When the seed changes sign, the group is therefore replaced rather than
                // its slots reused.
                composer.startReplaceGroup(-349877568);
                boolean invalid2 = composer.changedInstance(adapter);
                Object value2 = composer.rememberedValue();
                if (invalid2 || value2 == Composer.Companion.getEmpty()) {
                    Object rememberedValue = new CapturedKindFunction(adapter, 6);
                    composer.updateRememberedValue(rememberedValue);
                    value2 = rememberedValue;
                }

                // The Function0 is remembered per adapter, but a new PreviewAnimationClock
                // wrapping it is created every time this body runs with a seed of zero or above.
                adapter.setClock$ui_tooling(new PreviewAnimationClock((Function0) value2));
            } else {
                composer.startReplaceGroup(-369947619);
            }
            composer.endReplaceGroup();

            // The invoker runs only after the clock is set, under the composer it captured when it
            // was remembered.
            invoker.invoke();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
