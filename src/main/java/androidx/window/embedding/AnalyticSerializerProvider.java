/*
 * invoke returns the object for the index fixed at construction. That object is a
 * kotlinx.serialization serializer for a singleton object, a list, an enum, a sealed class or a
 * companion; the value of another getter; or Unit. Nothing is cached, so cases that construct a
 * serializer build a new one on every call. Indices 0 to 10 have their own branches, and every
 * other int, including negative ones, takes the default branch. Callers get a plain Object and
 * must cast it to what their index produces.
 */
package androidx.window.embedding;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.ObjectSerializer;

import ru.calvovel.android.checkout.core.domain.model.PurchaseState;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.core.models.purchase.CheckoutArgs;
import ru.calvovel.android.core.models.purchase.PaymentMethodDomain;
import ru.calvovel.android.core.navigator.ComposeScreen;
import ru.calvovel.android.features.coupons.ui.layouts.ComposableSingletons$CouponRedeemedLayoutKt;
import ru.calvovel.android.network.foundation.models.homepage.BlockResponse;
import ru.calvovel.android.network.foundation.models.homepage.HomepageTabBlockListResponse;
import ru.calvovel.android.network.foundation.models.recommendations.GenreOptionsPayload;
import ru.calvovel.android.network.foundation.models.recommendations.SurveyGenreGroupDto;
import ru.calvovel.android.playerx.ui.player.compose.ComposableSingletons$PlayerLayoutKt;
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseIssuanceDomain;
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseIssuanceStatusDomain;

// Supplies one of several lazily created serializers or values, selected by index.
public final class AnalyticSerializerProvider implements Function0 {
    /**
     * Set once in the constructor and never changed; it alone decides what invoke returns, so two
     * instances with the same index behave alike.
     */
    public final int index;

    public AnalyticSerializerProvider(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // Returns whatever the provider's g method returns, without wrapping it.
                return SafeActivityEmbeddingComponentProvider.g();
            case 1:
                SourceInternal.CollectionPage collectionPage = SourceInternal.CollectionPage.INSTANCE;
                Annotation[] annotationArr = new Annotation[0];
                // ObjectSerializer writes no fields for the CollectionPage singleton and decodes
                // back to that same INSTANCE; the string is its serial name.
                return new ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.CollectionPage", collectionPage, annotationArr);
            case 2:
                HomepageTabBlockListResponse.Companion companion = HomepageTabBlockListResponse.Companion;
                // Serializes a List of BlockResponse as one array, using the BlockResponse
                // serializer for each element.
                return new ArrayListSerializer(BlockResponse.Companion.serializer());
            case 3:
                PurchaseState.OrderProcessing.Checking.Companion companion2 = PurchaseState.OrderProcessing.Checking.Companion;
                return PaymentMethodDomain.Companion.serializer();
            case 4:
                CheckoutArgs.Companion companion3 = CheckoutArgs.Companion;
                KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(CheckoutArgs.class);
                CheckoutArgs.RestoreSavedState restoreSavedState = CheckoutArgs.RestoreSavedState.INSTANCE;
                KClass orCreateKotlinClass2 = Reflection.getOrCreateKotlinClass(CheckoutArgs.NewPayment.class);
                KClass orCreateKotlinClass3 = Reflection.getOrCreateKotlinClass(CheckoutArgs.RestoreSavedState.class);
                Annotation[] annotationArr2 = new Annotation[0];
                KSerializer[] kSerializerArr = {CheckoutArgs.NewPayment.Companion.serializer(), new ObjectSerializer("ru.calvovel.android.core.models.purchase.CheckoutArgs.RestoreSavedState", restoreSavedState, annotationArr2)};
                Annotation[] annotationArr3 = new Annotation[0];
                // The two arrays are parallel: position 0 pairs NewPayment with its serializer,
                // and position 1 pairs RestoreSavedState with the ObjectSerializer for its
                // singleton. A new subclass must be appended to both at the same position;
                // SealedClassSerializer rejects arrays of unequal length, and a shifted entry
                // would pair a subtype with the wrong serializer.
                return new SealedClassSerializer("ru.calvovel.android.core.models.purchase.CheckoutArgs", orCreateKotlinClass, new KClass[]{orCreateKotlinClass2, orCreateKotlinClass3}, kSerializerArr, annotationArr3);
            case 5:
                SurveyGenreGroupDto.$serializer serializer = SurveyGenreGroupDto.Companion.serializer();
                GenreOptionsPayload.Companion companion4 = GenreOptionsPayload.Companion;
                // Serializes a list of survey genre groups as one array.
                return new ArrayListSerializer(serializer);
            case 6:
                return Unit.INSTANCE;
            case 7:
                PurchaseIssuanceDomain.Companion companion5 = PurchaseIssuanceDomain.Companion;
                // Builds an enum serializer over the constants returned by values(), under the
                // given serial name.
                return EnumsKt.createSimpleEnumSerializer("ru.calvovel.android.purchases.requestorder.domain.model.PurchaseIssuanceStatusDomain", PurchaseIssuanceStatusDomain.values());
            case 8:
                return Unit.INSTANCE;
            case 9:
                ComposableSingletons$CouponRedeemedLayoutKt composableSingletons$CouponRedeemedLayoutKt = ComposableSingletons$CouponRedeemedLayoutKt.INSTANCE;
                // Like indices 6 and 8, this index yields Unit.
                return Unit.INSTANCE;
            case 10:
                // Returns the lambda given by the PlayerLayout singletons getter.
                return ComposableSingletons$PlayerLayoutKt.getLambda$1861089717();
            default:
                // Reached for any index outside 0 to 10, for example 11 or -1; returns the
                // SourceInternal companion serializer.
                ComposeScreen.UpsellViewScreen.Companion companion6 = ComposeScreen.UpsellViewScreen.Companion;
                return SourceInternal.Companion.serializer();
        }
    }
}
