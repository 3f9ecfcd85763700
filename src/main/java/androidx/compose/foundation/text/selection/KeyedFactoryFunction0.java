package androidx.compose.foundation.text.selection;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

import ru.calvovel.android.checkout.core.presentation.purchase.order.PaymentItem;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.core.models.domain.ContentType;
import ru.calvovel.android.features.coupons.ui.components.ComposableSingletons$RedeemedDiscountItemKt;
import ru.calvovel.android.network.foundation.models.books.card.BookOfferFoundation;
import ru.calvovel.android.shared.homepage.ui.holders.secretroom.SecretRoomViewHolder;
import ru.calvovel.android.subscription.congratulation.presentation.ComposableSingletons$PurchaseCongratulationLayoutKt;

/**
 * Parameterless factory keyed by a; each case returns a fresh value or a shared singleton, and any
 * unknown key falls through to Unit.
 */
public final class KeyedFactoryFunction0 implements Function0 {
    public final int a;

    public KeyedFactoryFunction0(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                // A new registrar is built on every invoke, so callers that need one instance must
                // cache the result.
                return new SelectionRegistrarImpl();
            case 1:
                // The serial name must match the object's fully qualified name, or previously
                // encoded data will not decode back to this singleton.
                return new ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.UserReview", SourceInternal.UserReview.INSTANCE, new Annotation[0]);
            case 2:
                // Reading INSTANCE forces that class to initialize before Unit is returned; the
                // value itself is not used.
                ComposableSingletons$RedeemedDiscountItemKt redeemedDiscountItem = ComposableSingletons$RedeemedDiscountItemKt.INSTANCE;
                return Unit.INSTANCE;
            case 3:
                // The enum serializer is keyed by this name and by the order of values(), so
                // renaming or reordering constants changes what decodes.
                return EnumsKt.createSimpleEnumSerializer("ru.calvovel.android.core.models.domain.ContentType", ContentType.values());
            case 4:
                BookOfferFoundation.Companion companion = BookOfferFoundation.Companion;
                // Serializes a list of longs; the companion read beforehand only triggers class
                // initialization.
                return new ArrayListSerializer(LongSerializer.INSTANCE);
            case 5:
                return Unit.INSTANCE;
            case 6:
                return new ObjectSerializer("ru.calvovel.android.checkout.core.presentation.purchase.order.PaymentItem.Method.SberSpasibo", PaymentItem.Method.SberSpasibo.INSTANCE, new Annotation[0]);
            case 7:
                return Unit.INSTANCE;
            case 8:
                return Unit.INSTANCE;
            case 9:
                return Unit.INSTANCE;
            case 10:
                return Unit.INSTANCE;
            case 11:
                // Only touches the static field to initialize the class; the int is discarded.
                int i = SecretRoomViewHolder.$stable;
                return Unit.INSTANCE;
            case 12:
                ComposableSingletons$PurchaseCongratulationLayoutKt purchaseCongratulationLayout = ComposableSingletons$PurchaseCongratulationLayoutKt.INSTANCE;
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
