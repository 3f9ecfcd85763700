package androidx.compose.material3.internal;

import androidx.compose.material3.TextFieldLabelScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Invokes the label content within the captured label scope.
public final class LabelContentLambda implements Function2 {
    public final Function3<TextFieldLabelScope, Composer, Integer, Unit> a;
    public final TextFieldImplKt$CommonDecorationBox$3$labelScope$1$1 b;

    @SuppressWarnings("unchecked")
    public LabelContentLambda(Function3<? super TextFieldLabelScope, ? super Composer, ? super Integer, Unit> labelContent, TextFieldImplKt$CommonDecorationBox$3$labelScope$1$1 labelScope) {
        this.a = (Function3<TextFieldLabelScope, Composer, Integer, Unit>) labelContent;
        this.b = labelScope;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int i = ((Number) changedArg).intValue();
        // The low two bits equal to 2 mean nothing changed, so the group may be skipped; bit 0
        // tells the composer whether execution is forced regardless.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // Tracing runs only while a trace is in progress, and each start is paired with
                // the end below.
                ComposerKt.traceEventStart(1157484991, i, -1, "androidx.compose.material3.internal.CommonDecorationBox.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TextFieldImpl.kt:147)");
            }
            // The constant 6 passed as changed flags tells the label content its scope argument is
            // stable and need not be compared.
            this.a.invoke(this.b, composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When skipping, the composer must jump over the whole group so slot positions stay
            // aligned with the previous composition.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
