/*
 * Serves two unrelated callbacks chosen by kind. Kind 0 turns a drawer's current offset into a
 * fraction from 0 to 1. Any other kind asks a view model to load arts for a slider block. The two
 * object fields hold kind-specific values, and the casts in each branch depend on them matching
 * the kind.
 */
package androidx.compose.material3;

import androidx.compose.runtime.MutableFloatState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSlider;
import ru.calvovel.android.shared.homepage.ui.holders.art.ArtSliderHolderViewModel;

public final class DrawerOffsetOrViewModelLambda implements Function0 {
    public final int $kind;
    /**
     * A drawer state for kind 0, and a view model for every other kind.
     */
    public final Object $target;
    /**
     * A float state holding the minimum offset for kind 0, and a content slider block otherwise.
     */
    public final Object $offset$delegate;

    public DrawerOffsetOrViewModelLambda(int kind, Object target, Object offset) {
        this.$kind = kind;
        this.$target = target;
        this.$offset$delegate = offset;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.$kind;
        Object target = this.$target;
        Object offset = this.$offset$delegate;
        switch (kind) {
            case 0:
                DrawerState drawerState = (DrawerState) target;
                MutableFloatState offsetState = (MutableFloatState) offset;
                // reading the field makes sure the file class is initialized
                float ignored = NavigationDrawerKt.a;
                float minOffset = offsetState.getFloatValue();
                float currentOffset = drawerState.requireOffset$material3();
                // Maps the offset linearly from minOffset up to zero onto 0 to 1, then clamps.
                // With minOffset -300, an offset of -150 gives 150 / 300 = 0.5, -300 gives 0, and
                // 0 gives 1.
                return RangesKt.coerceIn((currentOffset - minOffset) / (0.0f - minOffset), 0.0f, 1.0f);
            default:
                ((ArtSliderHolderViewModel) target).loadArts((ContentBlockSlider) offset);
                return Unit.INSTANCE;
        }
    }
}
