/*
 * Serves as a two-argument composable body, taking a composer and change flags, whose behaviour
 * depends on a kind code and one captured object. Kind 0 delegates to PlayerLayoutKt.swipeSnackbar
 * with a snackbar host state. Kind 1 collects a genre view holder's block state and shows a
 * shimmer slider titled by the genre block. Other kinds wrap a conclusion-text supplier in the app
 * theme. Kind 1 and the default follow the Compose skip protocol and emit trace events only while
 * tracing is active.
 */
package ru.calvovel.android.playerx.ui.player.compose;

import androidx.compose.foundation.layout.BannerCaseFunction2;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.StateFlow;

import ru.calvovel.android.booklist.ui.holders.RecommendationsSurveyBannerViewHolder;
import ru.calvovel.android.design.compose.theme.LitresThemeKt;
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockGenre;
import ru.calvovel.android.shared.homepage.ui.block.list.compose.SliderShimmerWithTopTabsKt;
import ru.calvovel.android.shared.homepage.ui.holders.genre.GenreViewHolder;
import ru.calvovel.android.shared.homepage.ui.list.base.BlockViewHolder;

/* Runs one of several composable lambda bodies, chosen by kind. */
public final class PlayerComposeContentLambda implements Function2 {
    public final int kind;
    public final Object first;

    /**
     * The captured object comes first and the kind second, the reverse of the order in most other
     * dispatch classes here.
     */
    public PlayerComposeContentLambda(Object obj, int i) {
        this.kind = i;
        this.first = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return PlayerLayoutKt.swipeSnackbar((SnackbarHostState) this.first, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                BlockViewHolder this_SetContent = (GenreViewHolder) this.first;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                GenreViewHolder.Companion companion = GenreViewHolder.Companion;
                // Low two flag bits equal to 2 mark the inputs as unchanged. For example, flags 6
                // give 6 & 3 = 2, so the first argument is false and the composer may skip. Flags
                // 1 give 1 & 3 = 1, so the body runs.
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Even when skipping, the current group must be closed so that the composer's
                    // group structure stays aligned with the previous composition.
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-483484289, intValue, -1, "ru.calvovel.android.shared.homepage.ui.holders.genre.GenreViewHolder.<anonymous>.<anonymous>.<anonymous> (GenreViewHolder.kt:78)");
                    }
                    // The block state flow is collected through the lifecycle-aware collector, and
                    // its current value is read on each recomposition.
                    BlockViewHolder.BlockUiModel collectAsState = (BlockViewHolder.BlockUiModel) FlowExtKt.collectAsStateWithLifecycle((StateFlow) this_SetContent.getBlockStateFlow(),
                            (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, composer, 0, 7).getValue();
                    ContentBlockGenre contentBlock;
                    // If there is no model yet, or the model has no content block, nothing is
                    // rendered. The trace event is still ended on this early return so that start
                    // and end stay paired.
                    if (collectAsState == null || (contentBlock = (ContentBlockGenre) collectAsState.getContentBlock()) == null) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                        return Unit.INSTANCE;
                    }
                    // Only the genre block's title reaches the shimmer, and null is passed as its
                    // second argument.
                    SliderShimmerWithTopTabsKt.SliderShimmerWithTopTabs(contentBlock.getTitle(), null, composer, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                Function0 conclusionText = (Function0) this.first;
                Composer $composer = (Composer) obj;
                int $changed = ((Integer) obj2).intValue();
                int stable = RecommendationsSurveyBannerViewHolder.$stable;
                if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1684769683, $changed, -1, "ru.calvovel.android.booklist.ui.holders.RecommendationsSurveyBannerViewHolder.<anonymous> (RecommendationsSurveyBannerViewHolder.kt:14)");
                    }
                    // The inner content is a remembered composable lambda that wraps the
                    // conclusion-text supplier, so recompositions reuse one lambda instance
                    // instead of building a new one each time.
                    LitresThemeKt.LitresTheme(false, null, (Function2) ComposableLambdaKt.rememberComposableLambda(2125161798, true, new BannerCaseFunction2(conclusionText, 4), $composer, 54), $composer, 384, 3);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
