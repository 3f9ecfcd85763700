/*
 * Returns, for each classId, either a fixed value or a kotlinx.serialization serializer; classId
 * is set once by the constructor. Cases 0, 3, 8, 9, 12, 13, 17 and the default return Boolean.TRUE
 * or Unit. Cases 1, 2, 10 and 11 build object serializers, and cases 4 to 7 build a sealed-class,
 * list or enum serializer. Cases 14 to 16 return composable lambdas from getters. Serializers are
 * constructed anew on every invoke, so a caller that wants a single instance must keep the result
 * itself.
 */
package androidx.activity.compose;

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

import ru.calvovel.android.book.promotion.presentation.compose.ComposableSingletons$PromoNextBookViewKt;
import ru.calvovel.android.checkout.core.domain.model.CheckoutItem;
import ru.calvovel.android.checkout.core.presentation.purchase.order.PaymentItem;
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.usecase.ConsumeInAppUseCase;
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.OtpCheckErrorDomain;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.network.foundation.models.bookmark.audio.SerialChapterAudioBookmarkResponseDto;
import ru.calvovel.android.network.foundation.models.bookmark.audio.SerialChapterAudioBookmarksPayload;
import ru.calvovel.android.network.foundation.models.books.card.BookCardViewingDurationEnum;
import ru.calvovel.android.network.foundation.models.facets.FacetDto;
import ru.calvovel.android.network.foundation.models.search.SearchPayload;
import ru.calvovel.android.playerx.ui.player.compose.ComposableSingletons$PlayerDriverModeViewKt;
import ru.calvovel.android.playerx.ui.player.compose.components.player.ComposableSingletons$PlayerContentTitleViewKt;
import ru.calvovel.android.playerx.ui.player.compose.components.sleeptimer.ComposableSingletons$SleepTimerVIewKt;
import ru.calvovel.android.user.devices.presentation.ComposableSingletons$UserDevicesScreenKt;

public final class SerializerProvider implements Function0 {

    /**
     * Fixed at construction. Any value outside 0 to 17, negatives included, takes the default
     * branch.
     */
    public final int classId;

