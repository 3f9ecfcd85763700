package androidx.compose.material;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda for TextFieldKt.TextFieldLayout; the captured fields map one to one onto its
 * parameters in order.
 */
public final class TextFieldLayoutRestartLambda implements Function2 {
    public final Modifier a;
    public final Function2 b;
    public final Function2 c;
    public final Function3 d;
    public final Function2 e;
    public final Function2 f;
    public final boolean g;
    public final float h;
    public final PaddingValues i;
    public final int j;

    public TextFieldLayoutRestartLambda(Modifier modifier, Function2 textField, Function2 label, Function3 innerField,
              Function2 leadingContent, Function2 trailingContent, boolean enabled, float fraction,
              PaddingValues paddingValues, int changedFlags) {
        this.a = modifier;
        this.b = textField;
        this.c = label;
        this.d = innerField;
        this.e = leadingContent;
        this.f = trailingContent;
        this.g = enabled;
        this.h = fraction;
        this.i = paddingValues;
        this.j = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Static read kept for its class-initialization side effect
        float textFieldInit = TextFieldKt.a;
        // The force bit (| 1) makes the replayed call recompose rather than skip; the integer
        // argument p2 is read only for its unboxing.
        TextFieldKt.TextFieldLayout(this.a, this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, composer, RecomposeScopeImplKt.updateChangedFlags(this.j | 1));
        return Unit.INSTANCE;
    }
}
