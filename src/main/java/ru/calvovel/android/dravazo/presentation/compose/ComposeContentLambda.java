/*
 * Packs four Compose content lambdas into one Function2, picking the body by the classId fixed at
 * construction and reading its single captured value from argument. invoke receives the Composer
 * and the changed-flags int. Three branches may skip their work through shouldExecute and return
 * Unit; branch 1 always runs and returns an AnnotatedString or null. Every branch brackets its
 * body with trace calls only while tracing is in progress.
 */
package ru.calvovel.android.dravazo.presentation.compose;

import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.text.AnnotatedString;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.authlayout.WebViewPaymentContent;
import app.ui.screens.ComposableScreenLambda;
import ru.calvovel.android.authorization.models.failures.AuthVerifyOtpFailure;
import ru.calvovel.android.authorization.presentation.code.FailureTextKt;
import ru.calvovel.android.design.compose.color.LitresColors;
import ru.calvovel.android.design.compose.theme.LitresThemeKt;
import ru.calvovel.android.design.compose.typography.LitresTextStyles;
import ru.calvovel.android.shared.homepage.ui.holders.bookfinder.BookFinderQuizViewHolder;

public final /* synthetic */ class ComposeContentLambda implements Function2 {
    /**
     * Selects the invoke branch; any value other than 0, 1 or 2 falls to the default branch.
     */
    public final /* synthetic */ int classId;
    public final /* synthetic */ Object argument;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Object obj3;
        Function3 function3;
        switch (this.classId) {
            case 0:
                String str = (String) this.argument;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The first argument is false only when the low two bits of the flags equal 2; for
                // example, intValue 2 gives false and intValue 3 gives true. When shouldExecute
                // returns false, the group is skipped rather than re-emitted.
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(397880775, intValue, -1, "ru.calvovel.android.dravazo.presentation.compose.ConfirmTakeByBelverexDialog.<anonymous> (DravaZoListLayout.kt:168)");
                    }
                    // Shows the captured string in the title2 text style, with null or zero
                    // placeholders for every other parameter.
                    TextKt.Text_Nvy7gAk(str, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, LitresTextStyles.INSTANCE.getTitle2(), composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                AuthVerifyOtpFailure failure = (AuthVerifyOtpFailure) this.argument;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                // The two inner groups use distinct keys so that Compose can tell the null and
                // non-null paths apart between compositions.
                composer2.startReplaceGroup(355742532);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(355742532, intValue2, -1, "ru.calvovel.android.authorization.presentation.code.ui.InputAuthCodeLayout.<anonymous>.<anonymous> (InputAuthCodeLayout.kt:112)");
                }
                AnnotatedString toastFailureText;
                // A null failure yields a null text and an empty group; otherwise the failure's
                // toast text is built inside its own group.
                if (failure == null) {
                    composer2.startReplaceGroup(-2053488063);
                    composer2.endReplaceGroup();
                    toastFailureText = null;
                } else {
                    composer2.startReplaceGroup(-2053488062);
                    toastFailureText = FailureTextKt.toastFailureText(failure, composer2, 0);
                    composer2.endReplaceGroup();
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // Closes the outer group opened at the start of this branch; unlike the other
                // branches, this one returns the text itself, which may be null.
                composer2.endReplaceGroup();
                return toastFailureText;
            case 2:
                function3 = (Function3) this.argument;
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (!composer3.shouldExecute(((intValue3 & 3) != 2 ? 1 : 0) != 0, intValue3 & 1)) {
                    composer3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(834751523, intValue3, -1, "ru.calvovel.android.feature.pdfreader.ui.PdfReaderLayout.<anonymous> (PdfReaderLayout.kt:144)");
                    }
                    // Puts the captured Function3 content, wrapped by WebViewPaymentContent with
                    // id 4, inside a white Surface; rememberComposableLambda keeps that inner
                    // lambda across recompositions.
                    SurfaceKt.Surface_T9BRK9s(null, null, LitresColors.INSTANCE.getWhite_0d7_KjU(), 0L, 0.0f, 0.0f, null, ComposableLambdaKt.rememberComposableLambda(504004904, true, new WebViewPaymentContent(function3, 4), composer3, 54), composer3, 12582912, 123);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                obj3 = this.argument;
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                int i = BookFinderQuizViewHolder.$stable;
                if (!composer4.shouldExecute(((intValue4 & 3) != 2 ? 1 : 0) != 0, intValue4 & 1)) {
                    composer4.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(677421857, intValue4, -1, "ru.calvovel.android.shared.homepage.ui.holders.bookfinder.BookFinderQuizViewHolder.<anonymous>.<anonymous> (BookFinderQuizViewHolder.kt:46)");
                    }
                    // Wraps the holder's content, built by ComposableScreenLambda with id 3 and
                    // remembered across recompositions, in the app theme.
                    LitresThemeKt.LitresTheme(false, null, ComposableLambdaKt.rememberComposableLambda(-23233458, true, new ComposableScreenLambda((BookFinderQuizViewHolder) obj3, 3), composer4, 54), composer4, 384, 3);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * argument must match the type its branch casts to: String for 0, an AuthVerifyOtpFailure or
     * null for 1, Function3 for 2, and BookFinderQuizViewHolder for any other value.
     */
    public /* synthetic */ ComposeContentLambda(Object obj, int i) {
        this.classId = i;
        this.argument = obj;
    }
}
