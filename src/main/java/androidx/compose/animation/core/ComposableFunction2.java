/*
 * A Function2 that Compose can call with a composer to re-run one of four composables. It stores a
 * target argument, the caller's changed flags and a kind, and on each call it passes the target
 * and recomputed flags to the composable the kind selects.
 */
package androidx.compose.animation.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.dravazo.presentation.compose.shortenned.ShortennedFlowOfferListLayoutKt;
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.core.models.Story;
import ru.calvovel.android.follows.ui.screens.FollowsScreenKt;
import ru.calvovel.android.stories.ui.compose.item.StoryItemScreenPreviewKt;

public final class ComposableFunction2 implements Function2 {
    public final int changedFlags;
    public final int kind;
    public final Object target;

    public ComposableFunction2(Object target, int changedFlags, int kind) {
        this.kind = kind;
        this.target = target;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Recomputed on every call from the stored flags, with the lowest bit forced on.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        switch (this.kind) {
            case 0:
                ((InfiniteTransition) this.target).run$animation_core(composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                FollowsScreenKt.FollowsScreen((ComposeFeatureNavigator) this.target, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 2:
                ShortennedFlowOfferListLayoutKt.SubscriptionAdvantage((String) this.target, composer, updateChangedFlags);
                return Unit.INSTANCE;
            // Any kind other than 0, 1 or 2 lands here and expects target to be a Story.
            default:
                StoryItemScreenPreviewKt.StoryItemScreenPreview((Story) this.target, composer, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
