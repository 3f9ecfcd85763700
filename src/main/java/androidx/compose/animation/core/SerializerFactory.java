/*
 * Bundles many unrelated zero-argument factories into one Function0, chosen by kind. One kind
 * starts a SnapshotStateObserver, and several build kotlinx.serialization serializers: object
 * serializers for singletons, one sealed-class serializer and list serializers. Some kinds return
 * prebuilt composable defaults, and the rest return Unit, some of them after a static read. The
 * object, sealed and list serializer kinds construct a new instance on every call, since nothing
 * here is cached. Kinds 1, 5, 13, 18, 19, 21 and 22 do nothing but return Unit.
 */
package androidx.compose.animation.core;

import androidx.compose.runtime.snapshots.SnapshotStateObserver;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

import ru.calvovel.android.auth.presentation.password.change.ui.ComposableSingletons$ChangePasswordNoMailLayoutKt;
import ru.calvovel.android.checkout.core.domain.model.CheckoutItem;
import ru.calvovel.android.checkout.core.presentation.purchase.order.PaymentItem;
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.usecase.HandleBillingResultUseCase;
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.OtpCheckErrorDomain;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.core.models.purchase.PaymentMethodDomain;
import ru.calvovel.android.features.coupons.ui.components.ComposableSingletons$RedeemedBookGiftItemKt;
import ru.calvovel.android.network.foundation.models.art.ArtCoverInfo;
import ru.calvovel.android.network.foundation.models.bookmark.pdf.PdfBookmarkPayload;
import ru.calvovel.android.network.foundation.models.bookmark.pdf.PdfBookmarkResponseDto;
import ru.calvovel.android.network.foundation.models.books.card.BookChaptersFilesDataFoundation;
import ru.calvovel.android.network.foundation.models.books.card.BookChaptersFilesPayloadFoundation;
import ru.calvovel.android.network.foundation.models.readreport.AggregateReadReportAudioRequestDto;
import ru.calvovel.android.network.foundation.models.readreport.AggregateStatisticsAudioRequestDto;
import ru.calvovel.android.network.foundation.models.search.SeriesSearchResponse;
import ru.calvovel.android.playerx.ui.player.compose.ComposableSingletons$PlayerDriverModeViewKt;
import ru.calvovel.android.playerx.ui.player.compose.components.player.ComposableSingletons$PlayerControlsViewKt;
import ru.calvovel.android.playerx.ui.player.compose.components.sleeptimer.ComposableSingletons$SleepTimerVIewKt;
import ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes.ComposableSingletons$DownloadAllQuotesButtonKt;
import ru.calvovel.android.subscription.congratulation.presentation.ComposableSingletons$PurchaseCongratulationLayoutKt;
import ru.calvovel.android.ui.fragments.booklists.compose.BooksListBodyKt;
import ru.calvovel.android.ui.fragments.booklists.compose.BooksListCallbacks;
import ru.calvovel.android.user.devices.presentation.ComposableSingletons$UserDevicesScreenKt;

public final class SerializerFactory implements Function0 {
    /**
     * Fixed at construction; it picks the single factory that invoke runs, and no other state is
     * kept.
     */
    public final int kind;

