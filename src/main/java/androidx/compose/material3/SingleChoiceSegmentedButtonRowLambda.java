package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda that replays SingleChoiceSegmentedButtonRow with the stored modifier, space and
 * content.
 */
public final class SingleChoiceSegmentedButtonRowLambda implements Function2 {
    public final int d;
    public final int e;
    public final Function3 c;
    public final Modifier a;
    public final float b;

    public SingleChoiceSegmentedButtonRowLambda(Modifier modifier, float space, Function3 content, int flags, int syntheticFlags) {
        this.a = modifier;
        this.b = space;
        this.c = content;
        this.d = flags;
        this.e = syntheticFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object firstObject, Object secondObject) {
        Composer composer = (Composer) firstObject;
        ((Integer) secondObject).intValue();
        float space = this.b;
        Function3 content = this.c;
        // Bit 0 is ORed in so the replay recomposes instead of skipping on the old changed flags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.d | 1);
        float segmentedButtonValue = SegmentedButtonKt.a;
        SegmentedButtonKt.SingleChoiceSegmentedButtonRow_uFdPcIQ(this.a, space, content, composer, updateChangedFlags, this.e);
        return Unit.INSTANCE;
    }
}
