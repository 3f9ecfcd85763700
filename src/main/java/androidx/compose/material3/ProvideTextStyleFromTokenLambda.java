package androidx.compose.material3;

import androidx.compose.material3.tokens.TypographyKeyTokens;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for ListItemKt.b, carrying the content colour, the typography key and the content
 * slot.
 */
public final class ProvideTextStyleFromTokenLambda implements Function2 {
    public final long a;
    public final TypographyKeyTokens b;
    public final Function2 c;
    public final int d;

    public ProvideTextStyleFromTokenLambda(long contentColor, TypographyKeyTokens typographyKey, Function2 content, int $changed) {
        this.a = contentColor;
        this.b = typographyKey;
        this.c = content;
        this.d = $changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        float ignored = ListItemKt.a;
        // Bit 0 on the changed mask forces this restart to recompose rather than skip.
        ListItemKt.b(this.a, this.b, this.c, composer, RecomposeScopeImplKt.updateChangedFlags(this.d | 1));
        return Unit.INSTANCE;
    }
}