    public SerializerProvider(int classId) {
        this.classId = classId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // Case 0 yields Boolean.TRUE on every call, with no state involved.
                return Boolean.TRUE;
            case 1:
                OtpCheckErrorDomain.Timeout timeout = OtpCheckErrorDomain.Timeout.INSTANCE;
                // ObjectSerializer pairs a serial name with the single object instance: encoding
                // writes an empty structure, and decoding returns that same Timeout instance.
                return new ObjectSerializer("ru.calvovel.android.checkout.parts.payments.mobile.domain.model.OtpCheckErrorDomain.Timeout", timeout, new Annotation[0]);
            case 2:
                SourceInternal.UpsalePurchaseSuccess upsalePurchaseSuccess = SourceInternal.UpsalePurchaseSuccess.INSTANCE;
                // Same pattern as case 1, for the UpsalePurchaseSuccess analytics source object.
                return new ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.UpsalePurchaseSuccess", upsalePurchaseSuccess, new Annotation[0]);
            case 3:
                // Cases 3, 9, 12, 13, 17 and the default return Unit.
                return Unit.INSTANCE;
            case 4:
                CheckoutItem.Factory factory = CheckoutItem.Factory;
                // Subclasses and their serializers are matched by position, ten in each array, so
                // the serializer at index i must belong to the class at index i. Adding a subtype
                // means adding its class and its serializer at the same index in both arrays. On
                // decoding, the subclass is chosen by the serial name recorded with the value.
                return new SealedClassSerializer("ru.calvovel.android.checkout.core.domain.model.CheckoutItem", Reflection.getOrCreateKotlinClass(CheckoutItem.class), new KClass[]{Reflection.getOrCreateKotlinClass(CheckoutItem.Product.OneTime.Art.Book.class), Reflection.getOrCreateKotlinClass(CheckoutItem.Product.OneTime.Art.Tts.class), Reflection.getOrCreateKotlinClass(CheckoutItem.Product.OneTime.Art.Webtoon.class), Reflection.getOrCreateKotlinClass(CheckoutItem.Product.OneTime.Art.WebtoonChapter.class), Reflection.getOrCreateKotlinClass(CheckoutItem.Product.OneTime.Bulk.Podcast.class), Reflection.getOrCreateKotlinClass(CheckoutItem.Product.OneTime.Bulk.Sequence.class), Reflection.getOrCreateKotlinClass(CheckoutItem.Product.OneTime.BriviTo.class), Reflection.getOrCreateKotlinClass(CheckoutItem.Product.Renewable.LitresBelverex.class), Reflection.getOrCreateKotlinClass(CheckoutItem.Product.Renewable.LitresSubscription.class), Reflection.getOrCreateKotlinClass(CheckoutItem.TopUp.class)}, new KSerializer[]{CheckoutItem.Product.OneTime.Art.Book.Companion.serializer(), CheckoutItem.Product.OneTime.Art.Tts.Companion.serializer(), CheckoutItem.Product.OneTime.Art.Webtoon.Companion.serializer(), CheckoutItem.Product.OneTime.Art.WebtoonChapter.Companion.serializer(), CheckoutItem.Product.OneTime.Bulk.Podcast.Companion.serializer(), CheckoutItem.Product.OneTime.Bulk.Sequence.Companion.serializer(), CheckoutItem.Product.OneTime.BriviTo.Companion.serializer(), CheckoutItem.Product.Renewable.LitresBelverex.Companion.serializer(), CheckoutItem.Product.Renewable.LitresSubscription.Companion.serializer(), CheckoutItem.TopUp.Companion.serializer()}, new Annotation[0]);
            case 5:
                SerialChapterAudioBookmarksPayload.Companion companion2 = SerialChapterAudioBookmarksPayload.Companion;
                // Serializes a list whose elements each use the bookmark response DTO serializer;
                // an empty list is valid input.
                return new ArrayListSerializer(SerialChapterAudioBookmarkResponseDto.Companion.serializer());
            case 6:
                // The names array is matched by position to values(), so the first constant is
                // written as view_card_2_seconds and the third as view_card_30_seconds. The three
                // nulls mean no constant carries its own annotations, and the final null means the
                // enum itself carries none.
                return EnumsKt.createAnnotatedEnumSerializer("ru.calvovel.android.network.foundation.models.books.card.BookCardViewingDurationEnum", BookCardViewingDurationEnum.values(), new String[]{"view_card_2_seconds", "view_card_8_seconds", "view_card_30_seconds"}, new Annotation[][]{null, null, null}, null);
            case 7:
                SearchPayload.Companion companion3 = SearchPayload.Companion;
                // Same list pattern as case 5, with FacetDto elements.
                return new ArrayListSerializer(FacetDto.Companion.serializer());
            case 8:
                ComposableSingletons$PromoNextBookViewKt composableSingletons$PromoNextBookViewKt = ComposableSingletons$PromoNextBookViewKt.INSTANCE;
                Unit unit = Unit.INSTANCE;
                return unit;
            case 9:
                Unit unit2 = Unit.INSTANCE;
                return unit2;
            case 10:
                PaymentItem.Method.GooglePlay googlePlay = PaymentItem.Method.GooglePlay.INSTANCE;
                // Serializer for the GooglePlay payment-method object; as in cases 1, 2 and 11,
                // decoding returns the shared INSTANCE.
                return new ObjectSerializer("ru.calvovel.android.checkout.core.presentation.purchase.order.PaymentItem.Method.GooglePlay", googlePlay, new Annotation[0]);
            case 11:
                ConsumeInAppUseCase.ConsumeError.ServiceConnectionFail serviceConnectionFail = ConsumeInAppUseCase.ConsumeError.ServiceConnectionFail.INSTANCE;
                // Object serializer for the ServiceConnectionFail consume error.
                return new ObjectSerializer("ru.calvovel.android.checkout.parts.payments.googleplay.domain.usecase.ConsumeInAppUseCase.ConsumeError.ServiceConnectionFail", serviceConnectionFail, new Annotation[0]);
            case 12:
                Unit unit3 = Unit.INSTANCE;
                return unit3;
            case 13:
                Unit unit4 = Unit.INSTANCE;
                return unit4;
            case 14:
                // Cases 14 to 16 construct nothing here: each returns whatever its getter yields.
                return ComposableSingletons$PlayerDriverModeViewKt.getLambda20$player_normalRelease();
            case 15:
                return ComposableSingletons$PlayerContentTitleViewKt.getLambda$1292595602$player_normalRelease();
            case 16:
                return ComposableSingletons$SleepTimerVIewKt.getLambda9$player_normalRelease();
            case 17:
                Unit unit5 = Unit.INSTANCE;
                return unit5;
            default:
                ComposableSingletons$UserDevicesScreenKt composableSingletons$UserDevicesScreenKt = ComposableSingletons$UserDevicesScreenKt.INSTANCE;
                Unit unit6 = Unit.INSTANCE;
                return unit6;
        }
    }
}
