/*
 * Returns one of several preset values chosen by an integer id fixed at construction, with its own
 * id table. Ids 1 and 7 build object serializers, 4 and 5 build list serializers, and every other
 * branch returns Unit, some after first reading a static member of another class. Ids do not line
 * up with DeferredValueFactory: id 1 here yields a different serializer than id 1 there, so the
 * two classes cannot be swapped for each other.
 */
package app.compose;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

import ru.calvovel.android.auth.presentation.password.change.ui.ComposableSingletons$ChangePasswordNoMailLayoutKt;
import ru.calvovel.android.checkout.core.presentation.purchase.order.PaymentItem;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.network.foundation.models.books.card.BookFilesDataFoundation;
import ru.calvovel.android.network.foundation.models.books.card.BookFilesPayloadFoundation;
import ru.calvovel.android.network.foundation.models.readreport.AggregateReadReportTextRequestDto;
import ru.calvovel.android.network.foundation.models.readreport.AggregateStatisticsTextRequestDto;
import ru.calvovel.android.subscription.congratulation.presentation.ComposableSingletons$PurchaseCongratulationLayoutKt;
import ru.calvovel.android.ui.fragments.booklists.compose.BooksListBodyKt;
import ru.calvovel.android.ui.fragments.booklists.compose.BooksListCallbacks;

/**
 * Shared zero-argument lambda; the id picks which lambda body runs.
 */
public final class DeferredValueFactoryAlt implements Function0 {
    /**
     * Picks the branch in invoke; fixed for the life of the instance.
     */
    public final int $id;

    /**
     * Ids outside 0 to 14, including negatives, reach the default branch.
     */
    public DeferredValueFactoryAlt(int id) {
        this.$id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                // The serial name is the first argument, and decoding always returns the one
                // INSTANCE.
                return new ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.UserProfileSubscription", SourceInternal.UserProfileSubscription.INSTANCE, new Annotation[0]);
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 4:
                AggregateStatisticsTextRequestDto.Companion companion = AggregateStatisticsTextRequestDto.Companion;
                // The serializer reads and writes a list of the text report DTOs; an empty array
                // decodes to an empty list.
                return new ArrayListSerializer(AggregateReadReportTextRequestDto.Companion.serializer());
            case 5:
                BookFilesPayloadFoundation.Companion companion2 = BookFilesPayloadFoundation.Companion;
                // The element serializer is the one for BookFilesDataFoundation, so each array
                // item decodes as one of those.
                return new ArrayListSerializer(BookFilesDataFoundation.Companion.serializer());
            case 6:
                return Unit.INSTANCE;
            case 7:
                // A fresh object serializer is built on each call, always holding the same
                // INSTANCE.
                return new ObjectSerializer("ru.calvovel.android.checkout.core.presentation.purchase.order.PaymentItem.Method.SberCard", PaymentItem.Method.SberCard.INSTANCE, new Annotation[0]);
            case 8:
                return Unit.INSTANCE;
            case 9:
                return Unit.INSTANCE;
            case 10:
                return Unit.INSTANCE;
            case 11:
                ComposableSingletons$PurchaseCongratulationLayoutKt congratulationSingletons = ComposableSingletons$PurchaseCongratulationLayoutKt.INSTANCE;
                return Unit.INSTANCE;
            case 12:
                return Unit.INSTANCE;
            case 13:
                // Calls the getter for its side effects only; the callbacks are dropped and Unit
                // is returned.
                BooksListCallbacks callbacks = BooksListBodyKt.getDefaultCallbacks();
                return Unit.INSTANCE;
            case 14:
                return Unit.INSTANCE;
            default:
                // Covers id 15 and every other unmatched id; reading INSTANCE initializes the
                // holder class if needed.
                ComposableSingletons$ChangePasswordNoMailLayoutKt passwordSingletons = ComposableSingletons$ChangePasswordNoMailLayoutKt.INSTANCE;
                return Unit.INSTANCE;
        }
    }
}
