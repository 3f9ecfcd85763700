/*
 * Holds five unrelated composable bodies behind one Function2, picking one by the case index given
 * at construction and casting the single captured object to the type that case needs. Every case
 * reads the Composer and the Int change flags, skips its whole body when the flags report nothing
 * changed, and wraps the real work in trace start and end calls that run only while tracing is on.
 * Cases 0 to 3 emit a flow row's content, a back icon, an app bar and a themed genre block; any
 * other index builds a banner that receives a remembered callback wrapper.
 */
package androidx.compose.foundation.layout;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.VectorResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import ru.calvovel.android.authorslist.ui.AuthorsListCallbacks;
import ru.calvovel.android.authorslist.ui.ComposableSingletons$AuthorsListLayoutKt;
import ru.calvovel.android.attachmail.presentation.add.CallbackRunner;
import ru.calvovel.android.booklist.ui.holders.RecommendationsSurveyBannerViewHolder;
import ru.calvovel.android.booklist.ui.views.RecommendationsBannerUpsellKt;
import ru.calvovel.android.checkout.parts.oneclickloader.presentation.compose.MultiBlockContent;
import ru.calvovel.android.design.compose.components.LitresTopAppBarKt;
import ru.calvovel.android.design.compose.theme.LitresThemeKt;
import ru.calvovel.android.reader.uikit.color.LitresReaderColors;
import ru.calvovel.android.shared.homepage.ui.holders.genre.GenreViewHolder;

public final class BannerCaseFunction2 implements Function2 {
    /**
     * Case selector: 0 to 3 pick their own branch and every other value falls to the default
     * branch, so an unexpected index is not rejected but runs the banner code, which then throws
     * on the Function0 cast if the captured object is not one.
     */
    public final int a;
    public final Object b;

    /**
     * Arguments come in the order captured, then index, while the fields hold them the other way
     * round, so callers must pass the object first.
     */
    public BannerCaseFunction2(Object captured, int caseIndex) {
        this.a = caseIndex;
        this.b = captured;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int caseIndex = this.a;
        boolean execute = false;
        Object captured = this.b;
        switch (caseIndex) {
            case 0:
                Function3 content = (Function3) captured;
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                CrossAxisAlignment crossAxisAlignment = FlowLayoutKt.a;
                // The low two bits equal 2 only when the caller reports no changed inputs: flags 2
                // gives 2 & 3 = 2, so execute stays false and, with bit 0 clear, shouldExecute
                // lets the composer skip; flags 3 gives 3, so execute is true and the body runs.
                if ((intValue & 3) != 2) {
                    execute = true;
                }
                if (composer.shouldExecute(execute, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1192950673, intValue, -1, "androidx.compose.foundation.layout.FlowRow.<anonymous>.<anonymous> (FlowLayout.kt:113)");
                    }
                    // The content lambda gets the shared FlowRowScopeInstance as its receiver and
                    // the fixed flags value 6 instead of the incoming flags.
                    content.invoke(FlowRowScopeInstance.INSTANCE, composer, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                LitresReaderColors litresReaderColors = (LitresReaderColors) captured;
                Composer topBarComposer = (Composer) p1;
                int topBarFlags = ((Integer) p2).intValue();
                if ((topBarFlags & 3) != 2) {
                    execute = true;
                }
                if (topBarComposer.shouldExecute(execute, topBarFlags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-131488792, topBarFlags, -1, "ru.calvovel.android.reader.readernew.ui.components.controls.ReaderTopBar.<anonymous>.<anonymous> (ReaderTopBar.kt:96)");
                    }
                    // The back icon takes its vector and its content description from resources
                    // and is tinted with the secondary color of the captured reader colors.
                    IconKt.Icon_ww6aTOc(VectorResources_androidKt.vectorResource(ImageVector.Companion, ru.calvovel.android.audio.R.drawable.ic_reader_back, topBarComposer, 54), StringResources_androidKt.stringResource(ru.calvovel.android.audio.R.string.toolbar_up_button_action_content_description, topBarComposer, 6), null, litresReaderColors.getSecondary_0d7_KjU(), topBarComposer, 0, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    topBarComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                AuthorsListCallbacks authorsListCallbacks = (AuthorsListCallbacks) captured;
                Composer authorsComposer = (Composer) p1;
                int authorsFlags = ((Integer) p2).intValue();
                if ((authorsFlags & 3) != 2) {
                    execute = true;
                }
                if (authorsComposer.shouldExecute(execute, authorsFlags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-74251307, authorsFlags, -1, "ru.calvovel.android.authorslist.ui.AuthorsListLayout.<anonymous> (AuthorsListLayout.kt:29)");
                    }
                    // The dismiss action comes from the captured callbacks, and the fourth
                    // argument is a composable lambda fetched from a singleton holder rather than
                    // built here.
                    LitresTopAppBarKt.LitresTopAppBar_wBJOh4Y(null, authorsListCallbacks.getOnDismiss(), null, ComposableSingletons$AuthorsListLayoutKt.INSTANCE.getLambda$_252280891$shared_authorslist_release(), 0L, 0L, authorsComposer, 3456, 49);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    authorsComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                GenreViewHolder genreViewHolder = (GenreViewHolder) captured;
                Composer genreComposer = (Composer) p1;
                int genreFlags = ((Integer) p2).intValue();
                GenreViewHolder.Companion companion = GenreViewHolder.Companion;
                if ((genreFlags & 3) != 2) {
                    execute = true;
                }
                if (genreComposer.shouldExecute(execute, genreFlags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1316966877, genreFlags, -1, "ru.calvovel.android.shared.homepage.ui.holders.genre.GenreViewHolder.<anonymous>.<anonymous> (GenreViewHolder.kt:91)");
                    }
                    // The MultiBlockContent built here for this view holder, with the argument 2,
                    // becomes the block of a lambda that rememberComposableLambda keeps across
                    // recompositions under its key.
                    LitresThemeKt.LitresTheme(false, null, ComposableLambdaKt.rememberComposableLambda(-868154934, true, new MultiBlockContent(genreViewHolder, 2), genreComposer, 54), genreComposer, 384, 3);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    genreComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Function0 callback = (Function0) captured;
                Composer bannerComposer = (Composer) p1;
                int bannerFlags = ((Integer) p2).intValue();
                int stable = RecommendationsSurveyBannerViewHolder.$stable;
                // The no-change test is inlined into this call, with the same meaning as the
                // execute flag in the other cases.
                if (bannerComposer.shouldExecute((bannerFlags & 3) != 2, bannerFlags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2125161798, bannerFlags, -1, "ru.calvovel.android.booklist.ui.holders.RecommendationsSurveyBannerViewHolder.<anonymous>.<anonymous> (RecommendationsSurveyBannerViewHolder.kt:15)");
                    }
                    // The CallbackRunner wrapper is rebuilt only when the callback differs from
                    // the last one seen or when nothing has been remembered yet, which the Empty
                    // sentinel marks; otherwise the stored wrapper is reused, so the banner gets
                    // the same Function0 instance while the callback stays the same.
                    boolean changed = bannerComposer.changed(callback);
                    Object rememberedValue = bannerComposer.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new CallbackRunner(callback, 1);
                        bannerComposer.updateRememberedValue(rememberedValue);
                    }
                    RecommendationsBannerUpsellKt.RecommendationsBannerUpsell((Function0) rememberedValue, bannerComposer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    bannerComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
