/*
 * A no-argument function that returns one of several unrelated values, picked by the selector
 * fixed at construction. Cases 2 to 6 build kotlinx.serialization serializers. Cases 1 and 11
 * return a constant or an initial state. The rest return Unit, and some of them first read a
 * static member they never use. The serializer cases build a new object on each invoke, so
 * repeated calls give separate but equivalent serializers.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.material.ContentAlphaKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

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

import ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.ConfirmError;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.core.models.auth.AuthDefaultState;
import ru.calvovel.android.core.models.banner.BannerType;
import ru.calvovel.android.core.models.banner.LocalBanner;
import ru.calvovel.android.follows.ui.components.ComposableSingletons$FollowsContentCardNewKt;
import ru.calvovel.android.playerx.ui.player.compose.components.player.PlayerTimerAndSpeedControlViewKt;
import ru.calvovel.android.reader.readernew.ads.ComposableSingletons$FreePagesBadgeKt;
import ru.calvovel.android.subscription.litres.domain.model.SubscriptionPlansLandingABTestStatus;
import ru.calvovel.android.subscription.management.presentation.compose.ComposableSingletons$LitresSubscriptionBonusBlocksKt;

public final class GestureActionLambda implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int selector;

    /**
     * The selector is never checked. Any value outside 0 to 14 falls to the default branch and
     * returns Unit.
     */
    public GestureActionLambda(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        Object obj;
        switch (this.selector) {
            case 0:
                // The float is read into a local that is never used, and the case returns Unit.
                float slop = DragGestureDetectorKt.slopConstant;
                obj = Unit.INSTANCE;
                break;
            case 1:
                ProvidableCompositionLocal providableCompositionLocal = ContentAlphaKt.LocalContentAlpha;
                // The result is the fixed value 1.0 boxed as a Float; the composition local read
                // above is unused.
                obj = Float.valueOf(1.0f);
                break;
            case 2:
                ConfirmError.Companion companion = ConfirmError.Companion;
                // Builds a sealed-class serializer whose subclass array and serializer array are
                // matched by position. The object subtypes get ObjectSerializer, and NetworkError
                // uses its own companion serializer. Adding a subtype therefore needs an entry at
                // the same index in both arrays.
                obj = new SealedClassSerializer("ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.ConfirmError", Reflection.getOrCreateKotlinClass(ConfirmError.class), new KClass[]{Reflection.getOrCreateKotlinClass(ConfirmError.NonTerminalError.class), Reflection.getOrCreateKotlinClass(ConfirmError.TerminalError.FoundationNetworkError.class), Reflection.getOrCreateKotlinClass(ConfirmError.TerminalError.NetworkError.class), Reflection.getOrCreateKotlinClass(ConfirmError.TerminalError.ServerAuthorizationFailed.class), Reflection.getOrCreateKotlinClass(ConfirmError.TerminalError.ServerCantConfirmPayment.class)}, new KSerializer[]{new ObjectSerializer("ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.ConfirmError.NonTerminalError", ConfirmError.NonTerminalError.INSTANCE, new Annotation[0]), new ObjectSerializer("ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.ConfirmError.TerminalError.FoundationNetworkError", ConfirmError.TerminalError.FoundationNetworkError.INSTANCE, new Annotation[0]), ConfirmError.TerminalError.NetworkError.Companion.serializer(), new ObjectSerializer("ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.ConfirmError.TerminalError.ServerAuthorizationFailed", ConfirmError.TerminalError.ServerAuthorizationFailed.INSTANCE, new Annotation[0]), new ObjectSerializer("ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.ConfirmError.TerminalError.ServerCantConfirmPayment", ConfirmError.TerminalError.ServerCantConfirmPayment.INSTANCE, new Annotation[0])}, new Annotation[0]);
                break;
            case 3:
                // An object-only serializer: encoding writes the given serial name, and decoding
                // returns the single INSTANCE.
                obj = new ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.PodcastBookCard", SourceInternal.PodcastBookCard.INSTANCE, new Annotation[0]);
                break;
            case 4:
                // Same pattern as case 3, for a different singleton object.
                obj = new ObjectSerializer("ru.calvovel.android.core.models.auth.AuthDefaultState.ChangePasswordByMail", AuthDefaultState.ChangePasswordByMail.INSTANCE, new Annotation[0]);
                break;
            case 5:
                LocalBanner.Companion localBannerCompanion = LocalBanner.Companion;
                // Builds an enum serializer over every BannerType constant in declaration order.
                // The LocalBanner companion read above is unused.
                obj = EnumsKt.createSimpleEnumSerializer("ru.calvovel.android.core.models.banner.BannerType", BannerType.values());
                break;
            case 6:
                SubscriptionPlansLandingABTestStatus.Companion statusCompanion = SubscriptionPlansLandingABTestStatus.Companion;
                // Returns a serializer for a list of Long values; the companion read above is
                // unused.
                obj = new ArrayListSerializer(LongSerializer.INSTANCE);
                break;
            case 7:
                // Cases 7, 8, 9 and 12 do nothing but return Unit.
                obj = Unit.INSTANCE;
                break;
            case 8:
                obj = Unit.INSTANCE;
                break;
            case 9:
                obj = Unit.INSTANCE;
                break;
            case 10:
                // Cases 10, 13 and 14 read a singleton INSTANCE into an unused local and return
                // Unit.
                ComposableSingletons$FollowsContentCardNewKt composableSingletons$FollowsContentCardNewKt = ComposableSingletons$FollowsContentCardNewKt.INSTANCE;
                obj = Unit.INSTANCE;
                break;
            case 11:
                // The state built by createInitialState is returned unchanged.
                obj = PlayerTimerAndSpeedControlViewKt.createInitialState();
                break;
            case 12:
                obj = Unit.INSTANCE;
                break;
            case 13:
                ComposableSingletons$LitresSubscriptionBonusBlocksKt composableSingletons$LitresSubscriptionBonusBlocksKt = ComposableSingletons$LitresSubscriptionBonusBlocksKt.INSTANCE;
                obj = Unit.INSTANCE;
                break;
            case 14:
                ComposableSingletons$FreePagesBadgeKt composableSingletons$FreePagesBadgeKt = ComposableSingletons$FreePagesBadgeKt.INSTANCE;
                obj = Unit.INSTANCE;
                break;
            default:
                // Also reached by any selector with no case of its own.
                obj = Unit.INSTANCE;
                break;
        }
        return obj;
    }
}
