/*
 * invoke returns the object for the index fixed at construction. That object is a serializer for a
 * singleton, a list, an enum, a sealed class or a companion; the global Koin instance; a
 * concurrent set; a getter's value; or Unit. Indices 0 to 17 have their own branches, and every
 * other int goes to the default branch. Cases that build a serializer or set create a new one per
 * call, so callers that share a result must keep the returned object.
 */
package androidx.window.embedding;

import androidx.compose.runtime.ProvidableCompositionLocal;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.ObjectSerializer;

import org.koin.compose.KoinApplicationKt;
import org.koin.core.scope.Scope;
import org.koin.mp.KoinPlatform;

import ru.calvovel.android.auth.presentation.password.ComposableSingletons$PasswordTextFieldKt;
import ru.calvovel.android.checkout.core.domain.model.PurchaseState;
import ru.calvovel.android.checkout.core.domain.scenario.AvailablePaymentItems;
import ru.calvovel.android.checkout.core.presentation.purchase.order.PaymentItem;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.core.models.purchase.CheckoutArgs;
import ru.calvovel.android.core.models.purchase.PayByClickState;
import ru.calvovel.android.core.models.purchase.PurchaseItemDomain;
import ru.calvovel.android.core.navigator.ComposeScreen;
import ru.calvovel.android.network.foundation.models.author.AuthorFoundation;
import ru.calvovel.android.network.foundation.models.author.AuthorSocialsDto;
import ru.calvovel.android.network.foundation.models.homepage.DynamicSliderTabDto;
import ru.calvovel.android.network.foundation.models.homepage.SwitchableTabsArtSliderResponse;
import ru.calvovel.android.network.foundation.models.recommendations.QueriesForSearchedTodayPayload;
import ru.calvovel.android.network.foundation.models.recommendations.QueryDto;
import ru.calvovel.android.playerx.ui.player.compose.ComposableSingletons$PlayerLayoutKt;
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseIssuanceDomain;
import ru.calvovel.android.purchases.requestorder.domain.model.PurchasePaymentErrorDomain;
import ru.calvovel.android.shared.homepage.ui.holders.simplegenrelist.ComposableSingletons$SimpleGenreListBlockKt;
import ru.calvovel.android.webtoonupsell.presentation.compose.upselltypes.ComposableSingletons$WebtoonUpsellLoadingKt;

// Supplies one of several lazily created serializers or values, selected by index.
public final class PurchaseSerializerProvider implements Function0 {
    /**
     * Chosen once in the constructor; every call to invoke on this instance takes the same branch.
     */
    public final int index;

