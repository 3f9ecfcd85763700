/*
 * Another selector-keyed Function0 holding unrelated zero-argument lambdas; invoke returns the
 * value of the case chosen at construction. Its results vary more than those of
 * SwitchingFunction0. Besides null, Unit and serializers, cases return a fresh LoadState, whatever
 * SleepTimerLayoutKt.onPreviewDismiss returns, a one-element list of the push-generation module,
 * and Boolean.FALSE. Cases that call a constructor or listOf produce a new object on every invoke,
 * so identity is not kept between calls.
 */
package androidx.activity.compose;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.graphics.Color;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

import ru.calvovel.android.attachmail.presentation.confirm.ui.ComposableSingletons$ConfirmMailLayoutKt;
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.GooglePlayPaymentState;
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.GooglePlayPaymentStep;
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentState;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.core.models.purchase.PurchaseItemDomain;
import ru.calvovel.android.customdebug.pushgeneration.di.PushGenerationModuleKt;
import ru.calvovel.android.design.compose.components.ComposableSingletons$LitresButtonKt;
import ru.calvovel.android.design.compose.components.LitresButtonKt;
import ru.calvovel.android.follows.ui.components.ComposableSingletons$FollowsMenuViewKt;
import ru.calvovel.android.network.foundation.homepage.SimpleTagDto;
import ru.calvovel.android.network.foundation.homepage.SimpleTagListPayload;
import ru.calvovel.android.network.foundation.models.books.card.BookCardFoundationItem;
import ru.calvovel.android.network.foundation.models.books.card.PartnerSubscription;
import ru.calvovel.android.network.foundation.models.coupons.RedeemedCouponFoundation;
import ru.calvovel.android.playerx.ui.player.compose.sleeptimer.SleepTimerLayoutKt;
import ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.ComposableSingletons$ReaderTocTabKt;
import ru.calvovel.android.reader.readernew.additional.search.ui.components.ComposableSingletons$ReaderSearchResultItemKt;
import ru.calvovel.android.sequence.ui.reviews.layout.ComposableSingletons$SequenceReviewsErrorLayoutKt;
import ru.calvovel.android.subscription.belverex.domain.model.BelverexDetailedInfoDomain;
import ru.calvovel.android.subscription.belverex.domain.model.BelverexPurchaseOriginDomain;

import retained.LoadState;

/**
 * Shared zero-argument lambda like SwitchingFunction0; each selector value is fixed at its call site, so adding
 * cases must keep the existing numbers.
 */
public final class SwitchingFunction0Alt implements Function0 {

    /**
     * Values 0 to 17 pick a case; anything else returns Unit, the same result as the Unit cases 8,
     * 11, 13, 14, 15 and 16.
     */
    public final int selector;

    public SwitchingFunction0Alt(int selector) {
        this.selector = selector;
    }

    public final Object invoke() {
        switch (this.selector) {
            case 0:
                LocalFullyDrawnReporterOwner owner = LocalFullyDrawnReporterOwner.INSTANCE;
                return null;
            case 1:
                SimpleTagListPayload.Companion companion = SimpleTagListPayload.Companion;
                // Builds a new list serializer on each call, wrapping the tag DTO element
                // serializer.
                return new ArrayListSerializer(SimpleTagDto.Companion.serializer());
            case 2:
                // Returns a new LoadState each time, so no two invokes of this case share state.
                return new LoadState();
            case 3:
                GooglePlayPaymentState.Progress.Companion companion2 =
                        GooglePlayPaymentState.Progress.Companion;
                // Returns the payment step serializer from its companion.
                return GooglePlayPaymentStep.Companion.serializer();
            case 4:
                // Delegates to onPreviewDismiss and returns its result unchanged.
                return SleepTimerLayoutKt.onPreviewDismiss();
            case 5:
                MobilePaymentState.Process.Companion companion3 =
                        MobilePaymentState.Process.Companion;
                // Serializer of the purchase item base type, whereas case 3 of SwitchingFunction0
                // returns the product subtype serializer.
                return PurchaseItemDomain.Companion.serializer();
            case 6:
                // Object serializer whose serial name is the singleton's qualified name and whose
                // decoding always yields that one instance.
                return new ObjectSerializer(
                        "ru.calvovel.android.core.models.analytic.SourceInternal.Search",
                        SourceInternal.Search.INSTANCE, new Annotation[0]);
            case 7:
                BelverexDetailedInfoDomain.Companion companion4 =
                        BelverexDetailedInfoDomain.Companion;
                // Enum serializer built from the serial name and every constant; values()
                // allocates a fresh copy of the constant array on each invoke.
                return EnumsKt.createSimpleEnumSerializer(
                        "ru.calvovel.android.subscription.belverex.domain.model.BelverexPurchaseOriginDomain",
                        BelverexPurchaseOriginDomain.values());
            case 8:
                ComposableSingletons$ConfirmMailLayoutKt.INSTANCE.getClass();
                return Unit.INSTANCE;
            case 9:
                // Wraps the single push-generation module in a new read-only list of size one.
                return CollectionsKt.listOf(PushGenerationModuleKt.getPushGenerationModule());
            case 10:
                BookCardFoundationItem.Companion companion5 = BookCardFoundationItem.Companion;
                // Builds a new list serializer on each call for partner subscription entries.
                return new ArrayListSerializer(PartnerSubscription.Companion.serializer());
            case 11:
                ComposableSingletons$LitresButtonKt.INSTANCE.getClass();
                return Unit.INSTANCE;
            case 12:
                ProvidableCompositionLocal<Color> providableCompositionLocal = LitresButtonKt.LocalButtonColor;
                // Returns Boolean.FALSE rather than null or Unit, so the caller of this case gets
                // a boxed boolean.
                return Boolean.FALSE;
            case 13:
                ComposableSingletons$FollowsMenuViewKt.INSTANCE.getClass();
                return Unit.INSTANCE;
            case 14:
                ComposableSingletons$ReaderTocTabKt.INSTANCE.getClass();
                return Unit.INSTANCE;
            case 15:
                ComposableSingletons$ReaderSearchResultItemKt.INSTANCE.getClass();
                return Unit.INSTANCE;
            case 16:
                ComposableSingletons$SequenceReviewsErrorLayoutKt.INSTANCE.getClass();
                return Unit.INSTANCE;
            case 17:
                RedeemedCouponFoundation.Companion companion6 = RedeemedCouponFoundation.Companion;
                // List serializer of longs built on the shared LongSerializer singleton; only the
                // list wrapper is new on each call.
                return new ArrayListSerializer(LongSerializer.INSTANCE);
            default:
                return Unit.INSTANCE;
        }
    }
}
