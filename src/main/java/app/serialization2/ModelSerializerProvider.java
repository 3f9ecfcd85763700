/*
 * Maps the kind fixed at construction to a value on invoke. Kinds 0, 3, 4, 5 and the default build
 * a fresh kotlinx.serialization serializer, and kind 7 returns a value from a getter. The rest
 * return Unit, some after reading a singleton to initialise its class. Any kind above 10 or below
 * 0 takes the default branch.
 */
package app.serialization2;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.internal.StringSerializer;

import ru.calvovel.android.checkout.core.domain.model.CheckoutItem;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.core.models.domain.LocalListContentType;
import ru.calvovel.android.features.coupons.ui.components.ComposableSingletons$RedeemedSubscriptionItemKt;
import ru.calvovel.android.network.foundation.models.books.card.WebtoonButtonInfo;
import ru.calvovel.android.network.foundation.models.user.profile.ProxyStatusData;
import ru.calvovel.android.playerx.ui.player.compose.ComposableSingletons$PlayerDriverModeViewKt;
import ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes.ComposableSingletons$QuoteCardKt;

public final class ModelSerializerProvider implements Function0 {
    public final int kind;

    public ModelSerializerProvider(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // This serializer stands for a single object: decoding returns this INSTANCE, and
                // the string is the serial name that labels it.
                return new ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.BelverexExclusives", SourceInternal.BelverexExclusives.INSTANCE, new Annotation[0]);
            case 1:
                // Reading the singleton only makes sure its class is initialised
                ComposableSingletons$RedeemedSubscriptionItemKt composableSingletons$RedeemedSubscriptionItemKt = ComposableSingletons$RedeemedSubscriptionItemKt.INSTANCE;
                return Unit.INSTANCE;
            case 2:
                // Kinds 2, 6, 9 and 10 return Unit and do nothing else.
                return Unit.INSTANCE;
            case 3:
                // The Companion read only initialises that class; kinds 3 and 5 build the same
                // serializer, a list of Long values.
                CheckoutItem.Product.OneTime.Bulk.Sequence.Companion companion = CheckoutItem.Product.OneTime.Bulk.Sequence.Companion;
                return new ArrayListSerializer(LongSerializer.INSTANCE);
            case 4:
                return new ObjectSerializer("ru.calvovel.android.core.models.domain.LocalListContentType.SimilarArts", LocalListContentType.SimilarArts.INSTANCE, new Annotation[0]);
            case 5:
                WebtoonButtonInfo.Companion companion2 = WebtoonButtonInfo.Companion;
                return new ArrayListSerializer(LongSerializer.INSTANCE);
            case 6:
                return Unit.INSTANCE;
            case 7:
                // Returns what getLambda1 gives rather than Unit; it is the only branch here whose
                // result comes from a getter.
                return ComposableSingletons$PlayerDriverModeViewKt.getLambda1();
            case 8:
                ComposableSingletons$QuoteCardKt composableSingletons$QuoteCardKt = ComposableSingletons$QuoteCardKt.INSTANCE;
                return Unit.INSTANCE;
            case 9:
                return Unit.INSTANCE;
            case 10:
                return Unit.INSTANCE;
            default:
                ProxyStatusData.Companion companion3 = ProxyStatusData.Companion;
                // Default branch, reached by 11 and any other value: a list serializer with String
                // elements.
                return new ArrayListSerializer(StringSerializer.INSTANCE);
        }
    }
}
