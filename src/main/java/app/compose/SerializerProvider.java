/*
 * Serves as a zero-argument factory whose kind, fixed at construction, selects one of many
 * unrelated results. Several kinds build kotlinx.serialization serializers: sealed-class
 * serializers, list serializers, object serializers for singletons and a simple enum serializer.
 * The sealed-class serializers pair each listed subclass with the serializer at the same array
 * position. Other kinds read a static member and return null or Unit, or return what a static
 * helper gives back. Branches that call a serializer constructor build a new object on each call.
 */
package app.compose;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.compose.runtime.saveable.SaveableStateRegistryKt;

import com.vk.id.internal.util.MD5;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

import ru.calvovel.android.ralvano.presentation.confirm.ui.ComposableSingletons$ConfirmPhoneNumberLayoutKt;
import ru.calvovel.android.checkout.domain.model.CheckoutItem;
import ru.calvovel.android.checkout.parts.checkorder.failure.CheckOrderFailure;
import ru.calvovel.android.checkout.parts.payments.url.models.UrlPaymentState;
import ru.calvovel.android.checkout.parts.payments.webview.domain.model.WebViewPaymentState;
import ru.calvovel.android.core.models.analytic.AnalyticArtType;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.network.foundation.models.books.card.BookCardFoundationItem;
import ru.calvovel.android.network.foundation.models.books.card.Series;
import ru.calvovel.android.network.foundation.models.books.postponed.AddToPostponedRequest;
import ru.calvovel.android.playerx.ui.player.compose.ComposableSingletons$PlayerLayoutKt;
import ru.calvovel.android.purchasecommon.domain.model.PaymentMethodDomain;
import ru.calvovel.android.subscription.management.presentation.compose.newlayouts.ComposableSingletons$LitresSubscriptionManagementNewLayoutKt;

public final class SerializerProvider implements Function0 {
    // Selects which value this instance produces.
    public final int kind;

    public SerializerProvider(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Reading the static field initializes its owning class if that has not yet
                // happened; the branch itself yields null.
                ProvidableCompositionLocal<SaveableStateRegistry> localRegistry = SaveableStateRegistryKt.a;
                return null;
            case 1:
                float dragValue = DragGestureDetectorKt.a;
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                ComposableSingletons$ConfirmPhoneNumberLayoutKt composableSingletons$ConfirmPhoneNumberLayoutKt = ComposableSingletons$ConfirmPhoneNumberLayoutKt.INSTANCE;
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            case 5:
                UrlPaymentState.Terminal.Companion terminalCompanion = UrlPaymentState.Terminal.Companion;
                // The subclass array and the serializer array are matched by index, pairing
                // Cancelled, Failure and Finish with their own companion serializers. Adding a
                // subclass therefore means adding an entry at the same position in both arrays.
                return new SealedClassSerializer("ru.calvovel.android.checkout.parts.payments.url.models.UrlPaymentState.Terminal", Reflection.getOrCreateKotlinClass(UrlPaymentState.Terminal.class), new KClass[]{Reflection.getOrCreateKotlinClass(UrlPaymentState.Terminal.Cancelled.class), Reflection.getOrCreateKotlinClass(UrlPaymentState.Terminal.Failure.class), Reflection.getOrCreateKotlinClass(UrlPaymentState.Terminal.Finish.class)}, new KSerializer[]{UrlPaymentState.Terminal.Cancelled.Companion.serializer(), UrlPaymentState.Terminal.Failure.Companion.serializer(), UrlPaymentState.Terminal.Finish.Companion.serializer()}, new Annotation[0]);
            case 6:
                return Unit.INSTANCE;
            case 7:
                WebViewPaymentState.Companion webViewCompanion = WebViewPaymentState.Companion;
                // Six subclasses are listed. None and Terminal.Cancelled are singletons and get an
                // ObjectSerializer, while the other four use generated $serializer instances,
                // again matched by position.
                return new SealedClassSerializer("ru.calvovel.android.checkout.parts.payments.webview.domain.model.WebViewPaymentState", Reflection.getOrCreateKotlinClass(WebViewPaymentState.class), new KClass[]{Reflection.getOrCreateKotlinClass(WebViewPaymentState.None.class), Reflection.getOrCreateKotlinClass(WebViewPaymentState.Process.class), Reflection.getOrCreateKotlinClass(WebViewPaymentState.Terminal.Cancelled.class), Reflection.getOrCreateKotlinClass(WebViewPaymentState.Terminal.Failure.class), Reflection.getOrCreateKotlinClass(WebViewPaymentState.Terminal.Finish.class), Reflection.getOrCreateKotlinClass(WebViewPaymentState.Terminal.RedirectToBankApp.class)}, new KSerializer[]{new ObjectSerializer("ru.calvovel.android.checkout.parts.payments.webview.domain.model.WebViewPaymentState.None", WebViewPaymentState.None.INSTANCE, new Annotation[0]), WebViewPaymentState.Process.$serializer.INSTANCE, new ObjectSerializer("ru.calvovel.android.checkout.parts.payments.webview.domain.model.WebViewPaymentState.Terminal.Cancelled", WebViewPaymentState.Terminal.Cancelled.INSTANCE, new Annotation[0]), WebViewPaymentState.Terminal.Failure.$serializer.INSTANCE, WebViewPaymentState.Terminal.Finish.$serializer.INSTANCE, WebViewPaymentState.Terminal.RedirectToBankApp.$serializer.INSTANCE}, new Annotation[0]);
            case 8:
                BookCardFoundationItem.Companion bookCardCompanion = BookCardFoundationItem.Companion;
                // Gives a serializer for a list whose elements are encoded by the Series
                // serializer.
                return new ArrayListSerializer(Series.Companion.serializer());
            case 9:
                // An object serializer encodes a singleton with no fields and decodes back to the
                // same INSTANCE.
                return new ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.LitresMagazine", SourceInternal.LitresMagazine.INSTANCE, new Annotation[0]);
            case 10:
                AddToPostponedRequest.Companion postponedCompanion = AddToPostponedRequest.Companion;
                // Gives a serializer for a list of longs.
                return new ArrayListSerializer(LongSerializer.INSTANCE);
            case 11:
                return PaymentMethodDomain.Url.createSerializer();
            case 12:
                return Unit.INSTANCE;
            case 13:
                return Unit.INSTANCE;
            case 14:
                // Returns whatever the static helper gives back, in place of Unit.
                return ComposableSingletons$PlayerLayoutKt.onSpeedClick();
            case 15:
                ComposableSingletons$LitresSubscriptionManagementNewLayoutKt composableSingletons$LitresSubscriptionManagementNewLayoutKt = ComposableSingletons$LitresSubscriptionManagementNewLayoutKt.INSTANCE;
                return Unit.INSTANCE;
            case 16:
                CheckoutItem.Product.OneTime.Art.Book.Companion bookCompanion = CheckoutItem.Product.OneTime.Art.Book.Companion;
                // Builds the enum serializer from all AnalyticArtType constants under the given
                // serial name; values() returns a fresh array on each call.
                return EnumsKt.createSimpleEnumSerializer("ru.calvovel.android.core.models.analytic.AnalyticArtType", AnalyticArtType.values());
            case 17:
                return MD5.a();
            default:
                // Any kind not matched above, including negative values, yields this object
                // serializer.
                return new ObjectSerializer("ru.calvovel.android.checkout.parts.checkorder.failure.CheckOrderFailure.Domain.MoneyTimeExpired", CheckOrderFailure.Domain.MoneyTimeExpired.INSTANCE, new Annotation[0]);
        }
    }
}
