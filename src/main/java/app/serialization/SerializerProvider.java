/*
 * Builds one of several values on demand, chosen by an integer kind: kotlinx.serialization
 * serializers for sealed hierarchies, singleton objects and lists, Compose content held in
 * ComposableSingletons holders, a mutable int state, or Unit. The kind is set in the constructor
 * and is the only state, so each invoke call runs one switch branch and keeps nothing from earlier
 * calls. Branches 0, 1, 3, 4, 5, 6 and 9 construct a new serializer object on every call. Any kind
 * outside 0 to 19 falls to the default and returns Unit.
 */
package app.serialization;

import androidx.compose.runtime.SnapshotIntStateKt;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

import ru.calvovel.android.dravazo.presentation.compose.ComposableSingletons$DravaZoListLayoutKt;
import ru.calvovel.android.checkout.core.domain.model.CheckoutItem;
import ru.calvovel.android.checkout.core.presentation.purchase.order.PaymentItem;
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.usecase.HandleBillingResultUseCase;
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.OtpCheckErrorDomain;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.core.models.purchase.PaymentMethodDomain;
import ru.calvovel.android.features.coupons.ui.components.ComposableSingletons$RedeemedBookGiftItemKt;
import ru.calvovel.android.network.foundation.models.books.card.BookChapterFileFoundation;
import ru.calvovel.android.network.foundation.models.books.card.BookChaptersFilesDataFoundation;
import ru.calvovel.android.network.foundation.models.readreport.AggregateReadReportTextRequestDto;
import ru.calvovel.android.network.foundation.models.readreport.ChapterStatisticDto;
import ru.calvovel.android.network.foundation.models.search.SearchSuggestionsPayload;
import ru.calvovel.android.network.foundation.models.search.SearchSuggestionsPayloadDataItem;
import ru.calvovel.android.playerx.ui.player.compose.ComposableSingletons$PlayerDriverModeViewKt;
import ru.calvovel.android.playerx.ui.player.compose.components.player.ComposableSingletons$PlayerControlsViewKt;
import ru.calvovel.android.playerx.ui.player.compose.components.sleeptimer.ComposableSingletons$SleepTimerVIewKt;
import ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes.ComposableSingletons$DownloadAllQuotesButtonKt;
import ru.calvovel.android.reader.readernew.ui.components.brightness.BrightnessOverlayKt;
import ru.calvovel.android.user.devices.presentation.ComposableSingletons$UserDevicesScreenKt;

/**
 * Implements Function0, so each instance is a zero-argument supplier whose result depends only on
 * kind.
 */
public final class SerializerProvider implements Function0 {
    /**
     * Selects the branch in invoke. Kinds 10, 11, 17 and 18 return Unit directly, and 2, 7, 15 and
     * 19 return Unit after reading an INSTANCE field.
     */
    private final int kind;

