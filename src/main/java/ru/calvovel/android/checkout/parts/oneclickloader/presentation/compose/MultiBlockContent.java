/*
 * Content lambda that draws one of three small composable bodies from a single captured object,
 * selected by $default. The bodies are a payment system icon for a reserve state, the homepage
 * error content wrapped in the app theme, or an error slider for a genre block. Unlike plain
 * restart callbacks, every branch follows Compose's skip protocol. It tests the incoming changed
 * mask with shouldExecute and skips the group when allowed. Otherwise it emits its UI between
 * paired trace start and end calls.
 */
package ru.calvovel.android.checkout.parts.oneclickloader.presentation.compose;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.Dp;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.StateFlow;

import ru.calvovel.android.checkout.parts.oneclickloader.presentation.viewmodel.OneClickLoaderUiState;
import ru.calvovel.android.design.compose.theme.LitresThemeKt;
import ru.calvovel.android.homepage.ui.ErrorStateContent;
import ru.calvovel.android.homepage.ui.HomepageFragment;
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockGenre;
import ru.calvovel.android.shared.homepage.ui.block.list.compose.SliderErrorBlockKt;
import ru.calvovel.android.shared.homepage.ui.holders.genre.GenreViewHolder;
import ru.calvovel.android.shared.homepage.ui.list.base.BlockViewHolder;

public final class MultiBlockContent implements Function2 {
    // 0: payment system icon, 1: homepage content, otherwise: genre block error slider
    public final int $default;
    /**
     * Cast per branch to a reserve state, a HomepageFragment or a GenreViewHolder. If the object
     * does not match $default, invoke throws ClassCastException.
     */
    public final Object $state;

    public MultiBlockContent(Object obj, int i) {
        this.$default = i;
        this.$state = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$default;
        Object obj3 = this.$state;
        switch (i) {
            case 0:
                OneClickLoaderUiState.Loaded.Reserve reserve = (OneClickLoaderUiState.Loaded.Reserve) obj3;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The low two bits of the mask equal 2 only when no parameter changed. Mask 2
                // gives false plus force bit 0, letting the composer skip. Mask 3 or 0 gives true
                // and runs the body.
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1724026458, intValue, -1, "ru.calvovel.android.checkout.parts.oneclickloader.presentation.compose.OneClickLoaderReserveStateLayout.<anonymous>.<anonymous>.<anonymous> (OneClickLoaderReserveStateLayout.kt:66)");
                    }
                    // The icon is loaded from the payment system's drawable resource id and
                    // cropped into a fixed box 26 dp wide and 16 dp high, with no content
                    // description.
                    ImageKt.Image(PainterResources_androidKt.painterResource(reserve.getPaymentSystem().getResourceId(), composer, 0), null, SizeKt.height_3ABfNKs(SizeKt.width_3ABfNKs(Modifier.Companion, Dp.constructor_impl(26)), Dp.constructor_impl(16)), null, ContentScale.Companion.getCrop(), 0.0f, null, composer, Painter.$stable | 25008, 104);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                HomepageFragment homepageFragment = (HomepageFragment) obj3;
                HomepageFragment.Companion companion = HomepageFragment.Companion;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                boolean z2 = (intValue2 & 3) != 2;
                if (!composer2.shouldExecute(z2, intValue2 & 1)) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(766434730, intValue2, -1, "ru.calvovel.android.homepage.ui.HomepageFragment.setupViews.<anonymous> (HomepageFragment.kt:94)");
                    }
                    // The error content is wrapped in a remembered composable lambda so its
                    // instance is kept across recompositions; the themed wrapper is all this
                    // branch draws.
                    LitresThemeKt.LitresTheme(false, null, ComposableLambdaKt.rememberComposableLambda(-1563511017, true, new ErrorStateContent(homepageFragment), composer2, 54), composer2, 384, 3);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                GenreViewHolder genreViewHolder = (GenreViewHolder) obj3;
                GenreViewHolder.Companion companion2 = GenreViewHolder.Companion;
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                // Same skip test as the other branches, written as a negated equality.
                if (!composer3.shouldExecute(!((intValue3 & 3) == 2), intValue3 & 1)) {
                    composer3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-868154934, intValue3, -1, "ru.calvovel.android.shared.homepage.ui.holders.genre.GenreViewHolder.<anonymous>.<anonymous>.<anonymous> (GenreViewHolder.kt:92)");
                    }
                    // Collects the holder's block state flow with the default lifecycle owner and
                    // minimum state, so this body recomposes whenever a new block model is
                    // emitted.
                    BlockViewHolder.BlockUiModel blockUiModel = (BlockViewHolder.BlockUiModel) FlowExtKt.collectAsStateWithLifecycle((StateFlow) genreViewHolder.getBlockStateFlow(), (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, composer3, 0, 7).getValue();
                    // A null model and a null content block both give null. A non-null block is
                    // assumed to be a ContentBlockGenre; any other type throws ClassCastException.
                    ContentBlockGenre contentBlockGenre = blockUiModel != null ? (ContentBlockGenre) blockUiModel.getContentBlock() : null;
                    // This early return still closes the trace event opened above, keeping start
                    // and end paired. Nothing is drawn until a block arrives.
                    if (contentBlockGenre == null) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                        return Unit.INSTANCE;
                    }
                    String title = contentBlockGenre.getTitle();
                    // The single | makes both change checks run on every pass, so the composer
                    // consumes the same slots each time.
                    boolean changedInstance = composer3.changedInstance(genreViewHolder) | composer3.changed(contentBlockGenre);
                    Object rememberedValue = composer3.rememberedValue();
                    // The callback built from the holder and block is rebuilt when the holder
                    // instance or the block value changes, or on first composition when the slot
                    // still holds the Empty sentinel. Otherwise the stored callback is reused, so
                    // SliderErrorBlock receives the same lambda.
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new androidx.activity.compose.e_2(3, genreViewHolder, contentBlockGenre);
                        composer3.updateRememberedValue(rememberedValue);
                    }
                    // The block title becomes the slider's text, and the remembered callback
                    // becomes its action.
                    SliderErrorBlockKt.SliderErrorBlock(title, (Function0) rememberedValue, composer3, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
