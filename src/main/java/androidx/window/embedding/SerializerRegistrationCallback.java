/*
 * Another index-dispatched Function0. invoke returns a serializer for some indexes, a static
 * emptyCallback value for two others, the result of static Q() for 0, and Unit for the rest.
 * Object and enum serializers are constructed anew on every call. The companion and singleton
 * reads before some returns do not change what the branch returns.
 */
package androidx.window.embedding;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

import ru.calvovel.android.bookcard.presentation.ui.compose.ComposableSingletons$DrugRelatedContentWarningBottomSheetKt;
import ru.calvovel.android.checkout.core.domain.model.CheckoutItem;
import ru.calvovel.android.checkout.support.CheckoutType;
import ru.calvovel.android.core.models.Campaign;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.features.coupons.ui.components.ComposableSingletons$RedeemedSubscriptionItemKt;
import ru.calvovel.android.network.foundation.models.purchase.OfferDto;
import ru.calvovel.android.network.foundation.models.purchase.OfferDtoOneArtSerializerAnnotationImplKotlinxSerializationJsonJsonClassDiscriminatorClosure0;
import ru.calvovel.android.playerx.ui.player.compose.ComposableSingletons$PlayerDriverModeViewKt;
import ru.calvovel.android.playerx.ui.player.compose.components.player.ComposableSingletons$PlayerTimerButtonKt;
import ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes.ComposableSingletons$QuoteCardKt;
import ru.calvovel.android.reader.readernew.ui.components.controls.ComposableSingletons$FinishReadingButtonKt;
import ru.calvovel.android.subscription.congratulation.presentation.ComposableSingletons$PurchaseCongratulationLayoutKt;

public final class SerializerRegistrationCallback implements Function0 {
    /**
     * Chosen once in the constructor. Values 0 to 16 are listed, and all others, negatives
     * included, return Unit through the default.
     */
    public final int index;

    public SerializerRegistrationCallback(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch(this.index) {
            case 0:
                // Hands back the static Q() result unchanged.
                return SafeActivityEmbeddingComponentProvider.Q();
            case 1: {
                ComposableSingletons$FinishReadingButtonKt singletons = ComposableSingletons$FinishReadingButtonKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 2:
                // Object serializer for the All singleton under its fully qualified serial name,
                // with no annotations.
                return new ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.All", SourceInternal.All.INSTANCE, new Annotation[0]);
            case 3: {
                ComposableSingletons$RedeemedSubscriptionItemKt singletons = ComposableSingletons$RedeemedSubscriptionItemKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 4:
                return Unit.INSTANCE;
            case 5:
                // Here the serial name is the short string "put_money_into_account", and the class
                // discriminator annotation names the property "type". A JSON encoder that honours
                // the annotation would write it as {"type":"put_money_into_account"}.
                return new ObjectSerializer("put_money_into_account", OfferDto.PutMoneyIntoAccountPurchaseOffer.INSTANCE, new Annotation[]{new OfferDtoOneArtSerializerAnnotationImplKotlinxSerializationJsonJsonClassDiscriminatorClosure0("type")});
            case 6: {
                CheckoutItem.Product.Renewable.LitresSubscription.Companion companion = CheckoutItem.Product.Renewable.LitresSubscription.Companion;
                // Enum serializer over Campaign.values(), whose declaration order sets each
                // constant's element index.
                return EnumsKt.createSimpleEnumSerializer("ru.calvovel.android.core.models.Campaign", Campaign.values());
            }
            case 7:
                return Unit.INSTANCE;
            case 8: {
                CheckoutType.Purchase.Companion companion = CheckoutType.Purchase.Companion;
                // List of longs, such as [10, 20] encoded as a two-number JSON array.
                return new ArrayListSerializer(LongSerializer.INSTANCE);
            }
            case 9: {
                ComposableSingletons$DrugRelatedContentWarningBottomSheetKt singletons = ComposableSingletons$DrugRelatedContentWarningBottomSheetKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 10:
                return Unit.INSTANCE;
            case 11:
                return Unit.INSTANCE;
            case 12:
                // Returns the static emptyCallback value rather than Unit, like case 13.
                return ComposableSingletons$PlayerDriverModeViewKt.emptyCallback();
            case 13:
                return ComposableSingletons$PlayerTimerButtonKt.emptyCallback();
            case 14: {
                ComposableSingletons$QuoteCardKt singletons = ComposableSingletons$QuoteCardKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 15: {
                ComposableSingletons$PurchaseCongratulationLayoutKt singletons = ComposableSingletons$PurchaseCongratulationLayoutKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 16:
                return Unit.INSTANCE;
            default:
                // Covers 17 and above and any negative index, giving the same Unit result as case
                // 16.
                return Unit.INSTANCE;
        }
    }
}
