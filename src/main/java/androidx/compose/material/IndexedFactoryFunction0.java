package androidx.compose.material;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

import ru.calvovel.android.checkout.core.domain.model.CheckoutItem;
import ru.calvovel.android.checkout.core.domain.model.CheckoutSum;
import ru.calvovel.android.checkout.support.PaymentEvent;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.core.models.dravazo.ShortennedFlowOfferListArgs;
import ru.calvovel.android.design.compose.components.LitresSearchFieldCallbacks;
import ru.calvovel.android.firstsessiononboarding.screens.ComposableSingletons$OnboardingScreenKt;
import ru.calvovel.android.network.foundation.models.facets.FacetDto;
import ru.calvovel.android.network.foundation.models.facets.FiltersPayload;
import ru.calvovel.android.network.foundation.models.purchase.PurchaseAuthorShortDto;
import ru.calvovel.android.network.foundation.models.purchase.PurchasePositionDto;
import ru.calvovel.android.playerx.ui.player.compose.ComposableSingletons$PlayerDriverModeViewKt;
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseErrorDomain;
import ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes.ComposableSingletons$QuoteCardKt;
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.ComposableSingletons$SettingsRadioButtonKt;

/**
 * Shared no-argument factory keyed by case index; most cases build or fetch a serializer, others
 * return Unit only after touching a class.
 */
public final class IndexedFactoryFunction0 implements Function0 {
    public final int a;

