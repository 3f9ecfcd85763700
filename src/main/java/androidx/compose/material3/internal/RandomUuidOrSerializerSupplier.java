package androidx.compose.material3.internal;

import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;
import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.UUID;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.ObjectSerializer;

import org.koin.compose.KoinApplicationKt;

import ru.calvovel.android.checkout.core.domain.model.PurchaseState;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.core.models.purchase.CheckoutArgs;
import ru.calvovel.android.core.models.purchase.PaymentMethodDomain;
import ru.calvovel.android.core.models.subscription.LitresSubscriptionUpsellArgs;
import ru.calvovel.android.customdebug.ui.design.system.tab.attribute.AttributeDesignFragment;
import ru.calvovel.android.customdebug.ui.design.system.tab.base.TabDesignFragment;
import ru.calvovel.android.customdebug.ui.design.system.tab.color.ColorDesignFragment;
import ru.calvovel.android.features.coupons.ui.layouts.ComposableSingletons$CouponRedeemedLayoutKt;
import ru.calvovel.android.network.foundation.models.common.ArtCurrency;
import ru.calvovel.android.network.foundation.models.common.PersonShortInfo;
import ru.calvovel.android.network.foundation.models.onboarding.FirstSessionOnboardingData;
import ru.calvovel.android.network.foundation.models.onboarding.FirstSessionOnboardingScreenResponse;
import ru.calvovel.android.network.foundation.models.recommendations.SeriesListResponse;
import ru.calvovel.android.network.intersection.CatalitNetworkFailure;
import ru.calvovel.android.playerx.ui.player.compose.ComposableSingletons$PlayerLayoutKt;
import ru.calvovel.android.purchases.requestorder.domain.model.PurchasePaymentDomain;
import ru.calvovel.android.purchases.requestorder.domain.model.PurchasePaymentStatusDomain;
import ru.calvovel.android.reader.readernew.ui.components.controls.ComposableSingletons$ReaderBottomBarKt;
import ru.calvovel.android.subscription.freeperiod.presentation.ui.ComposableSingletons$FreePeriodLayoutKt;
import ru.calvovel.android.tiles.viewholder.model.TilesActionScreen;
import ru.calvovel.android.tiles.viewholder.model.TilesActionType;
import ru.calvovel.search.ui.compose.ComposableSingletons$CenteredHintSearchFieldKt;

// Shared factory lambda; the value it creates is selected by the index passed to the constructor.
public final class RandomUuidOrSerializerSupplier implements Function0 {
    /**
     * Selects which branch of invoke runs; fixed at construction, so one instance always produces
     * the same kind of value.
     */
    public final int a;

    public RandomUuidOrSerializerSupplier(int kind) {
        this.a = kind;
    }

