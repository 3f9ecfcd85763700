/*
 * Keeps two object arguments, a changed-flags int and a variant, and on invoke routes them with
 * the received Composer to one of six composables. These are AnnuallyPriceBlock, SubscriptionItem,
 * ReaderScreen, HandleNavigationActionEffect and InfoBox, with WebtoonUpsellCloseButton for any
 * other variant. Each branch ORs the changed field with 1 before updateChangedFlags. The second
 * constructor builds only the SubscriptionItem case.
 */
package ru.calvovel.android.dravazo.presentation.compose.shortenned;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

import ru.calvovel.android.dravazo.presentation.item.dravazo.DravaZoItemPrice;
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.core.models.reader.ReaderScreenArgs;
import ru.calvovel.android.features.brivito.ui.IntroductoryPeriodDurationUiModel;
import ru.calvovel.android.features.brivito.ui.BriviToLayoutsKt;
import ru.calvovel.android.reader.readernew.ui.ReaderScreenKt;
import ru.calvovel.android.subscription.changeplan.presentation.ChangeSubscriptionPlanScreenKt;
import ru.calvovel.android.ui.infoforlogin.presentation.InfoForLoginLayoutKt;
import ru.calvovel.android.ui.infoforlogin.presentation.InfoForLoginViewModel;
import ru.calvovel.android.webtoonupsell.presentation.compose.WebtoonUpsellCommonsKt;

public final class ShortenedScreenLambda implements Function2 {
    public final int variant;
    public final Object firstArg;
    public final Object secondArg;
    public final int changed;

    /**
     * The parameters come in the order changed, first object, variant, second object, so the
     * variant is the third argument and not the last.
     */
    public ShortenedScreenLambda(int i, Object obj, int i2, Object obj2) {
        this.variant = i2;
        this.firstArg = obj;
        this.secondArg = obj2;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Set<Integer> set;
        switch (this.variant) {
            case 0:
                DravaZoItemPrice.RenewablePrice.AnnuallyPrice annuallyPrice = (DravaZoItemPrice.RenewablePrice.AnnuallyPrice) this.firstArg;
                Modifier modifier = (Modifier) this.secondArg;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ShortennedDravaZoItemPricesKt.AnnuallyPriceBlock(annuallyPrice, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                // This branch reads the slots in swapped order: secondArg holds the Modifier and
                // firstArg the model, and the Modifier is passed first.
                Modifier modifier2 = (Modifier) this.secondArg;
                IntroductoryPeriodDurationUiModel introductoryPeriodDurationUiModel = (IntroductoryPeriodDurationUiModel) this.firstArg;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                BriviToLayoutsKt.SubscriptionItem(modifier2, introductoryPeriodDurationUiModel, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                // Branch 2 needs ReaderScreenArgs in firstArg and a navigator in secondArg, or the
                // casts throw ClassCastException.
                ReaderScreenArgs args = (ReaderScreenArgs) this.firstArg;
                ComposeFeatureNavigator navigator = (ComposeFeatureNavigator) this.secondArg;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                set = ReaderScreenKt.volumeKeyCodes;
                ReaderScreenKt.ReaderScreen(args, navigator, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                // The Flow and navigator are forwarded as stored objects; nothing here collects or
                // transforms the flow.
                Flow flow = (Flow) this.firstArg;
                ComposeFeatureNavigator composeFeatureNavigator = (ComposeFeatureNavigator) this.secondArg;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                ChangeSubscriptionPlanScreenKt.HandleNavigationActionEffect(flow, composeFeatureNavigator, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                // firstArg must hold the Data state of InfoForLoginViewModel.UiState and not
                // another state, or the cast throws ClassCastException.
                InfoForLoginViewModel.UiState.Data data = (InfoForLoginViewModel.UiState.Data) this.firstArg;
                Function0 function0 = (Function0) this.secondArg;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                InfoForLoginLayoutKt.InfoBox(data, function0, composer5, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Any variant outside 0 through 4 lands here, for example 5 or -1.
            default:
                ColumnScope columnScope = (ColumnScope) this.firstArg;
                Function0 function02 = (Function0) this.secondArg;
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                WebtoonUpsellCommonsKt.WebtoonUpsellCloseButton(columnScope, function02, composer6, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes variant 1 and stores the model in firstArg and the Modifier in secondArg, as case 1
     * expects; a changed value of 2 gives the item updateChangedFlags(3).
     */
    public ShortenedScreenLambda(Modifier modifier, IntroductoryPeriodDurationUiModel model, int changed) {
        this.variant = 1;
        this.secondArg = modifier;
        this.firstArg = model;
        this.changed = changed;
    }
}