    public SerializerFactory(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                int i = TransitionKt.AnimationDebugDurationScale;
                SnapshotStateObserver snapshotStateObserver = new SnapshotStateObserver(new LambdaDispatcher(0));
                // Returned already started, so the receiver gets an observer that is tracking
                // snapshot writes and must later stop it to unregister.
                snapshotStateObserver.start();
                return snapshotStateObserver;
            case 1:
                return Unit.INSTANCE;
            case 2:
                OtpCheckErrorDomain.VerifyOtp.CodeExpired codeExpired = OtpCheckErrorDomain.VerifyOtp.CodeExpired.INSTANCE;
                // The empty array means the serializer carries no class annotations; decoding
                // always returns the very singleton passed in, and the string becomes the
                // descriptor's serial name.
                Annotation[] annotationArr = new Annotation[0];
                return new ObjectSerializer("ru.calvovel.android.checkout.parts.payments.mobile.domain.model.OtpCheckErrorDomain.VerifyOtp.CodeExpired", codeExpired, annotationArr);
            case 3:
                SourceInternal.UpsellPlayer upsellPlayer = SourceInternal.UpsellPlayer.INSTANCE;
                Annotation[] annotationArr2 = new Annotation[0];
                return new ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.UpsellPlayer", upsellPlayer, annotationArr2);
            case 4:
                // Static reads in the Unit cases touch the classes so they get initialised
                ComposableSingletons$RedeemedBookGiftItemKt giftItemSingletons = ComposableSingletons$RedeemedBookGiftItemKt.INSTANCE;
                return Unit.INSTANCE;
            case 5:
                return Unit.INSTANCE;
            case 6:
                CheckoutItem.Product.OneTime.Art.Companion companion = CheckoutItem.Product.OneTime.Art.Companion;
                // Subclasses and their serializers are paired by position (Book, Tts, Webtoon,
                // WebtoonChapter in both arrays), so a new subclass must be added to each array at
                // the same index; arrays of different length make the constructor throw.
                return new SealedClassSerializer("ru.calvovel.android.checkout.core.domain.model.CheckoutItem.Product.OneTime.Art", Reflection.getOrCreateKotlinClass(CheckoutItem.Product.OneTime.Art.class), new KClass[]{Reflection.getOrCreateKotlinClass(CheckoutItem.Product.OneTime.Art.Book.class), Reflection.getOrCreateKotlinClass(CheckoutItem.Product.OneTime.Art.Tts.class), Reflection.getOrCreateKotlinClass(CheckoutItem.Product.OneTime.Art.Webtoon.class), Reflection.getOrCreateKotlinClass(CheckoutItem.Product.OneTime.Art.WebtoonChapter.class)}, new KSerializer[]{CheckoutItem.Product.OneTime.Art.Book.Companion.serializer(), CheckoutItem.Product.OneTime.Art.Tts.Companion.serializer(), CheckoutItem.Product.OneTime.Art.Webtoon.Companion.serializer(), CheckoutItem.Product.OneTime.Art.WebtoonChapter.Companion.serializer()}, new Annotation[0]);
            case 7:
                AggregateStatisticsAudioRequestDto.Companion companion2 = AggregateStatisticsAudioRequestDto.Companion;
                // Wraps the element serializer so the result reads and writes a whole List of
                // these DTOs; kinds 8 to 10 follow the same pattern for their own element types.
                return new ArrayListSerializer(AggregateReadReportAudioRequestDto.Companion.serializer());
            case 8:
                PdfBookmarkPayload.Companion companion3 = PdfBookmarkPayload.Companion;
                return new ArrayListSerializer(PdfBookmarkResponseDto.Companion.serializer());
            case 9:
                BookChaptersFilesPayloadFoundation.Companion companion4 = BookChaptersFilesPayloadFoundation.Companion;
                return new ArrayListSerializer(BookChaptersFilesDataFoundation.Companion.serializer());
            case 10:
                SeriesSearchResponse.Companion companion5 = SeriesSearchResponse.Companion;
                return new ArrayListSerializer(ArtCoverInfo.Companion.serializer());
            case 11:
                PaymentItem.Method.Phone.Companion companion6 = PaymentItem.Method.Phone.Companion;
                // Unlike the neighbouring kinds, this returns the companion's serializer as it is,
                // without a list or object wrapper.
                return PaymentMethodDomain.Companion.serializer();
            case 12:
                HandleBillingResultUseCase.BillingResponse.BillingError.EmptyPurchaseResponse emptyPurchaseResponse = HandleBillingResultUseCase.BillingResponse.BillingError.EmptyPurchaseResponse.INSTANCE;
                Annotation[] annotationArr3 = new Annotation[0];
                return new ObjectSerializer("ru.calvovel.android.checkout.parts.payments.googleplay.domain.usecase.HandleBillingResultUseCase.BillingResponse.BillingError.EmptyPurchaseResponse", emptyPurchaseResponse, annotationArr3);
            case 13:
                return Unit.INSTANCE;
            case 14:
                // Kinds 14 to 16 hand back whatever the composable-singleton helpers build;
                // nothing is wrapped here.
                return ComposableSingletons$PlayerDriverModeViewKt.driverModeDefault();
            case 15:
                return ComposableSingletons$PlayerControlsViewKt.playerControlsDefault();
            case 16:
                return ComposableSingletons$SleepTimerVIewKt.sleepTimerDefault();
            case 17:
                ComposableSingletons$DownloadAllQuotesButtonKt quotesButtonSingletons = ComposableSingletons$DownloadAllQuotesButtonKt.INSTANCE;
                return Unit.INSTANCE;
            case 18:
                return Unit.INSTANCE;
            case 19:
                return Unit.INSTANCE;
            case 20:
                ComposableSingletons$PurchaseCongratulationLayoutKt congratulationSingletons = ComposableSingletons$PurchaseCongratulationLayoutKt.INSTANCE;
                return Unit.INSTANCE;
            case 21:
                return Unit.INSTANCE;
            case 22:
                return Unit.INSTANCE;
            case 23:
                BooksListCallbacks booksListCallbacks = BooksListBodyKt.booksListCallbacks;
                return Unit.INSTANCE;
            case 24:
                ComposableSingletons$UserDevicesScreenKt userDevicesSingletons = ComposableSingletons$UserDevicesScreenKt.INSTANCE;
                return Unit.INSTANCE;
            default:
                // Kind 25 and any other value not listed above, including negative ones, end here.
                ComposableSingletons$ChangePasswordNoMailLayoutKt changePasswordSingletons = ComposableSingletons$ChangePasswordNoMailLayoutKt.INSTANCE;
                return Unit.INSTANCE;
        }
    }
}
