/*
 * Offers eighteen no-argument factories in one class, with variant selecting the body: cases 0 to
 * 16 each have their own, and every other value runs the default. Eight build
 * kotlinx.serialization serializers: object serializers for single instances, a sealed serializer
 * for the checkout product hierarchy, list serializers over element serializers and
 * companion-provided serializers. The rest create a remote config provider, return a static
 * helper's result, or return Unit, some after reading a singleton INSTANCE so its class is
 * initialized. Callers must cast the returned Object to what their variant produces.
 */
package bellato;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.text.CharDirectionality;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

import ru.calvovel.android.book.promotion.presentation.compose.ComposableSingletons$PromoNextBookViewKt;
import ru.calvovel.android.checkout.core.domain.model.CheckoutItem;
import ru.calvovel.android.checkout.core.presentation.purchase.order.PaymentItem;
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.usecase.ConsumeInAppUseCase;
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.OtpCheckErrorDomain;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.network.foundation.models.books.card.BookCardViewingDurationEnum;
import ru.calvovel.android.network.foundation.models.books.card.BookCardViewingDurationRequestBody;
import ru.calvovel.android.network.foundation.models.facets.FastFacetDto;
import ru.calvovel.android.network.foundation.models.readreport.AggregateReadReportAudioRequestDto;
import ru.calvovel.android.network.foundation.models.readreport.ChapterStatisticDto;
import ru.calvovel.android.network.foundation.models.search.SearchPayload;
import ru.calvovel.android.playerx.ui.player.compose.ComposableSingletons$PlayerDriverModeViewKt;
import ru.calvovel.android.playerx.ui.player.compose.components.player.ComposableSingletons$PlayerControlsViewKt;
import ru.calvovel.android.playerx.ui.player.compose.sleeptimer.SleepTimerLayoutKt;
import ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes.ComposableSingletons$DownloadAllQuotesButtonKt;
import ru.calvovel.android.remoteconfig.interaction.RemoteConfigProvider;
import ru.calvovel.android.remoteconfig.interaction.RemoteConfigStorage;

public final class SerializerFactory implements Function0 {
    // Selects which factory body this lambda runs.
    public final int variant;

