/*
 * Implements four unrelated two-argument callbacks in one class, chosen by caseIndex, each working
 * on the single captured object. Cases 0, 2, 3 and the default are composable content lambdas:
 * they take a Composer and a changed mask, and skip when nothing changed. Case 0 emits an empty
 * group. Case 2 draws a promo view from a view holder's state, case 3 an app-bar title string, and
 * the default a subscription plan label. Case 1 is a list save function for a SaverScope, and
 * every cast throws ClassCastException if the captured object's type doesn't match the case.
 */
package app.deferred.suppliers;

import actions.PromoNextBookClickAction;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import app.clicklisteners.PrivateMembers;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.book.promotion.presentation.compose.PromoNextBookViewKt;
import ru.calvovel.android.book.promotion.presentation.model.PromoNextBookUiModel;
import ru.calvovel.android.bookcard.presentation.ui.compose.ArtChaptersScreenKt;
import ru.calvovel.android.bookcard.presentation.ui.recycler.promoslider.PromoNextBookHolder;
import ru.calvovel.android.bookcard.presentation.ui.recycler.promoslider.PromoNextBookItem;
import ru.calvovel.android.checkout.core.presentation.purchase.order.adapter.LitresSubscriptionAdapter;
import ru.calvovel.android.checkout.core.presentation.purchase.order.model.RenewableItem;
import ru.calvovel.android.design.compose.color.AttrsKt;
import ru.calvovel.android.design.compose.theme.LitresThemeKt;
import ru.calvovel.android.design.compose.typography.LitresTextStyles;
import ru.calvovel.android.foundation.booklist.domain.model.ArtsOrderDomain;
import ru.calvovel.android.shared.homepage.ui.holders.recommendationsbanner.RecommendationsSurveyBlockViewHolder;
import ru.calvovel.android.subscription.litres.presentation.compose.view.LitresSubscriptionPlanViewKt;
import ru.calvovel.android.subscription.litres.presentation.model.SubscriptionPlanUiType;

public final class ScreenComposableLambda implements Function2 {
    /**
     * 0 is survey holder content, 1 the list saver, 2 promo holder content and 3 the chapters
     * app-bar title; any other value is the subscription plan label.
     */
    public final int caseIndex;
    /**
     * A view holder, a Function2 save function, a String or a subscription item, depending on
     * caseIndex.
     */
    public final Object captured;

