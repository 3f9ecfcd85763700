/*
 * Four lambda bodies share this class, picked by kind and all working from one captured value.
 * Kinds 0, 2 and the default are composable content: they unpack a Composer and flags, skip when
 * Compose allows it, and otherwise draw the top bar's overflow icon, an empty top app bar for the
 * sequence loading screen, or themed genre content. Kind 1 is not composable; it takes two RectF
 * arguments and returns a Boolean from a TextInclusionStrategy, so the meaning of both invoke
 * arguments depends on kind.
 */
package app.reader.controls;

import android.graphics.RectF;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectHelper_androidKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.VectorResources_androidKt;
import androidx.compose.ui.text.TextInclusionStrategy;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.design.compose.theme.LitresThemeKt;
import ru.calvovel.android.playerx.ui.player.compose.PlayerComposeContentLambda;
import ru.calvovel.android.reader.uikit.color.LitresReaderColors;
import ru.calvovel.android.sequence.ui.layout.SequenceErrorLayoutKt;
import ru.calvovel.android.sequence.ui.sequence.SequenceCallbacks;
import ru.calvovel.android.shared.homepage.ui.holders.genre.GenreViewHolder;

public final class ReaderOverlayLambdaDispatch implements Function2 {
    /**
     * value is cast per kind: LitresReaderColors for 0, TextInclusionStrategy for 1,
     * SequenceCallbacks for 2, and GenreViewHolder for any other kind.
     */
    public final Object value;
    // Selects which lambda body this instance runs
    public final int kind;

    public ReaderOverlayLambdaDispatch(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int flags = ((Integer) obj2).intValue();
                // When the low two bits of flags equal 2, no input changed and the call isn't
                // forced, so the composer may skip the icon; with bit 0 set the body always runs.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1443696825, flags, -1, "ru.calvovel.android.reader.readernew.ui.components.controls.ReaderTopBarOverflowAction.<anonymous> (ReaderTopBar.kt:124)");
                    }
                    // Draws the more icon in a 32 dp square tinted with the palette's secondary
                    // colour, labelled by the open-menu string.
                    IconKt.Icon_ww6aTOc(VectorResources_androidKt.vectorResource(ImageVector.Companion, ru.calvovel.android.audio.R.drawable.ic_reader_horizontal_more, composer, 54), StringResources_androidKt.stringResource(ru.calvovel.android.audio.R.string.open_menu_descriptions, composer, 6), SizeKt.size_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(32)), ((LitresReaderColors) this.value).getSecondary_0d7_KjU(), composer, 384, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping still has to close the group so later slots line up with the
                    // previous composition.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                // Both android RectF arguments are converted to Compose rects and passed, in
                // order, to the strategy's isIncluded check; the boxed Boolean is the lambda's
                // result.
                return Boolean.valueOf(((TextInclusionStrategy) this.value).isIncluded(RectHelper_androidKt.toComposeRect((RectF) obj), RectHelper_androidKt.toComposeRect((RectF) obj2)));
            case 2:
                Composer composer2 = (Composer) obj;
                int flags2 = ((Integer) obj2).intValue();
                // Same skip rule as kind 0: the low two bits equal to 2 allow skipping the empty
                // top bar.
                if (composer2.shouldExecute((flags2 & 3) != 2, flags2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1706669607, flags2, -1, "ru.calvovel.android.sequence.ui.layout.SequenceLoadingLayout.<anonymous> (SequenceLoadingLayout.kt:34)");
                    }
                    // Only the dismiss callback of the captured SequenceCallbacks reaches the
                    // empty top bar.
                    SequenceErrorLayoutKt.EmptyTopAppBar(((SequenceCallbacks) this.value).getOnDismiss(), composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // The skipped group is closed so the composer's position stays consistent.
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                int flags3 = ((Integer) obj2).intValue();
                // The genre branch uses the same skip check on flags as the other composable
                // kinds.
                if (composer3.shouldExecute((flags3 & 3) != 2, flags3 & 1)) {
                    GenreViewHolder.Companion companion = GenreViewHolder.Companion;
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-614076654, flags3, -1, "ru.calvovel.android.shared.homepage.ui.holders.genre.GenreViewHolder.<anonymous>.<anonymous> (GenreViewHolder.kt:77)");
                    }
                    // The nested content is a remembered composable lambda under a fixed key, so
                    // recompositions reuse it; it is built as a PlayerComposeContentLambda of kind
                    // 1 around the captured GenreViewHolder and wrapped in LitresTheme with false
                    // and null for its first two arguments.
                    LitresThemeKt.LitresTheme(false, null, ComposableLambdaKt.rememberComposableLambda(-483484289, true, new PlayerComposeContentLambda((GenreViewHolder) this.value, 1), composer3, 54), composer3, 384, 3);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // The skipped group is closed here too, keeping later slots aligned.
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