    public SerializerFactory(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Returns whatever the sleep timer file's onPreviewStart gives, unchanged.
                return SleepTimerLayoutKt.onPreviewStart();
            case 1:
                // Each object serializer carries the object's serial name and its single instance,
                // so decoding returns that same instance; cases 2, 12 and 13 follow the same
                // pattern.
                return new ObjectSerializer("ru.calvovel.android.checkout.parts.payments.mobile.domain.model.OtpCheckErrorDomain.Unknown", OtpCheckErrorDomain.Unknown.INSTANCE, new Annotation[0]);
            case 2:
                return new ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.Upsell", SourceInternal.Upsell.INSTANCE, new Annotation[0]);
            case 3:
                RemoteConfigStorage remoteConfigStorage = RemoteConfigStorage.INSTANCE;
                // After the storage singleton is read, which initializes its class, a new provider
                // is created on every call, so two calls yield two distinct objects.
                return new RemoteConfigProvider();
            case 4:
                return Unit.INSTANCE;
            case 5:
                CheckoutItem.Product.Companion productCompanion = CheckoutItem.Product.Companion;
                // The class array and serializer array are matched by position: the first class,
                // the book product, uses the first serializer, and so on for all nine entries.
                // Adding a product subclass means inserting into both arrays at the same index,
                // and arrays of different lengths make the constructor throw.
                return new SealedClassSerializer("ru.calvovel.android.checkout.core.domain.model.CheckoutItem.Product", Reflection.getOrCreateKotlinClass(CheckoutItem.Product.class), new KClass[]{Reflection.getOrCreateKotlinClass(CheckoutItem.Product.OneTime.Art.Book.class), Reflection.getOrCreateKotlinClass(CheckoutItem.Product.OneTime.Art.Tts.class), Reflection.getOrCreateKotlinClass(CheckoutItem.Product.OneTime.Art.Webtoon.class), Reflection.getOrCreateKotlinClass(CheckoutItem.Product.OneTime.Art.WebtoonChapter.class), Reflection.getOrCreateKotlinClass(CheckoutItem.Product.OneTime.Bulk.Podcast.class), Reflection.getOrCreateKotlinClass(CheckoutItem.Product.OneTime.Bulk.Sequence.class), Reflection.getOrCreateKotlinClass(CheckoutItem.Product.OneTime.BriviTo.class), Reflection.getOrCreateKotlinClass(CheckoutItem.Product.Renewable.LitresBelverex.class), Reflection.getOrCreateKotlinClass(CheckoutItem.Product.Renewable.LitresSubscription.class)}, new KSerializer[]{CheckoutItem.Product.OneTime.Art.Book.$serializer.INSTANCE, CheckoutItem.Product.OneTime.Art.Tts.$serializer.INSTANCE, CheckoutItem.Product.OneTime.Art.Webtoon.$serializer.INSTANCE, CheckoutItem.Product.OneTime.Art.WebtoonChapter.$serializer.INSTANCE, CheckoutItem.Product.OneTime.Bulk.Podcast.$serializer.INSTANCE, CheckoutItem.Product.OneTime.Bulk.Sequence.$serializer.INSTANCE, CheckoutItem.Product.OneTime.BriviTo.$serializer.INSTANCE, CheckoutItem.Product.Renewable.LitresBelverex.$serializer.INSTANCE, CheckoutItem.Product.Renewable.LitresSubscription.$serializer.INSTANCE}, new Annotation[0]);
            case 6:
                return CharDirectionality.a();
            case 7:
                AggregateReadReportAudioRequestDto.Companion readReportCompanion = AggregateReadReportAudioRequestDto.Companion;
                ChapterStatisticDto.$serializer chapterSerializer = ChapterStatisticDto.$serializer.INSTANCE;
                // Wrapping the chapter statistic serializer gives a serializer for a List of those
                // records, so a JSON array of three chapter objects decodes to a three-element
                // list; the read report companion is read first, initializing its class.
                return new ArrayListSerializer(chapterSerializer);
            case 8:
                BookCardViewingDurationRequestBody.Companion durationBodyCompanion = BookCardViewingDurationRequestBody.Companion;
                // The viewing duration enum's serializer comes from its companion, after the
                // request body's companion has been read.
                return BookCardViewingDurationEnum.Companion.serializer();
            case 9:
                SearchPayload.Companion searchPayloadCompanion = SearchPayload.Companion;
                FastFacetDto.$serializer facetSerializer = FastFacetDto.$serializer.INSTANCE;
                // Same list pattern as case 7, with fast facet records as elements, after the
                // search payload companion is read.
                return new ArrayListSerializer(facetSerializer);
            case 10:
                ComposableSingletons$PromoNextBookViewKt promoSingletons = ComposableSingletons$PromoNextBookViewKt.INSTANCE;
                // Reading INSTANCE initializes the promo view singletons class if needed and the
                // call returns Unit; the default branch does the same with the quotes button
                // singletons.
                return Unit.INSTANCE;
            case 11:
                return Unit.INSTANCE;
            case 12:
                return new ObjectSerializer("ru.calvovel.android.checkout.core.presentation.purchase.order.PaymentItem.Method.PayOnlineCard", PaymentItem.Method.PayOnlineCard.INSTANCE, new Annotation[0]);
            case 13:
                return new ObjectSerializer("ru.calvovel.android.checkout.parts.payments.googleplay.domain.usecase.ConsumeInAppUseCase.ConsumeError.Unexpected", ConsumeInAppUseCase.ConsumeError.Unexpected.INSTANCE, new Annotation[0]);
            case 14:
                return Unit.INSTANCE;
            case 15:
                // Cases 15 and 16 return whatever the player singletons' static helpers give,
                // without wrapping.
                return ComposableSingletons$PlayerDriverModeViewKt.emptyDriverModeAction();
            case 16:
                return ComposableSingletons$PlayerControlsViewKt.noopControlsAction();
            // Every variant above 16 or below 0 ends here.
            default:
                ComposableSingletons$DownloadAllQuotesButtonKt quotesSingletons = ComposableSingletons$DownloadAllQuotesButtonKt.INSTANCE;
                return Unit.INSTANCE;
        }
    }
}
