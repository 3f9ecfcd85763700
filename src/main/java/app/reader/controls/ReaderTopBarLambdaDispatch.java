/*
 * Three composable lambda bodies share this class, chosen by kind, and each uses the two captured
 * objects. Kind 0 builds the reader top bar's 40 dp icon button, whose click runs first and whose
 * icon content is a nested remembered lambda tinted from second. Kind 1 shows the bonus FAQ layout
 * for a callback and FAQ type, and any other kind renders themed genre content for a view holder
 * and its binding. Every branch runs its body only when the composer's skip check allows it, and
 * ends its trace section when tracing is active.
 */
package app.reader.controls;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.BannerCaseFunction2;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.bonusannounce.presentation.faq.BonusFaqCallback;
import ru.calvovel.android.bonusannounce.presentation.faq.BonusFaqLayoutKt;
import ru.calvovel.android.bonusannounce.presentation.faq.type.BonusFaqType;
import ru.calvovel.android.design.compose.theme.LitresThemeKt;
import ru.calvovel.android.reader.uikit.color.LitresReaderColors;
import ru.calvovel.android.shared.homepage.ui.holders.bookfinder.compose.QuizControlsOrGenreContent;
import ru.calvovel.android.shared.homepage.ui.holders.genre.GenreViewHolder;
import ru.calvovel.android.slider.databinding.StoreMainTabGenreListBinding;

public final class ReaderTopBarLambdaDispatch implements Function2 {
    // Selects which lambda body this instance runs
    public final int kind;
    /**
     * first and second are untyped and their types come from kind: Function0 and
     * LitresReaderColors for 0, BonusFaqCallback and BonusFaqType for 1, and GenreViewHolder and
     * StoreMainTabGenreListBinding otherwise.
     */
    public final Object first;
    public final Object second;

    public ReaderTopBarLambdaDispatch(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A kind whose captured objects don't fit its branch's casts throws ClassCastException at
        // invoke time.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int flags = ((Integer) obj2).intValue();
                // Flags whose low two bits equal 2 mean unchanged and unforced, which lets the
                // composer skip the whole button.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(809086534, flags, -1, "ru.calvovel.android.reader.readernew.ui.components.controls.ReaderTopBar.<anonymous> (ReaderTopBar.kt:92)");
                    }
                    // A remembered icon lambda, a BannerCaseFunction2 of kind 1 built around the
                    // captured colours, goes inside a 40 dp IconButton whose click runs first;
                    // keeping it remembered means recompositions reuse the same instance.
                    IconButtonKt.IconButton((Function0) this.first, SizeKt.size_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(40)), false, null, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-131488792, true, new BannerCaseFunction2((LitresReaderColors) this.second, 1), composer, 54), composer, 1572912, 60);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When skipped, skipToGroupEnd keeps the composer's position consistent with
                    // the previous composition.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer1 = (Composer) obj;
                int flags1 = ((Integer) obj2).intValue();
                // The FAQ branch applies the same skip check to its own flags.
                if (composer1.shouldExecute((flags1 & 3) != 2, flags1 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1265858696, flags1, -1, "ru.calvovel.android.bonusannounce.presentation.faq.BonusFaqScreen.<anonymous> (BonusFaqScreen.kt:22)");
                    }
                    // The layout gets the callback and type directly, with a zero changed mask, so
                    // it makes its own skip decision.
                    BonusFaqLayoutKt.BonusFaqLayout((BonusFaqCallback) this.first, (BonusFaqType) this.second, composer1, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer1.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int flags2 = ((Integer) obj2).intValue();
                // The genre branch also runs only when the skip check on its flags passes.
                if (composer2.shouldExecute((flags2 & 3) != 2, flags2 & 1)) {
                    GenreViewHolder.Companion companion = GenreViewHolder.Companion;
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2116448326, flags2, -1, "ru.calvovel.android.shared.homepage.ui.holders.genre.GenreViewHolder.<anonymous>.<anonymous> (GenreViewHolder.kt:56)");
                    }
                    // The theme content is a remembered QuizControlsOrGenreContent of kind 1 that
                    // carries both the captured GenreViewHolder and its
                    // StoreMainTabGenreListBinding into the nested composition.
                    LitresThemeKt.LitresTheme(false, null, ComposableLambdaKt.rememberComposableLambda(-757459091, true, new QuizControlsOrGenreContent(1, (GenreViewHolder) this.first, (StoreMainTabGenreListBinding) this.second), composer2, 54), composer2, 384, 3);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // The skipped group is closed so the slot layout matches the previous pass.
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
