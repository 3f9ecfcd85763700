package androidx.compose.material3;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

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

import ru.calvovel.android.booklist.ui.views.ComposableSingletons$RecommendationsBannerUpsellKt;
import ru.calvovel.android.checkout.parts.payments.webview.domain.model.WebViewPaymentState;
import ru.calvovel.android.checkout.parts.savestate.CheckoutPaymentState;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.core.models.domain.SubscriptionPlanTypeDomain;
import ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoTypeDomain;
import ru.calvovel.android.core.models.purchase.PurchaseItemDomain;
import ru.calvovel.android.network.foundation.models.follows.FollowingsSeriesIdsToMarkViewedDto;
import ru.calvovel.android.network.foundation.models.user.DetailedUserData;
import ru.calvovel.android.network.foundation.models.user.UserItemCollection;
import ru.calvovel.android.network.foundation.models.user.library.LibraryModel;
import ru.calvovel.android.network.foundation.models.user.library.UserLibraryInfo;
import ru.calvovel.android.reader.readernew.additional.fontpicker.ui.ComposableSingletons$FontPickerScreenKt;
import ru.calvovel.android.reader.readernew.ui.components.reference.ComposableSingletons$ReferenceControlsKt;
import ru.calvovel.android.reader.readernew.ui.components.tts.ComposableSingletons$ReaderListenButtonKt;

/* Lazily supplies a value (serializer, default object or Unit) chosen by the selector. */
public final class ShapesOrSerializerSupplier implements Function0 {
    /**
     * Picks which branch invoke runs; any value outside 0 to 17 falls through to the default
     * branch, so an unknown selector yields the library-list serializer rather than failing.
     */
    public final int selector;

