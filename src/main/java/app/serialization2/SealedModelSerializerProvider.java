/*
 * Picks a result by the kind fixed at construction each time invoke runs. Kinds 0, 3, 4, 6 and the
 * default build a kotlinx.serialization serializer for an object, a list, a sealed class or an
 * enum. Kinds 1 and 11 read a singleton so its class is initialised, then return Unit, and the
 * remaining kinds just return Unit. Any kind outside 0 to 11 takes the default branch.
 */
package app.serialization2;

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

import ru.calvovel.android.checkout.core.domain.model.CheckoutItem;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.core.models.subscription.unfreeze.UnfreezeSubscriptionArgs;
import ru.calvovel.android.core.models.subscription.unfreeze.UnfreezeSubscriptionNavigationSource;
import ru.calvovel.android.features.coupons.ui.components.ComposableSingletons$RedeemedSubscriptionItemKt;
import ru.calvovel.android.network.foundation.models.purchase.CalculationDto;
import ru.calvovel.android.network.foundation.models.purchase.PurchasePositionSerializer;
import ru.calvovel.android.network.foundation.models.review.ReviewFoundation;
import ru.calvovel.android.subscription.congratulation.presentation.ComposableSingletons$PurchaseCongratulationLayoutKt;

public final class SealedModelSerializerProvider implements Function0 {
    public final int kind;

    public SealedModelSerializerProvider(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Decoding with this serializer yields the same INSTANCE; the string is the serial
                // name recorded in its descriptor.
                return new ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.BelverexLanding", SourceInternal.BelverexLanding.INSTANCE, new Annotation[0]);
            case 1:
                // Reading the singleton only makes sure its class is initialised
                ComposableSingletons$RedeemedSubscriptionItemKt composableSingletons$RedeemedSubscriptionItemKt = ComposableSingletons$RedeemedSubscriptionItemKt.INSTANCE;
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                CalculationDto.Companion companion = CalculationDto.Companion;
                // List serializer whose elements go through PurchasePositionSerializer; the
                // Companion read above only initialises that class.
                return new ArrayListSerializer(PurchasePositionSerializer.INSTANCE);
            case 4:
                CheckoutItem.Product.Renewable.Companion companion2 = CheckoutItem.Product.Renewable.Companion;
                KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(CheckoutItem.Product.Renewable.class);
                // The subclass array and the serializer array below must match in length and
                // order, so the first subclass pairs with the first serializer and the second with
                // the second. Adding a subclass means extending both arrays at the same position.
                KClass[] kClassArr = {Reflection.getOrCreateKotlinClass(CheckoutItem.Product.Renewable.LitresBelverex.class), Reflection.getOrCreateKotlinClass(CheckoutItem.Product.Renewable.LitresSubscription.class)};
                KSerializer[] kSerializerArr = {CheckoutItem.Product.Renewable.LitresBelverex.Companion.serializer(), CheckoutItem.Product.Renewable.LitresSubscription.Companion.serializer()};
                Annotation[] annotationArr = new Annotation[0];
                // SealedClassSerializer chooses the subclass serializer from the runtime class
                // when encoding and from the recorded type name when decoding; the string names
                // the base type.
                SealedClassSerializer sealedClassSerializer = new SealedClassSerializer("ru.calvovel.android.checkout.core.domain.model.CheckoutItem.Product.Renewable", orCreateKotlinClass, kClassArr, kSerializerArr, annotationArr);
                return sealedClassSerializer;
            case 5:
                return Unit.INSTANCE;
            case 6:
                ReviewFoundation.Companion companion3 = ReviewFoundation.Companion;
                // Builds a list serializer for ReviewFoundation elements, reading the Companion
                // once for the class and again for its serializer.
                return new ArrayListSerializer(ReviewFoundation.Companion.serializer());
            case 7:
                // A no-op: returns Unit.
                return Unit.INSTANCE;
            case 8:
                return Unit.INSTANCE;
            case 9:
                // A no-op callback of the driver mode preview: returns Unit.
                return Unit.INSTANCE;
            case 10:
                return Unit.INSTANCE;
            case 11:
                // Touches the singleton to force its class initialisation before returning Unit,
                // as kind 1 does.
                ComposableSingletons$PurchaseCongratulationLayoutKt composableSingletons$PurchaseCongratulationLayoutKt = ComposableSingletons$PurchaseCongratulationLayoutKt.INSTANCE;
                return Unit.INSTANCE;
            default:
                UnfreezeSubscriptionArgs.Companion companion4 = UnfreezeSubscriptionArgs.Companion;
                // Default, taken for 12 and any other unlisted kind: values() returns the entries
                // in declaration order, which becomes the order of the enum serializer's elements.
                return EnumsKt.createSimpleEnumSerializer("ru.calvovel.android.core.models.subscription.unfreeze.UnfreezeSubscriptionNavigationSource", UnfreezeSubscriptionNavigationSource.values());
        }
    }
}
