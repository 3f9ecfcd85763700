/*
 * Supplies one of sixteen values on demand, chosen by the integer kind fixed at construction:
 * kotlinx.serialization serializers for objects, enums, lists and a payment-method type,
 * composable content, a merged map, or Unit. Cases that construct with new or a builder create a
 * fresh instance on each call to invoke. Kinds 0 to 14 have their own case, and every other value,
 * negatives included, falls to the default enum serializer.
 */
package com.vk.id;

import java.lang.annotation.Annotation;
import java.util.Iterator;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.r;
import kotlin.collections.s;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.ObjectSerializer;

import ru.calvovel.android.ralvano.presentation.confirm.ui.ComposableSingletons$ConfirmPhoneNumberLayoutKt;
import ru.calvovel.android.checkout.core.domain.model.PurchaseState;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.core.models.purchase.PaymentMethodDomain;
import ru.calvovel.android.core.models.purchase.PurchaseItemType;
import ru.calvovel.android.core.navigator.ComposeScreen;
import ru.calvovel.android.design.compose.components.ComposableSingletons$OptionChipKt;
import ru.calvovel.android.features.coupons.ui.layouts.ComposableSingletons$CouponRedeemedLayoutKt;
import ru.calvovel.android.network.foundation.models.bookmark.fb3.quotes.TextBookQuotesPayload;
import ru.calvovel.android.network.foundation.models.bookmark.fb3.quotes.TextBookQuotesResponseOrRequestDto;
import ru.calvovel.android.playerx.ui.player.compose.ComposableSingletons$PlayerDriverModeViewKt;
import ru.calvovel.android.playerx.ui.player.compose.menu.ComposableSingletons$PlayerPopUpMenuKt;
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseErrorDomain;
import ru.calvovel.android.sequence.ui.sequence.ComposableSingletons$SequenceBooksScreenKt;
import ru.calvovel.android.subscription.belverex.BelverexPeriod;

public final class SerializerSupplier implements Function0 {
    public final int kind;

    public SerializerSupplier(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return VKID$Companion$initForScreenshotTests$1.createDefault();
            case 1:
                SourceInternal.Catalog catalog = SourceInternal.Catalog.INSTANCE;
                // ObjectSerializer pairs the fully qualified serial name with the singleton
                // instance, and the empty annotation array attaches no class annotations to its
                // descriptor.
                return new ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.Catalog", catalog, new Annotation[0]);
            case 2:
                // Kinds 2, 6 and 8 do no work and return Unit.
                return Unit.INSTANCE;
            case 3:
                PurchaseState.OrderProcessing.AwaitUserAction.OrderDetailsFill.Companion companion = PurchaseState.OrderProcessing.AwaitUserAction.OrderDetailsFill.Companion;
                return PaymentMethodDomain.Companion.serializer();
            case 4:
                // Reading INSTANCE runs that class's static initialization if it has not run yet;
                // the case itself yields Unit, as do kinds 9, 10 and 13.
                ComposableSingletons$ConfirmPhoneNumberLayoutKt composableSingletons$ConfirmPhoneNumberLayoutKt = ComposableSingletons$ConfirmPhoneNumberLayoutKt.INSTANCE;
                return Unit.INSTANCE;
            case 5:
                TextBookQuotesPayload.Companion payloadCompanion = TextBookQuotesPayload.Companion;
                // The list serializer wraps the generated element serializer, so it handles a list
                // of TextBookQuotesResponseOrRequestDto values.
                return new ArrayListSerializer(TextBookQuotesResponseOrRequestDto.$serializer.INSTANCE);
            case 6:
                return Unit.INSTANCE;
            case 7:
                PurchaseErrorDomain.MobileOtp.WrongOperator wrongOperator = PurchaseErrorDomain.MobileOtp.WrongOperator.INSTANCE;
                return new ObjectSerializer("ru.calvovel.android.purchases.requestorder.domain.model.PurchaseErrorDomain.MobileOtp.WrongOperator", wrongOperator, new Annotation[0]);
            case 8:
                return Unit.INSTANCE;
            case 9:
                ComposableSingletons$OptionChipKt composableSingletons$OptionChipKt = ComposableSingletons$OptionChipKt.INSTANCE;
                return Unit.INSTANCE;
            case 10:
                ComposableSingletons$CouponRedeemedLayoutKt composableSingletons$CouponRedeemedLayoutKt = ComposableSingletons$CouponRedeemedLayoutKt.INSTANCE;
                return Unit.INSTANCE;
            case 11:
                // Kinds 11 and 12 return whatever each provideContent yields, passed through
                // unchanged.
                return ComposableSingletons$PlayerDriverModeViewKt.provideContent();
            case 12:
                return ComposableSingletons$PlayerPopUpMenuKt.provideContent();
            case 13:
                ComposableSingletons$SequenceBooksScreenKt composableSingletons$SequenceBooksScreenKt = ComposableSingletons$SequenceBooksScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 14:
                BelverexPeriod.Companion companion2 = BelverexPeriod.Companion;
                // Each period's class-id-to-sale-percent map is handed to s.putAll with the same
                // builder, in the order getAllPeriods iterates, and r.build of that builder is
                // returned; with no periods, s.putAll is never called.
                Map mapBuilder = r.createMapBuilder();
                Iterator<BelverexPeriod> it = BelverexPeriod.Companion.getAllPeriods().iterator();
                while (it.hasNext()) {
                    s.putAll(mapBuilder, it.next().getClassIdToSalePercent());
                }
                return r.build(mapBuilder);
            default:
                ComposeScreen.PurchaseCongratulation.Companion congratulationCompanion = ComposeScreen.PurchaseCongratulation.Companion;
                // createSimpleEnumSerializer receives the serial name and all PurchaseItemType
                // constants in declaration order.
                return EnumsKt.createSimpleEnumSerializer("ru.calvovel.android.core.models.purchase.PurchaseItemType", PurchaseItemType.values());
        }
    }
}
