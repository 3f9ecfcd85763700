/*
 * Serves many no-argument factories from one class keyed only by the kind passed to the
 * constructor, with no captured state. Depending on kind, invoke returns Unit, the global Koin
 * instance, a lambda from a composable singleton holder, or a kotlinx.serialization serializer.
 * The serializers cover an object, sealed class, list or enum type. Branches 4 to 7 and 10
 * construct a new serializer on every call rather than caching one.
 */
package androidx.room;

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
import kotlinx.serialization.internal.ObjectSerializer;

import org.koin.compose.KoinApplicationKt;
import org.koin.core.scope.Scope;
import org.koin.mp.KoinPlatform;

import ru.calvovel.android.checkout.core.domain.model.PurchaseState;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.core.models.review.CommentsContentType;
import ru.calvovel.android.core.navigator.ComposeScreen;
import ru.calvovel.android.features.coupons.ui.layouts.ComposableSingletons$CouponRedeemedLayoutKt;
import ru.calvovel.android.network.foundation.models.banner.BannerFromServer;
import ru.calvovel.android.network.foundation.models.banner.BannerResponseData;
import ru.calvovel.android.network.foundation.models.homepage.BlockUnknownResponse;
import ru.calvovel.android.playerx.ui.player.compose.ComposableSingletons$PlayerDriverModeViewKt;
import ru.calvovel.android.playerx.ui.player.compose.components.player.ComposableSingletons$RewindButtonKt;
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseErrorDomain;
import ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes.ComposableSingletons$QuoteCardKt;
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.ComposableSingletons$SettingsRadioButtonKt;
import ru.calvovel.android.reader.readernew.ui.components.controls.ComposableSingletons$ReaderBottomBarKt;
import ru.calvovel.android.shared.homepage.ui.holders.subscriptionpromo.ComposableSingletons$SubscriptionPromoContainerKt;

public final class SingletonProvider implements Function0 {

    /**
     * Fixed at construction; kinds 0 to 17 have their own cases and any other value takes the
     * default branch.
     */
    public final int kind;

    public SingletonProvider(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0, 2, 8, 11, 14, 15, 16 and 17 all end by returning Unit.INSTANCE.
        switch (this.kind) {
            case 0:
                TriggerBasedInvalidationTracker.Companion companion = TriggerBasedInvalidationTracker.Companion;
                return Unit.INSTANCE;
            case 1:
                return SafeActivityEmbeddingComponentProvider.c();
            case 2:
                ComposableSingletons$ReaderBottomBarKt readerBottomBar = ComposableSingletons$ReaderBottomBarKt.INSTANCE;
                return Unit.INSTANCE;
            case 3:
                ProvidableCompositionLocal<Scope> scopeLocal = KoinApplicationKt.a;
                // Returns the Koin instance held by KoinPlatform at call time, not one captured
                // earlier.
                return KoinPlatform.INSTANCE.getKoin();
            case 4:
                // Object serializers name the singleton by its fully qualified class name and
                // always decode to that same INSTANCE; kinds 4 and 5 differ only in which object
                // they serve.
                return new ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.ByLibrary", SourceInternal.ByLibrary.INSTANCE, new Annotation[0]);
            case 5:
                return new ObjectSerializer("ru.calvovel.android.network.foundation.models.homepage.BlockUnknownResponse", BlockUnknownResponse.INSTANCE, new Annotation[0]);
            case 6:
                PurchaseState.OrderProcessing.AwaitUserAction.Companion companion2 = PurchaseState.OrderProcessing.AwaitUserAction.Companion;
                KClass kclassOrCreateKotlinClass = Reflection.getOrCreateKotlinClass(PurchaseState.OrderProcessing.AwaitUserAction.class);
                // The subclass array and the serializer array are matched by position, so the
                // single OrderDetailsFill class pairs with its generated serializer; adding a
                // subclass means adding both entries at the same index.
                return new SealedClassSerializer("ru.calvovel.android.checkout.core.domain.model.PurchaseState.OrderProcessing.AwaitUserAction", kclassOrCreateKotlinClass, new KClass[]{Reflection.getOrCreateKotlinClass(PurchaseState.OrderProcessing.AwaitUserAction.OrderDetailsFill.class)}, new KSerializer[]{PurchaseState.OrderProcessing.AwaitUserAction.OrderDetailsFill.$serializer.INSTANCE}, new Annotation[0]);
            case 7:
                BannerResponseData.Companion companion3 = BannerResponseData.Companion;
                // Builds a list serializer whose elements are encoded with the BannerFromServer
                // serializer.
                return new ArrayListSerializer(BannerFromServer.Companion.serializer());
            case 8:
                return Unit.INSTANCE;
            case 9:
                // The enum serializer takes its entries from values(), so they follow
                // CommentsContentType's declaration order.
                return EnumsKt.createSimpleEnumSerializer("ru.calvovel.android.core.models.review.CommentsContentType", CommentsContentType.values());
            case 10:
                PurchaseErrorDomain.Issuance.Companion companion4 = PurchaseErrorDomain.Issuance.Companion;
                KClass kclassOrCreateKotlinClass2 = Reflection.getOrCreateKotlinClass(PurchaseErrorDomain.Issuance.class);
                KClass[] kClassArr = new KClass[0];
                KSerializer[] kSerializerArr = new KSerializer[0];
                Annotation[] annotationArr = new Annotation[0];
                // Built with empty subclass, serializer and annotation arrays, unlike kind 6,
                // which registers one subclass.
                return new SealedClassSerializer("ru.calvovel.android.purchases.requestorder.domain.model.PurchaseErrorDomain.Issuance", kclassOrCreateKotlinClass2, kClassArr, kSerializerArr, annotationArr);
            case 11:
                ComposableSingletons$CouponRedeemedLayoutKt couponRedeemedLayout = ComposableSingletons$CouponRedeemedLayoutKt.INSTANCE;
                return Unit.INSTANCE;
            case 12:
                return ComposableSingletons$PlayerDriverModeViewKt.emptyCallback16();
            case 13:
                return ComposableSingletons$RewindButtonKt.emptyLambda0();
            case 14:
                ComposableSingletons$QuoteCardKt quoteCard = ComposableSingletons$QuoteCardKt.INSTANCE;
                return Unit.INSTANCE;
            case 15:
                ComposableSingletons$SettingsRadioButtonKt settingsRadioButton = ComposableSingletons$SettingsRadioButtonKt.INSTANCE;
                return Unit.INSTANCE;
            case 16:
                ComposableSingletons$SubscriptionPromoContainerKt subscriptionPromoContainer = ComposableSingletons$SubscriptionPromoContainerKt.INSTANCE;
                return Unit.INSTANCE;
            case 17:
                return Unit.INSTANCE;
            // Any kind outside 0 to 17 lands here and returns the serializer supplied by
            // SourceInternal's companion.
            default:
                ComposeScreen.NextBookInSeriesUpsellScreen.Companion companion5 = ComposeScreen.NextBookInSeriesUpsellScreen.Companion;
                return SourceInternal.Companion.serializer();
        }
    }
}