    public ShapesOrSerializerSupplier(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        SealedClassSerializer sealedClassSerializer;
        // Each call builds a fresh object, so callers that need one shared instance must cache the
        // result themselves.
        switch (this.selector) {
            case 0:
                // Reading this field forces the class holding the shapes local to load before the
                // default Shapes are built; the local value itself is unused.
                ProvidableCompositionLocal providableCompositionLocal = ShapesKt.a;
                // The 31 is a default mask with five low bits set, one per shape argument, so all
                // five null arguments are replaced by their defaults.
                return new Shapes(null, null, null, null, null, 31, null);
            case 1:
                return Unit.INSTANCE;
            case 2:
                return SafeActivityEmbeddingComponentProvider.K();
            case 3:
                // Touching the companion only forces class loading; the serializer returned does
                // not depend on it.
                FollowingsSeriesIdsToMarkViewedDto.Companion companion = FollowingsSeriesIdsToMarkViewedDto.Companion;
                LongSerializer serializer = LongSerializer.INSTANCE;
                // Serializes a plain list of longs, so the encoded form is an array of numbers
                // with no wrapper object.
                return new ArrayListSerializer(serializer);
            case 4:
                // The serial name given here must match the one used wherever this object is
                // encoded, or decoding of stored or received data will fail to find it.
                return new ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.MiniReader", SourceInternal.MiniReader.INSTANCE, new Annotation[0]);
            case 5:
                // Reading INSTANCE forces the singletons holder to load; the branch only ever
                // returns Unit.
                ComposableSingletons$ReferenceControlsKt composableSingletons$ReferenceControlsKt = ComposableSingletons$ReferenceControlsKt.INSTANCE;
                return Unit.INSTANCE;
            case 6:
                ComposableSingletons$ReaderListenButtonKt composableSingletons$ReaderListenButtonKt = ComposableSingletons$ReaderListenButtonKt.INSTANCE;
                return Unit.INSTANCE;
            case 7:
                WebViewPaymentState.Terminal.Companion companion2 = WebViewPaymentState.Terminal.Companion;
                // The subclass array and the serializer array are matched by position, so both
                // must list Cancelled, Failure and Finish in the same order; a mismatch pairs a
                // class with the wrong serializer.
                return new SealedClassSerializer("ru.calvovel.android.checkout.parts.payments.webview.domain.model.WebViewPaymentState.Terminal", Reflection.getOrCreateKotlinClass(WebViewPaymentState.Terminal.class), new KClass[]{Reflection.getOrCreateKotlinClass(WebViewPaymentState.Terminal.Cancelled.class), Reflection.getOrCreateKotlinClass(WebViewPaymentState.Terminal.Failure.class), Reflection.getOrCreateKotlinClass(WebViewPaymentState.Terminal.Finish.class)}, new KSerializer[]{new ObjectSerializer("ru.calvovel.android.checkout.parts.payments.webview.domain.model.WebViewPaymentState.Terminal.Cancelled", WebViewPaymentState.Terminal.Cancelled.INSTANCE, new Annotation[0]), WebViewPaymentState.Terminal.Failure.$serializer.INSTANCE, WebViewPaymentState.Terminal.Finish.$serializer.INSTANCE}, new Annotation[0]);
            case 8:
                SecondaryDravaZoTypeDomain.Companion companion3 = SecondaryDravaZoTypeDomain.Companion;
                // Eleven subclasses pair by index with eleven serializers; when adding a subtype,
                // insert it at the same position in both arrays. Object subtypes use
                // ObjectSerializer, data subtypes their generated serializer.
                return new SealedClassSerializer("ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoTypeDomain", Reflection.getOrCreateKotlinClass(SecondaryDravaZoTypeDomain.class), new KClass[]{Reflection.getOrCreateKotlinClass(SecondaryDravaZoTypeDomain.BuyBelverex.class), Reflection.getOrCreateKotlinClass(SecondaryDravaZoTypeDomain.BuyLitresSubscription.class), Reflection.getOrCreateKotlinClass(SecondaryDravaZoTypeDomain.MegafonOneClick.class), Reflection.getOrCreateKotlinClass(SecondaryDravaZoTypeDomain.Ppd.class), Reflection.getOrCreateKotlinClass(SecondaryDravaZoTypeDomain.ReadForFreeWithAds.class), Reflection.getOrCreateKotlinClass(SecondaryDravaZoTypeDomain.ReadWithoutAdsAfterPurchase.class), Reflection.getOrCreateKotlinClass(SecondaryDravaZoTypeDomain.ReadWithoutAdsWithSubscription.class), Reflection.getOrCreateKotlinClass(SecondaryDravaZoTypeDomain.RenewBelverex.class), Reflection.getOrCreateKotlinClass(SecondaryDravaZoTypeDomain.RenewLitresSubscription.class), Reflection.getOrCreateKotlinClass(SecondaryDravaZoTypeDomain.TakeByBelverex.class), Reflection.getOrCreateKotlinClass(SecondaryDravaZoTypeDomain.TakeBySubscriptionToken.class)}, new KSerializer[]{SecondaryDravaZoTypeDomain.BuyBelverex.Companion.serializer(), SecondaryDravaZoTypeDomain.BuyLitresSubscription.Companion.serializer(), new ObjectSerializer("ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoTypeDomain.MegafonOneClick", SecondaryDravaZoTypeDomain.MegafonOneClick.INSTANCE, new Annotation[0]), SecondaryDravaZoTypeDomain.Ppd.Companion.serializer(), new ObjectSerializer("ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoTypeDomain.ReadForFreeWithAds", SecondaryDravaZoTypeDomain.ReadForFreeWithAds.INSTANCE, new Annotation[0]), new ObjectSerializer("ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoTypeDomain.ReadWithoutAdsAfterPurchase", SecondaryDravaZoTypeDomain.ReadWithoutAdsAfterPurchase.INSTANCE, new Annotation[0]), new ObjectSerializer("ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoTypeDomain.ReadWithoutAdsWithSubscription", SecondaryDravaZoTypeDomain.ReadWithoutAdsWithSubscription.INSTANCE, new Annotation[0]), SecondaryDravaZoTypeDomain.RenewBelverex.Companion.serializer(), SecondaryDravaZoTypeDomain.RenewLitresSubscription.Companion.serializer(), SecondaryDravaZoTypeDomain.TakeByBelverex.Companion.serializer(), SecondaryDravaZoTypeDomain.TakeBySubscriptionToken.Companion.serializer()}, new Annotation[0]);
            case 9:
                CheckoutPaymentState.Companion companion4 = CheckoutPaymentState.Companion;
                // Same positional pairing as above: InApp, Mobile, Web must stay in the same order
                // in both arrays.
                sealedClassSerializer = new SealedClassSerializer("ru.calvovel.android.checkout.parts.savestate.CheckoutPaymentState", Reflection.getOrCreateKotlinClass(CheckoutPaymentState.class), new KClass[]{Reflection.getOrCreateKotlinClass(CheckoutPaymentState.InApp.class), Reflection.getOrCreateKotlinClass(CheckoutPaymentState.Mobile.class), Reflection.getOrCreateKotlinClass(CheckoutPaymentState.Web.class)}, new KSerializer[]{CheckoutPaymentState.InApp.$serializer.INSTANCE, CheckoutPaymentState.Mobile.$serializer.INSTANCE, CheckoutPaymentState.Web.$serializer.INSTANCE}, new Annotation[0]);
                return sealedClassSerializer;
            case 10:
                PurchaseItemDomain.Product.Renewable.Subscription.Companion companion5 = PurchaseItemDomain.Product.Renewable.Subscription.Companion;
                // Enum values are encoded by name, so renaming a SubscriptionPlanTypeDomain
                // constant breaks data already saved with the old name.
                return EnumsKt.createSimpleEnumSerializer("ru.calvovel.android.core.models.domain.SubscriptionPlanTypeDomain", SubscriptionPlanTypeDomain.values());
            case 11:
                // Several selectors return Unit with no other effect; they exist only so that
                // callers expecting a Function0 get one.
                return Unit.INSTANCE;
            case 12:
                return Unit.INSTANCE;
            case 13:
                ComposableSingletons$FontPickerScreenKt composableSingletons$FontPickerScreenKt = ComposableSingletons$FontPickerScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 14:
                return Unit.INSTANCE;
            case 15:
                return Unit.INSTANCE;
            case 16:
                DetailedUserData.Companion companion6 = DetailedUserData.Companion;
                UserItemCollection.$serializer userItemCollectionSerializer = UserItemCollection.Companion.serializer();
                // Builds a list serializer whose elements use the UserItemCollection serializer.
                return new ArrayListSerializer(userItemCollectionSerializer);
            case 17:
                ComposableSingletons$RecommendationsBannerUpsellKt composableSingletons$RecommendationsBannerUpsellKt = ComposableSingletons$RecommendationsBannerUpsellKt.INSTANCE;
                return Unit.INSTANCE;
            default:
                // Reached for selector 18 and for any other unmatched value.
                UserLibraryInfo.Companion companion7 = UserLibraryInfo.Companion;
                LibraryModel.$serializer libraryModelSerializer = LibraryModel.Companion.serializer();
                return new ArrayListSerializer(libraryModelSerializer);
        }
    }
}