    /**
     * Each call builds a fresh value except where a branch returns a singleton or Unit; an index
     * outside 0..19 falls through to Unit instead of failing.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                // A new random UUID on every call, so a caller that caches the result gets one id
                // and a caller that re-invokes gets a different one each time.
                return UUID.randomUUID();
            case 1:
                return SafeActivityEmbeddingComponentProvider.w();
            case 2:
                // Looks up the hidden beginTransaction overload by reflection; null when unavailable.
                try {
                    // The lazily resolved method is read first; its return type is the class
                    // searched for the four-argument beginTransaction overload.
                    Method method = (Method) FrameworkSQLiteDatabase.d.getValue();
                    // A null method means the lookup already failed, so there is nothing to search
                    // and null is returned.
                    if (method != null) {
                        Class<?> returnType = method.getReturnType();
                        if (returnType != null) {
                            // The parameter order int, SQLiteTransactionListener, int,
                            // CancellationSignal must match exactly, or getDeclaredMethod throws
                            // and the catch turns that into null.
                            return returnType.getDeclaredMethod("beginTransaction", Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);
                        }
                        return null;
                    }
                    return null;
                } catch (Throwable unused) {
                    return null;
                }
            case 3:
                // Touches the singleton so that its class gets initialized.
                ComposableSingletons$ReaderBottomBarKt readerBottomBar = ComposableSingletons$ReaderBottomBarKt.INSTANCE;
                return Unit.INSTANCE;
            case 4:
                return KoinApplicationKt.a();
            case 5:
                return new ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.Deffered", SourceInternal.Deffered.INSTANCE, new Annotation[0]);
            case 6:
                return new ObjectSerializer("ru.calvovel.android.network.intersection.CatalitNetworkFailure.NoConnection", CatalitNetworkFailure.NoConnection.INSTANCE, new Annotation[0]);
            case 7:
                // The companion is read only for its class-initialization side effect; the
                // serializer returned does not depend on it.
                FirstSessionOnboardingData.Companion companion = FirstSessionOnboardingData.Companion;
                // Serializes a list whose elements use the generated serializer of
                // FirstSessionOnboardingScreenResponse.
                return new ArrayListSerializer(FirstSessionOnboardingScreenResponse.Companion.serializer());
            case 8:
                // Companion access here is only for initialization; the returned serializer
                // belongs to PaymentMethodDomain.
                PurchaseState.OrderProcessing.Purchasing.Companion companion2 = PurchaseState.OrderProcessing.Purchasing.Companion;
                return PaymentMethodDomain.Companion.serializer();
            case 9:
                return new ObjectSerializer("ru.calvovel.android.core.models.purchase.CheckoutArgs.RestoreSavedState", CheckoutArgs.RestoreSavedState.INSTANCE, new Annotation[0]);
            case 10:
                // As above, the SeriesListResponse companion is touched but the result is a list
                // serializer of PersonShortInfo elements.
                SeriesListResponse.Companion companion3 = SeriesListResponse.Companion;
                return new ArrayListSerializer(PersonShortInfo.Companion.serializer());
            case 11:
                PurchasePaymentDomain.Companion companion4 = PurchasePaymentDomain.Companion;
                // Enum serializer keyed by the qualified class name; the values array order fixes
                // the ordinal each constant is encoded with.
                return EnumsKt.createSimpleEnumSerializer("ru.calvovel.android.purchases.requestorder.domain.model.PurchasePaymentStatusDomain", PurchasePaymentStatusDomain.values());
            case 12:
                // Forces class initialization of the coupon layout singletons; the result carries
                // no data.
                ComposableSingletons$CouponRedeemedLayoutKt couponRedeemed = ComposableSingletons$CouponRedeemedLayoutKt.INSTANCE;
                return Unit.INSTANCE;
            case 13:
                return ComposableSingletons$PlayerLayoutKt.noOpAction21();
            case 14:
                // Forces class initialization of the free-period layout singletons; callers get
                // Unit.
                ComposableSingletons$FreePeriodLayoutKt freePeriod = ComposableSingletons$FreePeriodLayoutKt.INSTANCE;
                return Unit.INSTANCE;
            case 15:
                // Maps each tiles screen to the actions it offers; list order is the order actions
                // are presented in. A screen missing from the map has no entry, so lookups for it
                // return null. For example MY_BOOKS has eight actions and
                // RECOMMENDATIONS_VERTICAL_LIST adds NOT_TO_RECOMMEND as its ninth.
                return MapsKt.mapOf(TuplesKt.to(TilesActionScreen.MY_BOOKS, CollectionsKt.listOf((Object[]) new TilesActionType[]{TilesActionType.ADD_TO_SHELVE, TilesActionType.REMOVE_FROM_ALL_SHELVES, TilesActionType.SET_READ_STATUS, TilesActionType.SET_UNREAD_STATUS, TilesActionType.SET_LISTEN_STATUS, TilesActionType.SET_UNLISTENED_STATUS, TilesActionType.DOWNLOAD, TilesActionType.DELETE})), TuplesKt.to(TilesActionScreen.MINE, CollectionsKt.listOf((Object[]) new TilesActionType[]{TilesActionType.ADD_TO_SHELVE, TilesActionType.REMOVE_FROM_ALL_SHELVES, TilesActionType.SET_READ_STATUS, TilesActionType.SET_UNREAD_STATUS, TilesActionType.SET_LISTEN_STATUS, TilesActionType.SET_UNLISTENED_STATUS, TilesActionType.ADD_TO_ARCHIVE, TilesActionType.REMOVE_FROM_ARCHIVE, TilesActionType.DOWNLOAD, TilesActionType.DELETE})), TuplesKt.to(TilesActionScreen.POSTPONED, CollectionsKt.listOf((Object[]) new TilesActionType[]{TilesActionType.ADD_TO_SHELVE, TilesActionType.REMOVE_FROM_ALL_SHELVES, TilesActionType.SET_READ_STATUS, TilesActionType.SET_UNREAD_STATUS, TilesActionType.SET_LISTEN_STATUS, TilesActionType.SET_UNLISTENED_STATUS, TilesActionType.REMOVE_FROM_FAVORITE})), TuplesKt.to(TilesActionScreen.BY_SUBSCRIPTION, CollectionsKt.listOf((Object[]) new TilesActionType[]{TilesActionType.ADD_TO_SHELVE, TilesActionType.REMOVE_FROM_ALL_SHELVES, TilesActionType.SET_READ_STATUS, TilesActionType.SET_UNREAD_STATUS, TilesActionType.SET_LISTEN_STATUS, TilesActionType.SET_UNLISTENED_STATUS})), TuplesKt.to(TilesActionScreen.ARCHIVE, CollectionsKt.listOf((Object[]) new TilesActionType[]{TilesActionType.ADD_TO_SHELVE, TilesActionType.REMOVE_FROM_ARCHIVE, TilesActionType.DOWNLOAD, TilesActionType.SET_READ_STATUS, TilesActionType.SET_UNREAD_STATUS, TilesActionType.SET_LISTEN_STATUS, TilesActionType.SET_UNLISTENED_STATUS})), TuplesKt.to(TilesActionScreen.LIBRARY, CollectionsKt.listOf((Object[]) new TilesActionType[]{TilesActionType.SET_READ_STATUS, TilesActionType.SET_UNREAD_STATUS, TilesActionType.SET_LISTEN_STATUS, TilesActionType.SET_UNLISTENED_STATUS})), TuplesKt.to(TilesActionScreen.SEARCH, CollectionsKt.listOf((Object[]) new TilesActionType[]{TilesActionType.ADD_TO_SHELVE, TilesActionType.REMOVE_FROM_ALL_SHELVES, TilesActionType.SET_READ_STATUS, TilesActionType.SET_UNREAD_STATUS, TilesActionType.SET_LISTEN_STATUS, TilesActionType.SET_UNLISTENED_STATUS, TilesActionType.DOWNLOAD, TilesActionType.DELETE, TilesActionType.REMOVE_FROM_ARCHIVE})), TuplesKt.to(TilesActionScreen.SHELVES, CollectionsKt.listOf((Object[]) new TilesActionType[]{TilesActionType.REMOVE_FROM_SHELF, TilesActionType.SET_READ_STATUS, TilesActionType.SET_UNREAD_STATUS, TilesActionType.SET_LISTEN_STATUS, TilesActionType.SET_UNLISTENED_STATUS, TilesActionType.ADD_TO_ARCHIVE, TilesActionType.REMOVE_FROM_ARCHIVE, TilesActionType.DOWNLOAD, TilesActionType.DELETE})), TuplesKt.to(TilesActionScreen.READ_LISTEN, CollectionsKt.listOf((Object[]) new TilesActionType[]{TilesActionType.ADD_TO_SHELVE, TilesActionType.SET_READ_STATUS, TilesActionType.SET_LISTEN_STATUS, TilesActionType.DOWNLOAD, TilesActionType.DELETE})), TuplesKt.to(TilesActionScreen.DOWNLOADED, CollectionsKt.listOf((Object[]) new TilesActionType[]{TilesActionType.ADD_TO_SHELVE, TilesActionType.SET_READ_STATUS, TilesActionType.SET_LISTEN_STATUS, TilesActionType.DOWNLOAD, TilesActionType.DELETE})), TuplesKt.to(TilesActionScreen.READ, CollectionsKt.listOf((Object[]) new TilesActionType[]{TilesActionType.ADD_TO_SHELVE, TilesActionType.SET_READ_STATUS, TilesActionType.SET_LISTEN_STATUS, TilesActionType.DOWNLOAD, TilesActionType.DELETE})), TuplesKt.to(TilesActionScreen.CLOUD, CollectionsKt.listOf((Object[]) new TilesActionType[]{TilesActionType.ADD_TO_SHELVE, TilesActionType.SET_READ_STATUS, TilesActionType.SET_LISTEN_STATUS, TilesActionType.DOWNLOAD, TilesActionType.DELETE})), TuplesKt.to(TilesActionScreen.AUTHOR, CollectionsKt.listOf((Object[]) new TilesActionType[]{TilesActionType.ADD_TO_SHELVE, TilesActionType.REMOVE_FROM_ALL_SHELVES, TilesActionType.SET_READ_STATUS, TilesActionType.SET_UNREAD_STATUS, TilesActionType.SET_LISTEN_STATUS, TilesActionType.SET_UNLISTENED_STATUS, TilesActionType.ADD_TO_ARCHIVE, TilesActionType.REMOVE_FROM_ARCHIVE, TilesActionType.DOWNLOAD, TilesActionType.DELETE})), TuplesKt.to(TilesActionScreen.EDITORIAL, CollectionsKt.listOf((Object[]) new TilesActionType[]{TilesActionType.ADD_TO_SHELVE, TilesActionType.REMOVE_FROM_ALL_SHELVES, TilesActionType.SET_READ_STATUS, TilesActionType.SET_UNREAD_STATUS, TilesActionType.SET_LISTEN_STATUS, TilesActionType.SET_UNLISTENED_STATUS, TilesActionType.ADD_TO_ARCHIVE, TilesActionType.REMOVE_FROM_ARCHIVE, TilesActionType.DOWNLOAD, TilesActionType.DELETE})), TuplesKt.to(TilesActionScreen.SEARCH_MY_BOOKS, CollectionsKt.listOf((Object[]) new TilesActionType[]{TilesActionType.ADD_TO_SHELVE, TilesActionType.REMOVE_FROM_ALL_SHELVES, TilesActionType.SET_READ_STATUS, TilesActionType.SET_UNREAD_STATUS, TilesActionType.SET_LISTEN_STATUS, TilesActionType.SET_UNLISTENED_STATUS, TilesActionType.ADD_TO_ARCHIVE, TilesActionType.REMOVE_FROM_ARCHIVE, TilesActionType.DOWNLOAD, TilesActionType.DELETE})), TuplesKt.to(TilesActionScreen.RECOMMENDATIONS_VERTICAL_LIST, CollectionsKt.listOf((Object[]) new TilesActionType[]{TilesActionType.ADD_TO_SHELVE, TilesActionType.REMOVE_FROM_ALL_SHELVES, TilesActionType.SET_READ_STATUS, TilesActionType.SET_UNREAD_STATUS, TilesActionType.SET_LISTEN_STATUS, TilesActionType.SET_UNLISTENED_STATUS, TilesActionType.DOWNLOAD, TilesActionType.DELETE, TilesActionType.NOT_TO_RECOMMEND})));
            case 16:
                // Forces class initialization of the search-field singletons; returns Unit.
                ComposableSingletons$CenteredHintSearchFieldKt centeredHintSearchField = ComposableSingletons$CenteredHintSearchFieldKt.INSTANCE;
                return Unit.INSTANCE;
            case 17:
                // The upsell-args companion is touched for initialization only; the serializer is
                // SourceInternal's.
                LitresSubscriptionUpsellArgs.Companion companion5 = LitresSubscriptionUpsellArgs.Companion;
                return SourceInternal.Companion.serializer();
            case 18:
                // New fragment instances on every call, so each invocation yields a separate list
                // that must not be shared between hosts.
                return CollectionsKt.listOf((Object[]) new TabDesignFragment[]{new ColorDesignFragment(), new AttributeDesignFragment()});
            case 19:
                // Ordinals follow ArtCurrency.values(), so reordering the enum changes how values
                // are encoded by this serializer.
                return EnumsKt.createSimpleEnumSerializer("ru.calvovel.android.network.foundation.models.common.ArtCurrency", ArtCurrency.values());
            default:
                return Unit.INSTANCE;
        }
    }
}
