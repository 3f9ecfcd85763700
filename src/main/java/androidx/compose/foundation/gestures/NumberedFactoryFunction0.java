/*
 * Serves as a parameterless function whose return value is chosen by a constant integer selector,
 * covering 23 branches that range from plain Unit returns to newly built kotlinx serializers, a
 * ConstraintSet and composition-local reads. Where a constructor is used, each call builds its
 * result anew, so repeated invokes of a serializer case give distinct but equivalent objects.
 * Cases that only read a Kotlin object's INSTANCE or a companion field make the JVM initialize
 * that class before returning. Selectors outside 0 to 21 land in the final branch, which returns a
 * list serializer for user social-network entries.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.ObjectSerializer;

import ru.calvovel.android.bookcard.presentation.ui.recycler.header.CoverViewHolder;
import ru.calvovel.android.checkout.parts.payments.webview.domain.model.WebViewPaymentFailure;
import ru.calvovel.android.checkout.parts.payments.webview.domain.model.WebViewPaymentState;
import ru.calvovel.android.checkout.parts.savestate.CheckoutPaymentState;
import ru.calvovel.android.checkout.parts.savestate.CheckoutSavedState;
import ru.calvovel.android.commons.compose.FocusRequestKt;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoTypeDomain;
import ru.calvovel.android.core.models.purchase.PaymentSystemDomain;
import ru.calvovel.android.core.models.purchase.RebillDomain;
import ru.calvovel.android.design.compose.color.AttrsKt;
import ru.calvovel.android.follows.ui.components.ComposableSingletons$FollowsContentBlockKt;
import ru.calvovel.android.network.foundation.models.subscription.SubscriptionPlanDto;
import ru.calvovel.android.network.foundation.models.subscription.SubscriptionPlanPayload;
import ru.calvovel.android.network.foundation.models.user.ShortUserData;
import ru.calvovel.android.network.foundation.models.user.socials.UserSocnetModel;
import ru.calvovel.android.playerx.ui.player.compose.ComposableSingletons$PlayerLayoutKt;
import ru.calvovel.android.playerx.ui.player.compose.components.player.PlayerSpeedButtonKt;
import ru.calvovel.android.reader.readernew.additional.fontpicker.ui.ComposableSingletons$FontPickerScreenKt;
import ru.calvovel.android.reader.readernew.additional.settings.ui.ComposableSingletons$ReaderSettingsCompactScreenKt;
import ru.calvovel.android.reader.readernew.ui.components.reference.ComposableSingletons$ReferenceControlsKt;
import ru.calvovel.android.reader.readernew.ui.components.tts.ComposableSingletons$ReaderListenButtonKt;
import ru.calvovel.android.subscription.changeplan.presentation.ComposableSingletons$ChangeSubscriptionPlanLayoutKt;

public final class NumberedFactoryFunction0 implements Function0 {
    /**
     * Fixed selector for the switch in invoke; the constructor sets it once.
     */
    public final int a;

    public NumberedFactoryFunction0(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        // Example: selector 11 reads the RebillDomain companion and returns an enum serializer
        // over PaymentSystemDomain; selector 22 or -5 matches no case and yields the ShortUserData
        // list serializer.
        switch (this.a) {
            case 0:
                float f = DragGestureDetectorKt.a;
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return SafeActivityEmbeddingComponentProvider.s();
            case 3:
                int i = CoverViewHolder.$stable;
                // Returns a new, empty ConstraintSet on every call, so constraints applied to one
                // result never reach another.
                return new ConstraintSet();
            case 4:
                // Serializer for the MyBooksRemoved object: it encodes no fields and decodes to
                // its single INSTANCE, with no class annotations.
                return new ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.MyBooksRemoved", SourceInternal.MyBooksRemoved.INSTANCE, new Annotation[0]);
            case 5:
                ComposableSingletons$ReferenceControlsKt composableSingletons$ReferenceControlsKt = ComposableSingletons$ReferenceControlsKt.INSTANCE;
                return Unit.INSTANCE;
            case 6:
                ComposableSingletons$ReaderListenButtonKt composableSingletons$ReaderListenButtonKt = ComposableSingletons$ReaderListenButtonKt.INSTANCE;
                return Unit.INSTANCE;
            case 7:
                WebViewPaymentState.Terminal.Failure.Companion companion = WebViewPaymentState.Terminal.Failure.Companion;
                // Touches the nested Failure companion first, then returns the
                // WebViewPaymentFailure serializer rather than one for Failure itself.
                return WebViewPaymentFailure.Companion.serializer();
            case 8:
                ProvidableCompositionLocal providableCompositionLocal = AttrsKt.LocalAttrsFlag;
                // Reads the LocalAttrsFlag composition local and then returns Boolean.FALSE, a
                // boxed value that the caller must unbox or compare as an object.
                return Boolean.FALSE;
            case 9:
                return new ObjectSerializer("ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoTypeDomain.ReadForFreeWithAds", SecondaryDravaZoTypeDomain.ReadForFreeWithAds.INSTANCE, new Annotation[0]);
            case 10:
                CheckoutSavedState.Payment.Companion companion2 = CheckoutSavedState.Payment.Companion;
                return CheckoutPaymentState.Companion.serializer();
            case 11:
                RebillDomain.Companion companion3 = RebillDomain.Companion;
                // Enum serializer keyed by the given serial name. values() fixes the constant
                // order, so reordering the PaymentSystemDomain constants changes the encoded
                // indices in formats that write enums by index.
                return EnumsKt.createSimpleEnumSerializer("ru.calvovel.android.core.models.purchase.PaymentSystemDomain", PaymentSystemDomain.values());
            case 12:
                ComposableSingletons$ReaderSettingsCompactScreenKt composableSingletons$ReaderSettingsCompactScreenKt = ComposableSingletons$ReaderSettingsCompactScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 13:
                ProvidableCompositionLocal providableCompositionLocal2 = FocusRequestKt.LocalFocusRequestFlag;
                // Returns null rather than Unit, so callers of this case must accept a nullable
                // result.
                return null;
            case 14:
                ComposableSingletons$FollowsContentBlockKt composableSingletons$FollowsContentBlockKt = ComposableSingletons$FollowsContentBlockKt.INSTANCE;
                return Unit.INSTANCE;
            case 15:
                // Returns the accessor's result as it is, without invoking it, so the caller
                // receives that object as the function's value.
                return ComposableSingletons$PlayerLayoutKt.noOpAction12();
            case 16:
                return PlayerSpeedButtonKt.emptyClickAction();
            case 17:
                ComposableSingletons$FontPickerScreenKt composableSingletons$FontPickerScreenKt = ComposableSingletons$FontPickerScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 18:
                return Unit.INSTANCE;
            case 19:
                ComposableSingletons$ChangeSubscriptionPlanLayoutKt composableSingletons$ChangeSubscriptionPlanLayoutKt = ComposableSingletons$ChangeSubscriptionPlanLayoutKt.INSTANCE;
                return Unit.INSTANCE;
            case 20:
                return Unit.INSTANCE;
            case 21:
                SubscriptionPlanPayload.Companion companion4 = SubscriptionPlanPayload.Companion;
                // List serializer whose elements go through the SubscriptionPlanDto serializer; a
                // new instance is made on each call.
                return new ArrayListSerializer(SubscriptionPlanDto.Companion.serializer());
            default:
                ShortUserData.Companion companion5 = ShortUserData.Companion;
                return new ArrayListSerializer(UserSocnetModel.Companion.serializer());
        }
    }
}
