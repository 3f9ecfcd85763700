package androidx.compose.material3;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import java.lang.annotation.Annotation;
import java.util.Iterator;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.ObjectSerializer;

import ru.calvovel.android.checkout.core.domain.model.PurchaseState;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.core.models.purchase.CheckoutArgs;
import ru.calvovel.android.core.models.purchase.PayByClickState;
import ru.calvovel.android.core.navigator.ComposeScreen;
import ru.calvovel.android.network.foundation.models.recommendations.ArtOptionDto;
import ru.calvovel.android.network.foundation.models.recommendations.ArtOptionsPayload;
import ru.calvovel.android.playerx.ui.player.compose.menu.ComposableSingletons$PlayerPopUpMenuKt;
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseErrorDomain;
import ru.calvovel.android.reader.readernew.ui.components.controls.ComposableSingletons$ReaderBottomBarKt;
import ru.calvovel.android.sequence.ui.sequence.ComposableSingletons$SequenceBooksScreenKt;
import ru.calvovel.android.subscription.belverex.BelverexPeriod;
import ru.calvovel.android.subscription.belverex.BelverexSalePercent;
import ru.calvovel.android.webtoonupsell.presentation.compose.upselltypes.ComposableSingletons$WebtoonUpsellKt;

public final class TypographyOrEmbeddingComponentSupplier implements Function0 {
    public final int a;

    public TypographyOrEmbeddingComponentSupplier(int mode) {
        this.a = mode;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                ProvidableCompositionLocal<Typography> typographyLocal = TypographyKt.a;
                // 32767 is 2^15 - 1, one bit for each of the 15 null arguments, so every style
                // uses its default.
                return new Typography(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 32767, null);
            case 1:
                return SafeActivityEmbeddingComponentProvider.L();
            case 2:
                ComposableSingletons$ReaderBottomBarKt composableSingletons$ReaderBottomBarKt = ComposableSingletons$ReaderBottomBarKt.INSTANCE;
                return Unit.INSTANCE;
            case 3:
                return new ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.CatalogBookList", SourceInternal.CatalogBookList.INSTANCE, new Annotation[0]);
            case 4:
                return Unit.INSTANCE;
            case 5:
                PurchaseState.OrderProcessing.AwaitUserAction.OrderDetailsFill.Companion companion = PurchaseState.OrderProcessing.AwaitUserAction.OrderDetailsFill.Companion;
                // The enum serializer uses the constant order of PayByClickState.values().
                // Reordering the constants changes the encoding.
                return EnumsKt.createSimpleEnumSerializer("ru.calvovel.android.core.models.purchase.PayByClickState", PayByClickState.values());
            case 6:
                return Unit.INSTANCE;
            case 7:
                ArtOptionsPayload.Companion companion3 = ArtOptionsPayload.Companion;
                return new ArrayListSerializer(ArtOptionDto.Companion.serializer());
            case 8:
                PurchaseErrorDomain.OrderStatus.Companion companion2 = PurchaseErrorDomain.OrderStatus.Companion;
                KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(PurchaseErrorDomain.OrderStatus.class);
                // The subclass and serializer arrays are empty, so this sealed serializer knows no
                // concrete subclasses.
                return new SealedClassSerializer("ru.calvovel.android.purchases.requestorder.domain.model.PurchaseErrorDomain.OrderStatus", orCreateKotlinClass, new KClass[0], new KSerializer[0], new Annotation[0]);
            case 9:
                return Unit.INSTANCE;
            case 10:
                return Unit.INSTANCE;
            case 11:
                return ComposableSingletons$PlayerPopUpMenuKt.provideValue();
            case 12:
                ComposableSingletons$SequenceBooksScreenKt composableSingletons$SequenceBooksScreenKt = ComposableSingletons$SequenceBooksScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 13:
                BelverexPeriod.Companion companion4 = BelverexPeriod.Companion;
                // Maps every class id to the period that carries a sale percent for it
                Map map = MapsKt.createMapBuilder();
                Iterator<BelverexPeriod> periods = BelverexPeriod.Companion.getAllPeriods().iterator();
                while (periods.hasNext()) {
                    BelverexPeriod belverexPeriod = periods.next();
                    Iterator<Pair<BelverexPeriod.ClassId, BelverexSalePercent>> salePercents = belverexPeriod.getClassIdToSalePercent().iterator();
                    while (salePercents.hasNext()) {
                        map.put((BelverexPeriod.ClassId) salePercents.next().component1(), belverexPeriod);
                    }
                }
                // The builder is frozen here, so the returned map is read-only.
                return MapsKt.build(map);
            case 14:
                return Unit.INSTANCE;
            case 15:
                ComposeScreen.PurchaseGraph.Checkout.Companion companion5 = ComposeScreen.PurchaseGraph.Checkout.Companion;
                return CheckoutArgs.Companion.serializer();
            default:
                ComposableSingletons$WebtoonUpsellKt composableSingletons$WebtoonUpsellKt = ComposableSingletons$WebtoonUpsellKt.INSTANCE;
                return Unit.INSTANCE;
        }
    }
}
