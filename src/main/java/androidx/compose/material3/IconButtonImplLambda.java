package androidx.compose.material3;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconButtonImplLambda implements Function2 {
    public final Modifier a;
    public final Function0 b;
    public final boolean c;
    public final Shape d;
    public final IconButtonColors e;
    public final MutableInteractionSource f;
    public final Function2 g;
    public final int h;

    public IconButtonImplLambda(Modifier modifier, Function0 onClick, boolean enabled, Shape shape, IconButtonColors colors, MutableInteractionSource interactionSource, Function2 content, int changed) {
        this.a = modifier;
        this.b = onClick;
        this.c = enabled;
        this.d = shape;
        this.e = colors;
        this.f = interactionSource;
        this.g = content;
        this.h = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        IconButtonKt.a(this.a, this.b, this.c, this.d, this.e, this.f, this.g, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.h | 1));
        return Unit.INSTANCE;
    }
}
