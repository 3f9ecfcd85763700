package androidx.compose.material3;

import androidx.compose.ui.text.TextStyle;

import java.lang.annotation.Annotation;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.json.JsonElementSerializer;

import ru.calvovel.android.bookcard.presentation.ui.compose.ArtChaptersScreenKt;
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.GoogleBillingRepository;
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.GooglePlayPaymentStep;
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentFailure;
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentState;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.design.compose.components.ComposableSingletons$LitresButtonKt;
import ru.calvovel.android.foundation.booklist.domain.model.ArtsOrderDomain;
import ru.calvovel.android.network.foundation.models.books.card.BookCardFoundationItem;
import ru.calvovel.android.network.foundation.models.books.card.RightOwnerDto;
import ru.calvovel.android.network.foundation.models.user.subscription.CumulativeDiscountPercentageData;
import ru.calvovel.android.network.foundation.models.user.subscription.SubscriptionDetailedInfoData;
import ru.calvovel.android.playerx.ui.player.compose.sleeptimer.SleepTimerLayoutKt;
import ru.calvovel.android.pricemapper.formatters.PriceFormatter;
import ru.calvovel.android.reader.readernew.additional.settings.ui.ComposableSingletons$ReaderSettingsFullScreenKt;
import ru.calvovel.android.shared.homepage.ui.holders.toggle.compose.ComposableSingletons$DomainToggleBlockKt;
import ru.calvovel.android.year.review.ui.YearReviewLargeViewHolderLayoutKt;

/*
 * Shared supplier whose result is chosen by id. The unused static reads make sure
 * the owning class is initialized before the value is returned.
 */
public final class TrueOrListSerializerSupplier implements Function0 {
    /**
     * Selects the branch in invoke; set once at construction, so one instance always returns the
     * same kind of value.
     */
    public final int id;

    public TrueOrListSerializerSupplier(int id) {
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Cases 0 to 14 each name one result; any other id, negative ones included, falls to the
        // default branch, so an id that is out of range never throws here.
        switch (this.id) {
            case 0:
                // The local is never read; the field access only forces SearchBarDefaults to be
                // initialized before the constant is returned.
                SearchBarDefaults searchBarDefaults = SearchBarDefaults.INSTANCE;
                return Boolean.TRUE;
            case 1:
                // Reading the companion initializes SubscriptionDetailedInfoData first; a new list
                // serializer is built on every call, so callers that cache it must do so
                // themselves.
                SubscriptionDetailedInfoData.Companion subscriptionCompanion = SubscriptionDetailedInfoData.Companion;
                return new ArrayListSerializer(CumulativeDiscountPercentageData.Companion.serializer());
            case 2:
                // The serial name string must stay identical to the object's qualified name, since
                // encoded data carries this name and decoding matches on it.
                return new ObjectSerializer("ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.GooglePlayPaymentStep.GooglePlayBillingProcess", GooglePlayPaymentStep.GooglePlayBillingProcess.INSTANCE, new Annotation[0]);
            case 3:
                return SleepTimerLayoutKt.onPreviewRestart();
            case 4:
                // Touches the Failure companion only for its class initialization; the returned
                // serializer is the one for MobilePaymentFailure.
                MobilePaymentState.Terminal.Failure.Companion failureCompanion = MobilePaymentState.Terminal.Failure.Companion;
                return MobilePaymentFailure.Companion.serializer();
            case 5:
                // As with the other object serializers, renaming
                // SourceInternal.SubscriptionPlanChange without updating this string breaks
                // decoding of stored or sent values.
                return new ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.SubscriptionPlanChange", SourceInternal.SubscriptionPlanChange.INSTANCE, new Annotation[0]);
            case 6:
                return Unit.INSTANCE;
            case 7:
                // Returns a fresh PriceFormatter on each call, never a shared one.
                return new PriceFormatter();
            case 8:
                // Initializes JsonElementSerializer before the value is read from qc.b_2.
                JsonElementSerializer jsonElementSerializer = JsonElementSerializer.INSTANCE;
                return qc.b_2.b;
            case 9:
                BookCardFoundationItem.Companion bookCardCompanion = BookCardFoundationItem.Companion;
                return new ArrayListSerializer(RightOwnerDto.Companion.serializer());
            case 10:
                ComposableSingletons$ReaderSettingsFullScreenKt readerSettingsSingletons = ComposableSingletons$ReaderSettingsFullScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 11:
                List<ArtsOrderDomain> list = ArtChaptersScreenKt.sortingOrders;
                return Unit.INSTANCE;
            case 12:
                // The name passed here is the serial name for PurchaseAlreadyInProgress and has to
                // match its qualified class name.
                return new ObjectSerializer("ru.calvovel.android.checkout.parts.payments.googleplay.domain.GoogleBillingRepository.StartBillingError.PurchaseAlreadyInProgress", GoogleBillingRepository.StartBillingError.PurchaseAlreadyInProgress.INSTANCE, new Annotation[0]);
            case 13:
                ComposableSingletons$LitresButtonKt litresButtonSingletons = ComposableSingletons$LitresButtonKt.INSTANCE;
                return Unit.INSTANCE;
            case 14:
                ComposableSingletons$DomainToggleBlockKt domainToggleBlockSingletons = ComposableSingletons$DomainToggleBlockKt.INSTANCE;
                return Unit.INSTANCE;
            // Every id above 14 lands here as well; the read only initializes the owning class and
            // the result is Unit.
            default:
                TextStyle textStyle = YearReviewLargeViewHolderLayoutKt.headingTextStyle;
                return Unit.INSTANCE;
        }
    }
}
