/*
 * Replays one of five single-argument composables, chosen by lambdaId, with a captured argument
 * and changed flags. Ids 0 to 3 select LoyaltyLevelsPager, buttonProgressIndicator,
 * CaptchaScreenContent and WriteReplyForCommentErrorLayout, in that order. Every other id, 4
 * included, reaches SoftUpdateScreen. The single Object field is cast to the type the selected
 * composable expects, so the id and the stored argument must be created as a matching pair or the
 * cast throws ClassCastException.
 */
package ru.calvovel.android.bonusannounce.presentation.score;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.design.compose.components.ButtonType;
import ru.calvovel.android.design.compose.components.LitresButtonKt;
import ru.calvovel.android.features.yandexcaptcha.presentation.YandexCaptchaScreenKt;
import ru.calvovel.android.reviews.ui.compose.reply.WriteReplyForCommentPageCallbacks;
import ru.calvovel.android.reviews.ui.compose.reply.layout.WriteReplyForCommentErrorLayoutKt;
import ru.calvovel.android.softhardupdate.presentation.soft.SoftUpdateScreenKt;

public final /* synthetic */ class ComposableLambda2 implements Function2 {
    public final /* synthetic */ int lambdaId;
    /**
     * Typed only as Object; its real type is fixed by lambdaId. For example, id 0 needs an
     * ImmutableList and id 1 needs a ButtonType.
     */
    public final /* synthetic */ Object arg;
    public final /* synthetic */ int changed;

    /**
     * The argument order is (arg, changed, lambdaId), with the id last.
     */
    public /* synthetic */ ComposableLambda2(Object arg, int changed, int lambdaId) {
        this.lambdaId = lambdaId;
        this.arg = arg;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int id = this.lambdaId;
        int changed = this.changed;
        Object arg = this.arg;
        switch (id) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Each branch ORs bit 0 into the captured flags and runs them through
                // updateChangedFlags. The incoming Integer is unboxed, but its value is not
                // forwarded.
                LoyaltyLevelsPagerKt.LoyaltyLevelsPager((ImmutableList) arg, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ProvidableCompositionLocal<Color> localButtonBackground = LitresButtonKt.localButtonBackground;
                LitresButtonKt.buttonProgressIndicator((ButtonType) arg, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                YandexCaptchaScreenKt.CaptchaScreenContent((Function0) arg, composer3, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                WriteReplyForCommentErrorLayoutKt.WriteReplyForCommentErrorLayout((WriteReplyForCommentPageCallbacks) arg, composer4, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer5 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Any id outside 0 to 3 reaches this branch, so an unexpected id still casts arg
                // to ComposeFeatureNavigator.
                SoftUpdateScreenKt.SoftUpdateScreen((ComposeFeatureNavigator) arg, composer5, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
