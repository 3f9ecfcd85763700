/*
 * Acts as a no-argument function whose result depends only on an id set once at construction.
 * invoke switches on that id and returns one of several things: a kotlinx.serialization serializer
 * (list, object, enum or sealed-class), a composable lambda, a RippleConfiguration, a static field
 * of another class, or Unit. A caller picks the branch by choosing the id when it builds the
 * instance, so one class backs many unrelated lazy values. Branches that use new create a fresh
 * object on every call.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.material.RippleConfiguration;
import androidx.compose.material.RippleKt;
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldKt;
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldOverride;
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

import ru.calvovel.android.booklist.ui.views.ComposableSingletons$RecommendationsBannerKt;
import ru.calvovel.android.checkout.parts.payments.webview.domain.model.WebViewPaymentState;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoDomain;
import ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoTypeDomain;
import ru.calvovel.android.core.models.purchase.PaymentSystemDomain;
import ru.calvovel.android.core.models.purchase.PurchaseItemDomain;
import ru.calvovel.android.follows.ui.components.ComposableSingletons$FollowsContentBlockKt;
import ru.calvovel.android.network.foundation.models.editorial.EditorialItemResponse;
import ru.calvovel.android.network.foundation.models.editorial.EditorialRubric;
import ru.calvovel.android.network.foundation.models.follows.FollowingsContentIdsToMarkViewedDto;
import ru.calvovel.android.network.foundation.models.user.DetailedUserData;
import ru.calvovel.android.network.foundation.models.user.UserAbTest;
import ru.calvovel.android.playerx.ui.player.compose.ComposableSingletons$PlayerLayoutKt;
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.ComposableSingletons$ResetButtonKt;

/* Shared factory: the id selects which value (mostly a serializer) invoke() produces.
   Unused locals read static members so that the owning classes get initialized. */
public final class ContentSerializerProvider implements Function0 {
    /**
     * Never changes after construction. Ids 0 to 16 each pick their own branch, and every other
     * value, negatives included, falls to the default branch.
     */
    public final int id;

    public ContentSerializerProvider(int id) {
        this.id = id;
    }

    /**
     * Each call reruns the chosen branch and nothing is cached, so id 4, for example, yields a
     * distinct ArrayListSerializer object on every call.
     */
    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                {
                    float ignored = DragGestureDetectorKt.a;
                    // Ids 0, 3, 9, 10, 11, 13, 14 and 16 all return Unit, so their result carries
                    // no information and only the reads before the return have any effect.
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ProvidableCompositionLocal<RippleConfiguration> rippleLocal = RippleKt.a;
                    // A new configuration object is built on every call, with the constructor
                    // arguments passed exactly as written.
                    return new RippleConfiguration(0L, null, 3, null);
                }
            case 2:
                {
                    ProvidableCompositionLocal<ThreePaneScaffoldOverride> overrideLocal = ThreePaneScaffoldKt.a;
                    return androidx.compose.material3.adaptive.layout.i_2.a;
                }
            case 3:
                return Unit.INSTANCE;
            case 4:
                {
                    FollowingsContentIdsToMarkViewedDto.Companion companion = FollowingsContentIdsToMarkViewedDto.Companion;
                    LongSerializer elementSerializer = LongSerializer.INSTANCE;
                    // Serializes a list of Long values, encoding each element with LongSerializer;
                    // an empty list encodes as an empty collection.
                    return new ArrayListSerializer<>(elementSerializer);
                }
            case 5:
                {
                    SourceInternal.LitresSubscriptionLanding landing = SourceInternal.LitresSubscriptionLanding.INSTANCE;
                    Annotation[] annotations = new Annotation[0];
                    // ObjectSerializer writes this string as its descriptor name, so changing it
                    // changes how encoded data identifies this singleton. Decoding always yields
                    // the same INSTANCE passed here.
                    return new ObjectSerializer<>("ru.calvovel.android.core.models.analytic.SourceInternal.LitresSubscriptionLanding",
                            landing, annotations);
                }
            case 6:
                {
                    WebViewPaymentState.Process.Companion companion = WebViewPaymentState.Process.Companion;
                    // values() gives the constants in declaration order, and that order sets each
                    // constant's element index in the enum descriptor, so reordering the enum
                    // changes those indices.
                    return EnumsKt.createSimpleEnumSerializer("ru.calvovel.android.core.models.purchase.PaymentSystemDomain",
                            PaymentSystemDomain.values());
                }
            case 7:
                {
                    SecondaryDravaZoDomain.Companion companion = SecondaryDravaZoDomain.Companion;
                    return SecondaryDravaZoTypeDomain.Companion.serializer();
                }
            case 8:
                {
                    PurchaseItemDomain.Product.OneTime.Bulk.Series.Companion companion = PurchaseItemDomain.Product.OneTime.Bulk.Series.Companion;
                    // The two class arrays and the serializer array are matched by position: Audio
                    // pairs with the first serializer and Text with the second, so both arrays
                    // must keep the same length and order.
                    KClass baseClass = Reflection.getOrCreateKotlinClass(PurchaseItemDomain.Product.OneTime.Bulk.Series.class);
                    KClass[] subclasses = {Reflection.getOrCreateKotlinClass(PurchaseItemDomain.Product.OneTime.Bulk.Series.Audio.class),
                            Reflection.getOrCreateKotlinClass(PurchaseItemDomain.Product.OneTime.Bulk.Series.Text.class)};
                    KSerializer[] serializers = {PurchaseItemDomain.Product.OneTime.Bulk.Series.Audio.Companion.serializer(),
                            PurchaseItemDomain.Product.OneTime.Bulk.Series.Text.Companion.serializer()};
                    Annotation[] annotations = new Annotation[0];
                    return new SealedClassSerializer<>("ru.calvovel.android.core.models.purchase.PurchaseItemDomain.Product.OneTime.Bulk.Series",
                            baseClass, subclasses, serializers, annotations);
                }
            case 9:
                return Unit.INSTANCE;
            case 10:
                return Unit.INSTANCE;
            case 11:
                {
                    ComposableSingletons$FollowsContentBlockKt singletons = ComposableSingletons$FollowsContentBlockKt.INSTANCE;
                    return Unit.INSTANCE;
                }
            case 12:
                // This branch returns a composable lambda held by the singletons class, so the
                // caller receives UI content rather than a serializer or Unit.
                return ComposableSingletons$PlayerLayoutKt.getComposableLambda();
            case 13:
                return Unit.INSTANCE;
            case 14:
                {
                    ComposableSingletons$ResetButtonKt singletons = ComposableSingletons$ResetButtonKt.INSTANCE;
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    DetailedUserData.Companion companion = DetailedUserData.Companion;
                    UserAbTest.$serializer elementSerializer = UserAbTest.Companion.serializer();
                    // Follows the same list pattern as id 4, but each element uses the generated
                    // UserAbTest serializer instead of a primitive one.
                    return new ArrayListSerializer<>(elementSerializer);
                }
            case 16:
                {
                    ComposableSingletons$RecommendationsBannerKt singletons = ComposableSingletons$RecommendationsBannerKt.INSTANCE;
                    return Unit.INSTANCE;
                }
            default:
                {
                    EditorialItemResponse.Companion companion = EditorialItemResponse.Companion;
                    // Reached for any id not matched above; id 17 and id -1 both return a list
                    // serializer whose elements are EditorialRubric values.
                    EditorialRubric.$serializer elementSerializer = EditorialRubric.Companion.serializer();
                    return new ArrayListSerializer<>(elementSerializer);
                }
        }
    }
}
