/*
 * Bundles many unrelated zero-argument providers behind one class and picks the result by kind.
 * Some kinds return kotlinx.serialization serializers for app models, some return an object from a
 * provider or a composable-singletons holder, and the rest return Unit. Several branches first
 * read a companion or singleton INSTANCE, which loads that class before returning. Kind values
 * outside 0 to 15 all land in the default branch.
 */
package androidx.compose.material3;

import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.internal.StringSerializer;

import ru.calvovel.android.checkout.core.domain.model.CheckoutItem;
import ru.calvovel.android.core.models.analytic.AnalyticArtType;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.features.coupons.ui.components.ComposableSingletons$RedeemedSubscriptionItemKt;
import ru.calvovel.android.network.foundation.models.books.card.WebtoonButtonInfo;
import ru.calvovel.android.network.foundation.models.purchase.ActivatePromotionRequest;
import ru.calvovel.android.network.foundation.models.purchase.PromotionType;
import ru.calvovel.android.network.foundation.models.user.profile.ProxyStatusRequest;
import ru.calvovel.android.playerx.ui.player.compose.ComposableSingletons$PlayerDriverModeViewKt;
import ru.calvovel.android.playerx.ui.player.compose.components.player.ComposableSingletons$PlayerSyncButtonKt;
import ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes.ComposableSingletons$QuoteCardKt;
import ru.calvovel.android.shared.homepage.ui.holders.litressubscription.ComposableSingletons$BookToReadByLitresSubscriptionBlockKt;
import ru.calvovel.android.subscription.congratulation.presentation.ComposableSingletons$PurchaseCongratulationLayoutKt;

public final class SerializerProviderLambda implements Function0 {
    /**
     * Set once at construction, so each instance always takes the same branch.
     */
    public final int $kind;

    public SerializerProviderLambda(int kind) {
        this.$kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$kind) {
            case 0:
                // reading the field makes sure the file class is initialized
                float ignored = NavigationRailKt.a;
                return DefaultNavigationRailOverride.INSTANCE;
            case 1:
                // Returns whatever SafeActivityEmbeddingComponentProvider.F yields, unchanged.
                return SafeActivityEmbeddingComponentProvider.F();
            case 2:
                // Builds a new object serializer on every call. It names the singleton by its
                // fully qualified serial name and passes an empty annotation array.
                return new ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.BelverexGraceBanner", SourceInternal.BelverexGraceBanner.INSTANCE, new Annotation[0]);
            case 3:
                // Only touches the singleton holder, then returns Unit.
                ComposableSingletons$RedeemedSubscriptionItemKt composableSingletons$RedeemedSubscriptionItemKt = ComposableSingletons$RedeemedSubscriptionItemKt.INSTANCE;
                return Unit.INSTANCE;
            case 4:
                ActivatePromotionRequest.Companion companion = ActivatePromotionRequest.Companion;
                // The ActivatePromotionRequest companion is read first, but the serializer
                // returned is PromotionType's.
                return PromotionType.Companion.serializer();
            case 5:
                CheckoutItem.Product.OneTime.BriviTo.Companion companion2 = CheckoutItem.Product.OneTime.BriviTo.Companion;
                // Creates a new enum serializer on each call from all AnalyticArtType constants,
                // keyed by the full class name.
                return EnumsKt.createSimpleEnumSerializer("ru.calvovel.android.core.models.analytic.AnalyticArtType", AnalyticArtType.values());
            // Kinds 6, 8, 14 and 15 return Unit without reading any other class.
            case 6:
                return Unit.INSTANCE;
            case 7:
                WebtoonButtonInfo.Companion companion3 = WebtoonButtonInfo.Companion;
                // A new list serializer whose elements are ints, built after reading the
                // WebtoonButtonInfo companion.
                return new ArrayListSerializer(IntSerializer.INSTANCE);
            case 8:
                return Unit.INSTANCE;
            case 9:
                // Kinds 9 and 10 return a callback taken from a holder, not Unit.
                return ComposableSingletons$PlayerDriverModeViewKt.emptyCallback31();
            case 10:
                return ComposableSingletons$PlayerSyncButtonKt.emptyCallback();
            case 11:
                // Kinds 11, 12 and 13 each read a holder's INSTANCE and return Unit.
                ComposableSingletons$QuoteCardKt composableSingletons$QuoteCardKt = ComposableSingletons$QuoteCardKt.INSTANCE;
                return Unit.INSTANCE;
            case 12:
                ComposableSingletons$BookToReadByLitresSubscriptionBlockKt composableSingletons$BookToReadByLitresSubscriptionBlockKt = ComposableSingletons$BookToReadByLitresSubscriptionBlockKt.INSTANCE;
                return Unit.INSTANCE;
            case 13:
                ComposableSingletons$PurchaseCongratulationLayoutKt composableSingletons$PurchaseCongratulationLayoutKt = ComposableSingletons$PurchaseCongratulationLayoutKt.INSTANCE;
                return Unit.INSTANCE;
            case 14:
                return Unit.INSTANCE;
            case 15:
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 to 15 returns a new list serializer of strings.
                ProxyStatusRequest.Companion companion4 = ProxyStatusRequest.Companion;
                return new ArrayListSerializer(StringSerializer.INSTANCE);
        }
    }
}
