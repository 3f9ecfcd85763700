package androidx.compose.foundation.text;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntRect;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.koin.core.parameter.ParametersHolderKt;

import ru.calvovel.android.checkout.parts.processing.presentation.PaymentProcessingHostFragment;
import ru.calvovel.android.core.models.purchase.PaymentSystemDomain;
import ru.calvovel.android.core.models.recommendations.NextBookInSeriesUrl;
import ru.calvovel.android.reader.upsale.compose.nextbook.NextBookInSeriesUpsellViewModel;
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockNextBookInSeries;
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockType;
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanUiModel;
import ru.calvovel.android.ui.adapters.newsadapters.NewslettetAuthorSubscriptionAdapter;
import ru.calvovel.android.ui.fragments.NewsletterFragmentListSubscription;

/**
 * Zero-argument lambdas keyed by $caseIndex. $captured must match the type the chosen branch casts
 * to, otherwise a ClassCastException follows.
 */
public final class CapturedKeyedFunction0 implements Function0 {
    public final int $caseIndex;
    public final Object $captured;

    public CapturedKeyedFunction0(Object captured, int caseIndex) {
        this.$caseIndex = caseIndex;
        this.$captured = captured;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int caseIndex = this.$caseIndex;
        Object captured = this.$captured;
        switch (caseIndex) {
            case 0:
                // Boxed so the packed top-left offset can be returned as an object.
                return IntOffset.box_impl(((IntRect) captured).getTopLeft_nOcc_ac());
            case 1:
                return ((ThreePaneScaffoldState) captured).getProgressFraction();
            case 2: {
                // Order is fixed: index 0 is the boolean flag, index 1 the payment system resolved
                // from its id.
                Object[] parameters = new Object[2];
                PaymentProcessingHostFragment fragment = (PaymentProcessingHostFragment) captured;
                Boolean value = (Boolean) fragment.booleanParameter.getValue();
                parameters[0] = value;
                value.booleanValue();
                // The id arrives as a Number and is narrowed to int before the lookup.
                parameters[1] = PaymentSystemDomain.Companion.getById(((Number) fragment.paymentSystemIdParameter.getValue()).intValue());
                return ParametersHolderKt.parametersOf(parameters);
            }
            case 3:
                ((MutableState) captured).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 4: {
                NextBookInSeriesUpsellViewModel model = (NextBookInSeriesUpsellViewModel) captured;
                long artId = model.artId;
                // The same artId feeds both the URL and the string id of the block.
                return new ContentBlockNextBookInSeries("[Upsale] \u0421\u043b\u0435\u0434\u0443\u044e\u0449\u0430\u044f \u043a\u043d\u0438\u0433\u0430 \u0432 \u0441\u0435\u0440\u0438\u0438",
                        model.resources.getString(ru.calvovel.android.strings.R.string.upsell_next_book_series),
                        ContentBlockType.NEXT_BOOK_IN_SERIES_BLOCK,
                        NextBookInSeriesUrl.INSTANCE.getUrl(artId), String.valueOf(artId));
            }
            case 5:
                return ((PagerState) captured).getCurrentPage();
            case 6: {
                SubscriptionPlanUiModel model = (SubscriptionPlanUiModel) captured;
                Function1<SubscriptionPlanUiModel, Unit> onClickListener = model.getOnClickListener();
                // A model without a listener makes the click a no-op.
                if (onClickListener != null) {
                    onClickListener.invoke(model);
                }
                return Unit.INSTANCE;
            }
            // Any index other than 0–6 builds a new adapter on every call.
            default: {
                NewsletterFragmentListSubscription subscription = (NewsletterFragmentListSubscription) captured;
                NewsletterFragmentListSubscription.Companion companion = NewsletterFragmentListSubscription.Companion;
                return new NewslettetAuthorSubscriptionAdapter(subscription);
            }
        }
    }
}