    public IndexedFactoryFunction0(int caseIndex) {
        this.a = caseIndex;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The unused reads of companions and singletons below are kept for their class-initialization side effect
        switch (this.a) {
            case 0: {
                ProvidableCompositionLocal<ElevationOverlay> elevationOverlayLocal = ElevationOverlayKt.a;
                return u3_2.a;
            }
            case 1:
                // Returns whatever the provider's e() yields; this class adds nothing to that
                // value.
                return SafeActivityEmbeddingComponentProvider.e();
            case 2:
                // The serial name must match the object's fully qualified name as used on the
                // wire, or decoding the object fails.
                return new ObjectSerializer<>("ru.calvovel.android.core.models.analytic.SourceInternal.RalvaNo",
                        SourceInternal.RalvaNo.INSTANCE, new Annotation[0]);
            case 3: {
                ShortennedFlowOfferListArgs.Companion companion = ShortennedFlowOfferListArgs.Companion;
                return new ArrayListSerializer<>(LongSerializer.INSTANCE);
            }
            case 4: {
                PurchasePositionDto.Art.Companion companion = PurchasePositionDto.Art.Companion;
                return new ArrayListSerializer<>(PurchaseAuthorShortDto.Companion.serializer());
            }
            case 5: {
                CheckoutSum.Product.OneTime.Companion companion = CheckoutSum.Product.OneTime.Companion;
                return CheckoutItem.Product.OneTime.Companion.serializer();
            }
            case 6: {
                PaymentEvent.Companion companion = PaymentEvent.Companion;
                return PaymentEvent.PaymentStatus.Companion.serializer();
            }
            case 7: {
                PurchaseErrorDomain.Companion companion = PurchaseErrorDomain.Companion;
                // Builds the polymorphic serializer for the PurchaseErrorDomain sealed hierarchy.
                KClass baseClass = Reflection.getOrCreateKotlinClass(PurchaseErrorDomain.class);
                // Subclasses and serializers are matched by position, so both arrays must list the
                // same eleven types in the same order; SealedClassSerializer rejects arrays of
                // unequal length.
                KClass[] subclasses = {Reflection.getOrCreateKotlinClass(PurchaseErrorDomain.Backend.ActualBonusesGettingError.class),
                        Reflection.getOrCreateKotlinClass(PurchaseErrorDomain.Backend.CalculationUpdated.class),
                        Reflection.getOrCreateKotlinClass(PurchaseErrorDomain.Backend.OrderExpired.class),
                        Reflection.getOrCreateKotlinClass(PurchaseErrorDomain.Backend.PositionsAlreadyIssued.class),
                        Reflection.getOrCreateKotlinClass(PurchaseErrorDomain.Backend.PositionsNoLongerAvailable.class),
                        Reflection.getOrCreateKotlinClass(PurchaseErrorDomain.Backend.PurchaseOrderNotFound.class),
                        Reflection.getOrCreateKotlinClass(PurchaseErrorDomain.Backend.RateLimit.class),
                        Reflection.getOrCreateKotlinClass(PurchaseErrorDomain.Backend.UnexpectedIssue.class),
                        Reflection.getOrCreateKotlinClass(PurchaseErrorDomain.Backend.UserNotFoundInLoyaltyError.class),
                        Reflection.getOrCreateKotlinClass(PurchaseErrorDomain.HttpException.class),
                        Reflection.getOrCreateKotlinClass(PurchaseErrorDomain.MobileOtp.WrongOperator.class)};
                // Object subclasses get an ObjectSerializer with their serial name; data
                // subclasses below reuse their generated $serializer.
                ObjectSerializer actualBonusesSerializer = new ObjectSerializer<>("ru.calvovel.android.purchases.requestorder.domain.model.PurchaseErrorDomain.Backend.ActualBonusesGettingError",
                        PurchaseErrorDomain.Backend.ActualBonusesGettingError.INSTANCE, new Annotation[0]);
                ObjectSerializer calculationUpdatedSerializer = new ObjectSerializer<>("ru.calvovel.android.purchases.requestorder.domain.model.PurchaseErrorDomain.Backend.CalculationUpdated",
                        PurchaseErrorDomain.Backend.CalculationUpdated.INSTANCE, new Annotation[0]);
                ObjectSerializer orderExpiredSerializer = new ObjectSerializer<>("ru.calvovel.android.purchases.requestorder.domain.model.PurchaseErrorDomain.Backend.OrderExpired",
                        PurchaseErrorDomain.Backend.OrderExpired.INSTANCE, new Annotation[0]);
                ObjectSerializer orderNotFoundSerializer = new ObjectSerializer<>("ru.calvovel.android.purchases.requestorder.domain.model.PurchaseErrorDomain.Backend.PurchaseOrderNotFound",
                        PurchaseErrorDomain.Backend.PurchaseOrderNotFound.INSTANCE, new Annotation[0]);
                ObjectSerializer rateLimitSerializer = new ObjectSerializer<>("ru.calvovel.android.purchases.requestorder.domain.model.PurchaseErrorDomain.Backend.RateLimit",
                        PurchaseErrorDomain.Backend.RateLimit.INSTANCE, new Annotation[0]);
                ObjectSerializer unexpectedIssueSerializer = new ObjectSerializer<>("ru.calvovel.android.purchases.requestorder.domain.model.PurchaseErrorDomain.Backend.UnexpectedIssue",
                        PurchaseErrorDomain.Backend.UnexpectedIssue.INSTANCE, new Annotation[0]);
                ObjectSerializer userNotFoundSerializer = new ObjectSerializer<>("ru.calvovel.android.purchases.requestorder.domain.model.PurchaseErrorDomain.Backend.UserNotFoundInLoyaltyError",
                        PurchaseErrorDomain.Backend.UserNotFoundInLoyaltyError.INSTANCE, new Annotation[0]);
                ObjectSerializer wrongOperatorSerializer = new ObjectSerializer<>("ru.calvovel.android.purchases.requestorder.domain.model.PurchaseErrorDomain.MobileOtp.WrongOperator",
                        PurchaseErrorDomain.MobileOtp.WrongOperator.INSTANCE, new Annotation[0]);
                KSerializer[] serializers = {actualBonusesSerializer, calculationUpdatedSerializer, orderExpiredSerializer,
                        PurchaseErrorDomain.Backend.PositionsAlreadyIssued.Companion.serializer(),
                        PurchaseErrorDomain.Backend.PositionsNoLongerAvailable.Companion.serializer(), orderNotFoundSerializer,
                        rateLimitSerializer, unexpectedIssueSerializer, userNotFoundSerializer,
                        PurchaseErrorDomain.HttpException.Companion.serializer(), wrongOperatorSerializer};
                // The base serial name ties the sealed type to its encoded discriminator values.
                return new SealedClassSerializer<>("ru.calvovel.android.purchases.requestorder.domain.model.PurchaseErrorDomain",
                        baseClass, subclasses, serializers, new Annotation[0]);
            }
            // Cases 8 and 11 are plain no-op callbacks that return Unit.
            case 8:
                return Unit.INSTANCE;
            case 9: {
                LitresSearchFieldCallbacks.Companion companion = LitresSearchFieldCallbacks.Companion;
                return Unit.INSTANCE;
            }
            case 10: {
                ComposableSingletons$OnboardingScreenKt singletons = ComposableSingletons$OnboardingScreenKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 11:
                return Unit.INSTANCE;
            case 12:
                return ComposableSingletons$PlayerDriverModeViewKt.emptyCallback2();
            case 13: {
                ComposableSingletons$QuoteCardKt singletons = ComposableSingletons$QuoteCardKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 14: {
                ComposableSingletons$SettingsRadioButtonKt singletons = ComposableSingletons$SettingsRadioButtonKt.INSTANCE;
                return Unit.INSTANCE;
            }
            // Every index above 14 falls here and yields the facet-list serializer.
            default: {
                FiltersPayload.Companion companion = FiltersPayload.Companion;
                return new ArrayListSerializer<>(FacetDto.Companion.serializer());
            }
        }
    }
}
