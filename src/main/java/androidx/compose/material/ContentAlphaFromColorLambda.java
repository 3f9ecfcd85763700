package androidx.compose.material;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Content lambda that sets the local content alpha from the alpha channel of colour a before
 * drawing the nested content.
 */
public final class ContentAlphaFromColorLambda implements Function2 {
    public final long a;
    public final Function2 b;

    public ContentAlphaFromColorLambda(long j, Function2 function2) {
        this.a = j;
        this.b = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        float f = FloatingActionButtonKt.a;
        // Bits 0 and 1 of the flags report unchanged inputs; when they read 2 and nothing forces
        // execution, the group is skipped.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1823447062, intValue, -1, "androidx.compose.material.FloatingActionButton.<anonymous> (FloatingActionButton.kt:102)");
            }
            // The alpha from a is passed down to child content; 0x30 marks the content lambda as
            // stable for the provider.
            CompositionLocalKt.CompositionLocalProvider(ContentAlphaKt.getLocalContentAlpha().provides(Float.valueOf(Color.getAlpha_impl(this.a))), (Function2) ComposableLambdaKt.rememberComposableLambda(-1072292694, true, new e6_2(this.b, 0), composer, 54), composer, ProvidedValue.$stable | 0x30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // The composer has to skip the group so the slot table stays aligned on a skipped
            // pass.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
