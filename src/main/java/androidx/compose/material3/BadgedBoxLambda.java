package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/* Re-runs BadgedBox with the captured arguments on recomposition. */
public final class BadgedBoxLambda implements Function2 {
    public final Function3 badge;
    public final Function3 content;
    public final Modifier modifier;
    public final int changed;
    /**
     * Default mask from the first call; only changed is rewritten when the box is re-run.
     */
    public final int defaultFlags;

    public BadgedBoxLambda(Function3 badge, Modifier modifier, Function3 content, int changed, int defaultFlags) {
        this.badge = badge;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Initialization-only read of BadgeKt before BadgedBox is called.
        float badgeConstant = BadgeKt.a;
        // badge and content are passed in the original parameter order so BadgedBox sees the same
        // slots.
        BadgeKt.BadgedBox(badge, modifier, content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
