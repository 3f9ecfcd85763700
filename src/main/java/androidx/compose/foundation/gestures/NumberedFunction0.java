/*
 * Acts as a zero-argument function selected by an integer. It returns one of several fixed values:
 * Unit, a String, null, a default Typography, kotlinx serializers for lists, objects and a sealed
 * hierarchy, or values from player helper functions. Serializer and Typography cases construct a
 * new object on each call. Cases that read a companion or an object INSTANCE initialize that class
 * before returning. Selectors other than 0 to 19 fall through to the default list serializer for
 * editorial items.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.material.FabPlacement;
import androidx.compose.material.ScaffoldKt;
import androidx.compose.material.Typography;
import androidx.compose.material.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.text.style.LineHeightStyle;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

import ru.calvovel.android.checkout.parts.payments.webview.domain.model.WebViewPaymentFailure;
import ru.calvovel.android.checkout.parts.payments.webview.domain.model.WebViewPaymentState;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoDomain;
import ru.calvovel.android.core.models.purchase.PurchaseItemDomain;
import ru.calvovel.android.network.foundation.models.editorial.EditorialItemResponse;
import ru.calvovel.android.network.foundation.models.editorial.EditorialPayload;
import ru.calvovel.android.network.foundation.models.follows.FollowingsPersonIdsToMarkViewedDto;
import ru.calvovel.android.network.foundation.models.user.DetailedUserData;
import ru.calvovel.android.network.foundation.models.user.socials.UserSocnetModel;
import ru.calvovel.android.playerx.ui.player.compose.ComposableSingletons$PlayerLayoutKt;
import ru.calvovel.android.playerx.ui.player.compose.components.PlayerPlaybackSpeedButtonsViewKt;
import ru.calvovel.android.reader.readernew.additional.search.ui.components.ComposableSingletons$ReaderSearchBarKt;
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.ComposableSingletons$ResetButtonKt;

public final class NumberedFunction0 implements Function0 {
    /**
     * Selector chosen at construction and compared on each invoke; it is never reassigned.
     */
    public final int a;

    public NumberedFunction0(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        // Example: selector 5 and selector 8 both return an ArrayListSerializer of LongSerializer,
        // so they give two equivalent but distinct list-of-Long serializers; selector 20 or higher
        // takes the default.
        switch (this.a) {
            case 0:
                float f = DragGestureDetectorKt.a;
                return Unit.INSTANCE;
            case 1:
                // Returns a fixed String instead of Unit, so the caller must cast the declared
                // Object result.
                return "Touch.onDragStop";
            case 2:
                ProvidableCompositionLocal<FabPlacement> providableCompositionLocal = ScaffoldKt.a;
                // Returns null, not Unit, so callers must handle a nullable value for this
                // selector.
                return null;
            case 3:
                LineHeightStyle lineHeightStyle = TypographyKt.a;
                // The fourteen nulls stand for every constructor parameter, and 16383 is 2^14 - 1,
                // with one set bit per parameter, so Kotlin's default-argument constructor gives
                // each parameter its declared default.
                return new Typography(null, null, null, null, null, null, null, null, null, null, null, null, null, null, 16383, null);
            case 4:
                return Unit.INSTANCE;
            case 5:
                FollowingsPersonIdsToMarkViewedDto.Companion companion = FollowingsPersonIdsToMarkViewedDto.Companion;
                LongSerializer longSerializer = LongSerializer.INSTANCE;
                // LongSerializer.INSTANCE is shared; only the wrapping ArrayListSerializer is new
                // on each call.
                return new ArrayListSerializer(longSerializer);
            case 6:
                return new ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.LitresSubscriptionUpsell", SourceInternal.LitresSubscriptionUpsell.INSTANCE, new Annotation[0]);
            case 7:
                WebViewPaymentState.Process.Companion companion2 = WebViewPaymentState.Process.Companion;
                return WebViewPaymentFailure.Companion.serializer();
            case 8:
                SecondaryDravaZoDomain.Companion companion3 = SecondaryDravaZoDomain.Companion;
                LongSerializer longSerializer2 = LongSerializer.INSTANCE;
                return new ArrayListSerializer(longSerializer2);
            case 9:
                PurchaseItemDomain.Product.Renewable.Companion companion4 = PurchaseItemDomain.Product.Renewable.Companion;
                // The subclass KClass array and the serializer array are parallel: index 0 pairs
                // Belverex with its serializer and index 1 pairs Subscription with its own. Both
                // arrays must keep the same length and order, or decoding maps a type name to the
                // wrong serializer; a length mismatch is rejected when the serializer is built.
                return new SealedClassSerializer("ru.calvovel.android.core.models.purchase.PurchaseItemDomain.Product.Renewable", Reflection.getOrCreateKotlinClass(PurchaseItemDomain.Product.Renewable.class), new KClass[]{Reflection.getOrCreateKotlinClass(PurchaseItemDomain.Product.Renewable.Belverex.class), Reflection.getOrCreateKotlinClass(PurchaseItemDomain.Product.Renewable.Subscription.class)}, new KSerializer[]{PurchaseItemDomain.Product.Renewable.Belverex.Companion.serializer(), PurchaseItemDomain.Product.Renewable.Subscription.Companion.serializer()}, new Annotation[0]);
            case 10:
                return Unit.INSTANCE;
            case 11:
                return Unit.INSTANCE;
            case 12:
                return Unit.INSTANCE;
            case 13:
                return ComposableSingletons$PlayerLayoutKt.noOpAction8();
            case 14:
                return PlayerPlaybackSpeedButtonsViewKt.playbackSpeeds();
            case 15:
                ComposableSingletons$ReaderSearchBarKt composableSingletons$ReaderSearchBarKt = ComposableSingletons$ReaderSearchBarKt.INSTANCE;
                return Unit.INSTANCE;
            case 16:
                return Unit.INSTANCE;
            case 17:
                return Unit.INSTANCE;
            case 18:
                ComposableSingletons$ResetButtonKt composableSingletons$ResetButtonKt = ComposableSingletons$ResetButtonKt.INSTANCE;
                return Unit.INSTANCE;
            case 19:
                DetailedUserData.Companion companion5 = DetailedUserData.Companion;
                // Serializes a list whose elements each go through the UserSocnetModel serializer,
                // built new on this call after touching the DetailedUserData companion.
                return new ArrayListSerializer(UserSocnetModel.Companion.serializer());
            default:
                EditorialPayload.Companion companion6 = EditorialPayload.Companion;
                return new ArrayListSerializer(EditorialItemResponse.Companion.serializer());
        }
    }
}