    public SerializerProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // Reading a companion's static field makes the JVM initialize that class before
                // the serializer is built. The same holds for the companion, INSTANCE and
                // overlayValue reads in later branches.
                OtpCheckErrorDomain.VerifyOtp.Companion companion = OtpCheckErrorDomain.VerifyOtp.Companion;
                // Declared base type of the hierarchy. When serializing a value whose class is not
                // among the listed subclasses, the library fails with a serialization exception.
                KClass baseClass = Reflection.getOrCreateKotlinClass(OtpCheckErrorDomain.VerifyOtp.class);
                KClass[] subclasses = {
                        Reflection.getOrCreateKotlinClass(OtpCheckErrorDomain.VerifyOtp.CodeExpired.class),
                        Reflection.getOrCreateKotlinClass(OtpCheckErrorDomain.VerifyOtp.UnsuccessfulAuthorization.class)
                };
                // Paired with subclasses by index: CodeExpired is at 0 and
                // UnsuccessfulAuthorization at 1. Both are Kotlin objects, so each
                // ObjectSerializer encodes no fields, and decoding returns the same INSTANCE.
                KSerializer[] serializers = {
                        new ObjectSerializer(
                                "ru.calvovel.android.checkout.parts.payments.mobile.domain.model.OtpCheckErrorDomain.VerifyOtp.CodeExpired",
                                OtpCheckErrorDomain.VerifyOtp.CodeExpired.INSTANCE,
                                new Annotation[0]
                        ),
                        new ObjectSerializer(
                                "ru.calvovel.android.checkout.parts.payments.mobile.domain.model.OtpCheckErrorDomain.VerifyOtp.UnsuccessfulAuthorization",
                                OtpCheckErrorDomain.VerifyOtp.UnsuccessfulAuthorization.INSTANCE,
                                new Annotation[0]
                        )
                };
                // The first string is the serial name of the base descriptor. The subclass serial
                // names, here the fully qualified names given to each ObjectSerializer, are what
                // get written as the discriminator. With Json's default settings, CodeExpired
                // encodes as an object whose type field holds its full dotted name, and decoding
                // that name selects serializers[0].
                return new SealedClassSerializer(
                        "ru.calvovel.android.checkout.parts.payments.mobile.domain.model.OtpCheckErrorDomain.VerifyOtp",
                        baseClass, subclasses, serializers, new Annotation[0]
                );
            }
            case 1:
                // Serializer for the single UpsellFinishReadingButton object, named by its fully
                // qualified name; decoding returns the shared INSTANCE.
                return new ObjectSerializer(
                        "ru.calvovel.android.core.models.analytic.SourceInternal.UpsellFinishReadingButton",
                        SourceInternal.UpsellFinishReadingButton.INSTANCE,
                        new Annotation[0]
                );
            case 2: {
                ComposableSingletons$RedeemedBookGiftItemKt singletons = ComposableSingletons$RedeemedBookGiftItemKt.INSTANCE;
                // Returns Unit. The only work in this branch is the class initialization caused by
                // reading INSTANCE.
                return Unit.INSTANCE;
            }
            case 3: {
                CheckoutItem.Product.OneTime.Companion companion = CheckoutItem.Product.OneTime.Companion;
                KClass baseClass = Reflection.getOrCreateKotlinClass(CheckoutItem.Product.OneTime.class);
                // Seven leaf types nested under Art, Bulk and OneTime itself, all listed directly
                // under the OneTime base.
                KClass[] subclasses = {
                        Reflection.getOrCreateKotlinClass(CheckoutItem.Product.OneTime.Art.Book.class),
                        Reflection.getOrCreateKotlinClass(CheckoutItem.Product.OneTime.Art.Tts.class),
                        Reflection.getOrCreateKotlinClass(CheckoutItem.Product.OneTime.Art.Webtoon.class),
                        Reflection.getOrCreateKotlinClass(CheckoutItem.Product.OneTime.Art.WebtoonChapter.class),
                        Reflection.getOrCreateKotlinClass(CheckoutItem.Product.OneTime.Bulk.Podcast.class),
                        Reflection.getOrCreateKotlinClass(CheckoutItem.Product.OneTime.Bulk.Sequence.class),
                        Reflection.getOrCreateKotlinClass(CheckoutItem.Product.OneTime.BriviTo.class)
                };
                // Order must mirror the subclasses array above, Book first and BriviTo
                // last.
                KSerializer[] serializers = {
                        CheckoutItem.Product.OneTime.Art.Book.Companion.serializer(),
                        CheckoutItem.Product.OneTime.Art.Tts.Companion.serializer(),
                        CheckoutItem.Product.OneTime.Art.Webtoon.Companion.serializer(),
                        CheckoutItem.Product.OneTime.Art.WebtoonChapter.Companion.serializer(),
                        CheckoutItem.Product.OneTime.Bulk.Podcast.Companion.serializer(),
                        CheckoutItem.Product.OneTime.Bulk.Sequence.Companion.serializer(),
                        CheckoutItem.Product.OneTime.BriviTo.Companion.serializer()
                };
                // Each product class supplies its own serializer through its companion. For
                // example, a Webtoon value is matched by its KClass to index 2 and written with
                // serializers[2].
                return new SealedClassSerializer(
                        "ru.calvovel.android.checkout.core.domain.model.CheckoutItem.Product.OneTime",
                        baseClass, subclasses, serializers, new Annotation[0]
                );
            }
            case 4: {
                AggregateReadReportTextRequestDto.Companion companion = AggregateReadReportTextRequestDto.Companion;
                // Encodes a list of ChapterStatisticDto, writing each element with the element
                // serializer. An empty list is valid and becomes an empty array in Json.
                return new ArrayListSerializer(ChapterStatisticDto.Companion.serializer());
            }
            case 5: {
                BookChaptersFilesDataFoundation.Companion companion = BookChaptersFilesDataFoundation.Companion;
                // Same list pattern, with BookChapterFileFoundation elements.
                return new ArrayListSerializer(BookChapterFileFoundation.Companion.serializer());
            }
            case 6: {
                SearchSuggestionsPayload.Companion companion = SearchSuggestionsPayload.Companion;
                // Same list pattern, with SearchSuggestionsPayloadDataItem elements.
                return new ArrayListSerializer(SearchSuggestionsPayloadDataItem.Companion.serializer());
            }
            case 7: {
                ComposableSingletons$DravaZoListLayoutKt singletons = ComposableSingletons$DravaZoListLayoutKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 8: {
                PaymentItem.Method.PayPal.Companion companion = PaymentItem.Method.PayPal.Companion;
                // The branch touches the PayPal companion but returns the serializer of
                // PaymentMethodDomain, so the result handles PaymentMethodDomain values.
                return PaymentMethodDomain.Companion.serializer();
            }
            case 9: {
                HandleBillingResultUseCase.BillingResponse.BillingError.Companion companion = HandleBillingResultUseCase.BillingResponse.BillingError.Companion;
                KClass baseClass = Reflection.getOrCreateKotlinClass(HandleBillingResultUseCase.BillingResponse.BillingError.class);
                KClass[] subclasses = {
                        Reflection.getOrCreateKotlinClass(HandleBillingResultUseCase.BillingResponse.BillingError.EmptyPurchaseResponse.class),
                        Reflection.getOrCreateKotlinClass(HandleBillingResultUseCase.BillingResponse.BillingError.ItemAlreadyOwned.class),
                        Reflection.getOrCreateKotlinClass(HandleBillingResultUseCase.BillingResponse.BillingError.ServiceError.class),
                        Reflection.getOrCreateKotlinClass(HandleBillingResultUseCase.BillingResponse.BillingError.Unknown.class)
                };
                // Order matches subclasses. The objects at 0 and 3 get an ObjectSerializer, while
                // indexes 1 and 2 use their companions' serializers. Reordering one array without
                // the other would pair a class with the wrong serializer.
                KSerializer[] serializers = {
                        new ObjectSerializer(
                                "ru.calvovel.android.checkout.parts.payments.googleplay.domain.usecase.HandleBillingResultUseCase.BillingResponse.BillingError.EmptyPurchaseResponse",
                                HandleBillingResultUseCase.BillingResponse.BillingError.EmptyPurchaseResponse.INSTANCE,
                                new Annotation[0]
                        ),
                        HandleBillingResultUseCase.BillingResponse.BillingError.ItemAlreadyOwned.Companion.serializer(),
                        HandleBillingResultUseCase.BillingResponse.BillingError.ServiceError.Companion.serializer(),
                        new ObjectSerializer(
                                "ru.calvovel.android.checkout.parts.payments.googleplay.domain.usecase.HandleBillingResultUseCase.BillingResponse.BillingError.Unknown",
                                HandleBillingResultUseCase.BillingResponse.BillingError.Unknown.INSTANCE,
                                new Annotation[0]
                        )
                };
                return new SealedClassSerializer(
                        "ru.calvovel.android.checkout.parts.payments.googleplay.domain.usecase.HandleBillingResultUseCase.BillingResponse.BillingError",
                        baseClass, subclasses, serializers, new Annotation[0]
                );
            }
            case 10:
                return Unit.INSTANCE;
            case 11:
                return Unit.INSTANCE;
            case 12:
                // Kinds 12 to 14 return composable content stored in ComposableSingletons holders,
                // typed only as Object.
                return ComposableSingletons$PlayerDriverModeViewKt.getDriverModeContent();
            case 13:
                return ComposableSingletons$PlayerControlsViewKt.getControlsContent();
            case 14:
                return ComposableSingletons$SleepTimerVIewKt.getSleepTimerContent();
            case 15: {
                ComposableSingletons$DownloadAllQuotesButtonKt singletons = ComposableSingletons$DownloadAllQuotesButtonKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 16: {
                int overlayValue = BrightnessOverlayKt.overlayValue;
                // Creates a new Compose MutableIntState on each call, so every invoke yields an
                // independent state. Its start value is 0, not overlayValue.
                return SnapshotIntStateKt.mutableIntStateOf(0);
            }
            case 17:
                return Unit.INSTANCE;
            case 18:
                return Unit.INSTANCE;
            case 19: {
                ComposableSingletons$UserDevicesScreenKt singletons = ComposableSingletons$UserDevicesScreenKt.INSTANCE;
                return Unit.INSTANCE;
            }
            default:
                // Reached by any kind without a case, whether negative or above 19.
                return Unit.INSTANCE;
        }
    }
}
