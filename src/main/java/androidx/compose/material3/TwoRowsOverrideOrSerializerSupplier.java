package androidx.compose.material3;

import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;
import androidx.window.embedding.SwitchingFunction0Alt;
import androidx.compose.material.IndexedFactoryFunction0;
import androidx.compose.animation.core.MergedSwitchFunction1;
import androidx.compose.foundation.text.contextmenu.provider.h_2;
import app.reader.controls.SerializerProvider;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

import ru.calvovel.android.checkout.core.domain.model.CheckoutSum;
import ru.calvovel.android.checkout.parts.completion.presentation.compose.layout.ComposableSingletons$CheckoutCompletionRootLayoutKt;
import ru.calvovel.android.checkout.parts.processing.presentation.compose.ComposableSingletons$PaymentProcessingRootLayoutKt;
import ru.calvovel.android.checkout.support.CheckoutType;
import ru.calvovel.android.checkout.support.PaymentEvent;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.core.models.dravazo.DravaZoListArgs;
import ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoDomain;
import ru.calvovel.android.design.compose.components.LitresSearchFieldCallbacks;
import ru.calvovel.android.firstsessiononboarding.screens.ComposableSingletons$OnboardingScreenKt;
import ru.calvovel.android.network.foundation.models.facets.FacetDataDto;
import ru.calvovel.android.network.foundation.models.facets.FacetDto;
import ru.calvovel.android.network.foundation.models.purchase.OfferDto;
import ru.calvovel.android.network.foundation.models.purchase.PurchaseOrderRequest;
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseCalculationDomain;
import ru.calvovel.android.purchases.requestorder.domain.model.PurchasePositionDomain;
import ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes.ComposableSingletons$QuoteCardKt;
import ru.calvovel.android.reader.readernew.ui.components.controls.ComposableSingletons$ReaderBottomBarKt;

/**
 * Factory lambda with no arguments; a picks the result, and any value above 18 builds the facet
 * list serializer.
 */
public final class TwoRowsOverrideOrSerializerSupplier implements Function0 {
    // Selects which lambda body invoke runs.
    public final int a;

    public TwoRowsOverrideOrSerializerSupplier(int caseIndex) {
        this.a = caseIndex;
    }

    @Override
    public Object invoke() {
        switch (a) {
            case 0: {
                float f = AppBarKt.a;
                return DefaultTwoRowsTopAppBarOverride.INSTANCE;
            }
            case 1:
                // Calls SafeActivityEmbeddingComponentProvider.y() and returns what it gives.
                return SafeActivityEmbeddingComponentProvider.y();
            case 2: {
                // Touching the singleton holder only forces it to load; the lambda still returns
                // Unit.
                ComposableSingletons$ReaderBottomBarKt singletons = ComposableSingletons$ReaderBottomBarKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 3: {
                SourceInternal.DravaZoList objectInstance = SourceInternal.DravaZoList.INSTANCE;
                // Object serializers take an empty annotation array here.
                Annotation[] annotationArr = new Annotation[0];
                // The serial name must stay equal to the class's qualified name, or data written
                // under this name will no longer decode.
                return new ObjectSerializer<>("ru.calvovel.android.core.models.analytic.SourceInternal.DravaZoList", objectInstance, annotationArr);
            }
            case 4: {
                DravaZoListArgs.Companion companion = DravaZoListArgs.Companion;
                SecondaryDravaZoDomain.$serializer elementSerializer = SecondaryDravaZoDomain.Companion.serializer();
                return new ArrayListSerializer<>(elementSerializer);
            }
            case 5: {
                PurchaseOrderRequest.Companion companion = PurchaseOrderRequest.Companion;
                return OfferDto.Companion.serializer();
            }
            case 6: {
                CheckoutSum.Product.Companion companion = CheckoutSum.Product.Companion;
                KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(CheckoutSum.Product.class);
                // The subclass array and the serializer array below must stay in the same order:
                // OneTime first, then Renewable.
                KClass[] kClassArr = {Reflection.getOrCreateKotlinClass(CheckoutSum.Product.OneTime.class), Reflection.getOrCreateKotlinClass(CheckoutSum.Product.Renewable.class)};
                CheckoutSum.Product.OneTime.$serializer oneTime = CheckoutSum.Product.OneTime.Companion.serializer();
                CheckoutSum.Product.Renewable.$serializer renewable = CheckoutSum.Product.Renewable.Companion.serializer();
                Annotation[] annotationArr = new Annotation[0];
                // Only these two subclasses are registered, so decoding any other subtype fails.
                return new SealedClassSerializer<>("ru.calvovel.android.checkout.core.domain.model.CheckoutSum.Product", orCreateKotlinClass, kClassArr, new KSerializer[]{oneTime, renewable}, annotationArr);
            }
            case 7: {
                PaymentEvent.Companion companion = PaymentEvent.Companion;
                return CheckoutType.Companion.serializer();
            }
            case 8: {
                PurchaseCalculationDomain.Companion companion = PurchaseCalculationDomain.Companion;
                KSerializer elementSerializer = PurchasePositionDomain.Companion.serializer();
                return new ArrayListSerializer<>(elementSerializer);
            }
            // Cases 9, 10, 11, 16 and 18 do nothing and return Unit.
            case 9:
                return Unit.INSTANCE;
            case 10:
                return Unit.INSTANCE;
            case 11:
                return Unit.INSTANCE;
            case 12: {
                ComposableSingletons$PaymentProcessingRootLayoutKt singletons = ComposableSingletons$PaymentProcessingRootLayoutKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 13:
                // Each callback is a separate lambda class, picked by its own case number.
                return new LitresSearchFieldCallbacks(new IndexedFactoryFunction0(9), new MergedSwitchFunction1(12), new SwitchingFunction0Alt(7), new SerializerProvider(8), new h_2(12));
            case 14: {
                ComposableSingletons$OnboardingScreenKt singletons = ComposableSingletons$OnboardingScreenKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 15: {
                ComposableSingletons$QuoteCardKt singletons = ComposableSingletons$QuoteCardKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 16:
                return Unit.INSTANCE;
            case 17: {
                ComposableSingletons$CheckoutCompletionRootLayoutKt singletons = ComposableSingletons$CheckoutCompletionRootLayoutKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 18:
                return Unit.INSTANCE;
        }
        // Default branch: serializer for a list of FacetDataDto.
        FacetDto.Companion companion20 = FacetDto.Companion;
        return new ArrayListSerializer<>(FacetDataDto.Companion.serializer());
    }

}