    /**
     * Takes the captured object first and the index second.
     */
    public ScreenComposableLambda(Object captured, int caseIndex) {
        this.caseIndex = caseIndex;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        boolean z = true;
        Object target = this.captured;
        // Loop counter used only by the list saver in case 1.
        int index = 0;
        switch (this.caseIndex) {
            case 0:
                Composer composer = (Composer) first;
                int surveyChanged = ((Integer) second).intValue();
                int i = RecommendationsSurveyBlockViewHolder.$stable;
                // The body runs unless the low two bits of the mask equal 2, meaning inputs are
                // unchanged and the call is not forced; in that case the composer may skip to the
                // end of the group.
                if (!composer.shouldExecute((surveyChanged & 3) != 2, surveyChanged & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(223944692, surveyChanged, -1, "ru.calvovel.android.shared.homepage.ui.holders.recommendationsbanner.RecommendationsSurveyBlockViewHolder.<anonymous>.<anonymous> (RecommendationsSurveyBlockViewHolder.kt:34)");
                    }
                    // Was LitresTheme over the holder's content lambda (w1_2 case 3), remembered under
                    // key -823824665: this version's holder draws through its view binding, so no
                    // such content stands (and no app code builds ScreenComposableLambda(holder, 0));
                    // the group stays empty.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                // Save path of a list saver: it builds the list, checks every item and returns
                // what gets stored.
                SaverScope saverScope = (SaverScope) first;
                // The captured function turns the incoming value into the list to save, using this
                // scope.
                List list = (List) ((Function2) target).invoke(saverScope, second);
                int size = list.size();
                while (index < size) {
                    Object item = list.get(index);
                    // Null items pass; any other item must be savable, and the first failure stops
                    // the scan. For example, with [a, null, c] where c can't be saved, the message
                    // names index 2.
                    if (item != null && !saverScope.canBeSaved(item)) {
                        throw new IllegalArgumentException(("item at index " + index + " can't be saved: " + item).toString());
                    }
                    index++;
                }
                // An empty list is saved as null, so nothing is stored for it.
                if (list.isEmpty()) {
                    return null;
                }
                // Copies into a new ArrayList, so the saved value is a separate list from the one
                // the function returned.
                return new ArrayList(list);
            case 2:
                Composer composer2 = (Composer) first;
                int promoChanged = ((Integer) second).intValue();
                int i2 = PromoNextBookHolder.$stable;
                // Same skip test as case 0, written with an explicit condition.
                if (!composer2.shouldExecute((promoChanged & 3) == 2 ? false : true, promoChanged & 1)) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1000324498, promoChanged, -1, "ru.calvovel.android.bookcard.presentation.ui.recycler.promoslider.PromoNextBookHolder.<anonymous>.<anonymous> (PromoNextBookHolder.kt:22)");
                    }
                    // Reads the holder's modelState field through PrivateMembers and takes its
                    // current item. Reading a MutableState during composition makes this scope
                    // recompose when the state changes.
                    PromoNextBookItem promoNextBookItem = (PromoNextBookItem) ((MutableState) PrivateMembers.readPrivateField(target, "modelState")).getValue();
                    // With no item the group stays empty. The two branches use different group
                    // keys, so the runtime keeps their slots apart when the item appears or
                    // disappears.
                    if (promoNextBookItem == null) {
                        composer2.startReplaceGroup(2110990923);
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(2110990924);
                        PromoNextBookUiModel data = promoNextBookItem.getData();
                        // The click action is rebuilt only when the holder or item instance
                        // changed, or on first composition when nothing is remembered yet.
                        // Otherwise the remembered action is reused, so the view gets the same
                        // callback across recompositions.
                        boolean changed = composer2.changedInstance(target) | composer2.changedInstance(promoNextBookItem);
                        Object remembered = composer2.rememberedValue();
                        if (changed || remembered == Composer.Companion.getEmpty()) {
                            remembered = new PromoNextBookClickAction((PromoNextBookHolder) target, promoNextBookItem);
                            composer2.updateRememberedValue(remembered);
                        }
                        // Passes the item's data and the remembered click action to the promo
                        // view.
                        PromoNextBookViewKt.PromoNextBookView(data, false, (Function0) remembered, null, composer2, 48 | PromoNextBookUiModel.$stable, 8);
                        composer2.endReplaceGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer3 = (Composer) first;
                int titleChanged = ((Integer) second).intValue();
                List<ArtsOrderDomain> list2 = ArtChaptersScreenKt.getSortingOrders();
                if (!composer3.shouldExecute((titleChanged & 3) != 2, titleChanged & 1)) {
                    composer3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2143573504, titleChanged, -1, "ru.calvovel.android.bookcard.presentation.ui.compose.ArtChaptersTopAppBar.<anonymous> (ArtChaptersScreen.kt:107)");
                    }
                    LitresTextStyles litresTextStyles = LitresTextStyles.INSTANCE;
                    TextStyle bodyL = litresTextStyles.getBodyL();
                    FontWeight medium = FontWeight.Companion.getMedium();
                    // Draws the captured string as the title in the body-L text style at medium
                    // weight.
                    ScreenComposableTextsKt.ContentPrimaryText((String) target, medium, bodyL, composer3, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) first;
                int planChanged = ((Integer) second).intValue();
                int i3 = LitresSubscriptionAdapter.ViewHolder.$stable;
                if (!composer4.shouldExecute((planChanged & 3) != 2, planChanged & 1)) {
                    composer4.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1899508065, planChanged, -1, "ru.calvovel.android.checkout.core.presentation.purchase.order.adapter.LitresSubscriptionAdapter.ViewHolder.bindSubscriptionPlanLabel.<anonymous>.<anonymous> (LitresSubscriptionAdapter.kt:101)");
                    }
                    // Maps the captured item's plan type to a chip type before drawing the plan
                    // view.
                    LitresSubscriptionPlanViewKt.LitresSubscriptionPlanView(SubscriptionPlanUiType.Companion.getChipTypeFromPlanUiType(((RenewableItem.LitresSubscription) target).getSubscriptionPlanType()), composer4, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