    public PurchaseSerializerProvider(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // Returns whatever the provider's i method returns, unchanged.
                return SafeActivityEmbeddingComponentProvider.i();
            case 1:
                ProvidableCompositionLocal<Scope> providableCompositionLocal = KoinApplicationKt.a;
                // Returns the global Koin instance held by KoinPlatform, not a composition-scoped
                // one.
                return KoinPlatform.INSTANCE.getKoin();
            case 2:
                SourceInternal.Coupon coupon = SourceInternal.Coupon.INSTANCE;
                Annotation[] annotationArr = new Annotation[0];
                // Singleton serializer for the Coupon object: it writes no fields, and decoding
                // yields the same INSTANCE.
                return new ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.Coupon", coupon, annotationArr);
            case 3:
                DynamicSliderTabDto.$serializer serializer = DynamicSliderTabDto.Companion.serializer();
                SwitchableTabsArtSliderResponse.Companion companion = SwitchableTabsArtSliderResponse.Companion;
                // List serializer whose elements use the DynamicSliderTabDto serializer.
                return new ArrayListSerializer(serializer);
            case 4:
                // Yields Unit, as do indices 10, 13, 14 and 17 and the default branch.
                return Unit.INSTANCE;
            case 5:
                AuthorSocialsDto.$serializer serializer2 = AuthorSocialsDto.Companion.serializer();
                AuthorFoundation.Companion companion2 = AuthorFoundation.Companion;
                // List serializer for author social entries, with the AuthorSocialsDto serializer
                // applied to each element.
                return new ArrayListSerializer(serializer2);
            case 6:
                PurchaseState.OrderProcessing.Checking.Companion companion3 = PurchaseState.OrderProcessing.Checking.Companion;
                // Enum serializer over every PayByClickState constant, under the given serial
                // name.
                return EnumsKt.createSimpleEnumSerializer("ru.calvovel.android.core.models.purchase.PayByClickState", PayByClickState.values());
            case 7:
                CheckoutArgs.NewPayment.Companion companion4 = CheckoutArgs.NewPayment.Companion;
                // Returns the PurchaseItemDomain companion serializer as is.
                return PurchaseItemDomain.Companion.serializer();
            case 8:
                QueryDto.$serializer serializer3 = QueryDto.Companion.serializer();
                QueriesForSearchedTodayPayload.Companion companion5 = QueriesForSearchedTodayPayload.Companion;
                // List serializer for QueryDto elements.
                return new ArrayListSerializer(serializer3);
            case 9:
                PurchaseIssuanceDomain.Companion companion6 = PurchaseIssuanceDomain.Companion;
                // Enum serializer over the PurchasePaymentErrorDomain constants.
                return EnumsKt.createSimpleEnumSerializer("ru.calvovel.android.purchases.requestorder.domain.model.PurchasePaymentErrorDomain", PurchasePaymentErrorDomain.values());
            case 10:
                return Unit.INSTANCE;
            case 11:
                AvailablePaymentItems.Companion companion7 = AvailablePaymentItems.Companion;
                KSerializer paymentItemSerializer = PaymentItem.Companion.serializer();
                // List serializer with PaymentItem as the element type.
                return new ArrayListSerializer(paymentItemSerializer);
            case 12:
                // Returns the lambda given by the PlayerLayout singletons getter.
                return ComposableSingletons$PlayerLayoutKt.getLambda$1355095931();
            case 13:
                ComposableSingletons$SimpleGenreListBlockKt composableSingletons$SimpleGenreListBlockKt = ComposableSingletons$SimpleGenreListBlockKt.INSTANCE;
                return Unit.INSTANCE;
            case 14:
                return Unit.INSTANCE;
            case 15:
                // Each call makes a new thread-safe Set backed by a ConcurrentHashMap. It allows
                // concurrent adds and removes and rejects null elements with NullPointerException.
                // Callers must keep the returned set, since calling invoke again gives a
                // different, empty one.
                return Collections.newSetFromMap(new ConcurrentHashMap());
            case 16:
                ComposeScreen.UserAttach.Companion companion8 = ComposeScreen.UserAttach.Companion;
                KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(ComposeScreen.UserAttach.class);
                KClass orCreateKotlinClass2 = Reflection.getOrCreateKotlinClass(ComposeScreen.UserAttach.Mail.class);
                KClass orCreateKotlinClass3 = Reflection.getOrCreateKotlinClass(ComposeScreen.UserAttach.Phone.class);
                KSerializer[] kSerializerArr = {ComposeScreen.UserAttach.Mail.Companion.serializer(), ComposeScreen.UserAttach.Phone.Companion.serializer()};
                Annotation[] annotationArr2 = new Annotation[0];
                // The arrays are parallel: Mail sits at position 0 in both the KClass and
                // serializer arrays, and Phone at position 1. A new subclass must be added to both
                // at the same position; otherwise SealedClassSerializer pairs a subtype with the
                // wrong serializer or rejects arrays of unequal size.
                return new SealedClassSerializer("ru.calvovel.android.core.navigator.ComposeScreen.UserAttach", orCreateKotlinClass, new KClass[]{orCreateKotlinClass2, orCreateKotlinClass3}, kSerializerArr, annotationArr2);
            case 17:
                ComposableSingletons$WebtoonUpsellLoadingKt composableSingletons$WebtoonUpsellLoadingKt = ComposableSingletons$WebtoonUpsellLoadingKt.INSTANCE;
                return Unit.INSTANCE;
            default:
                // Every index outside 0 to 17, including negatives, ends here and returns Unit.
                ComposableSingletons$PasswordTextFieldKt composableSingletons$PasswordTextFieldKt = ComposableSingletons$PasswordTextFieldKt.INSTANCE;
                return Unit.INSTANCE;
        }
    }
}
