/*
 * Acts as a no-argument function that switches on an id fixed at construction and returns one
 * value per branch. The values include list serializers for several network payload types, object
 * and sealed-class serializers for purchase and analytics models, a fragment, a loyalty-state
 * object, a fixed string, or Unit. The id is the only state, so two instances with the same id
 * behave the same way. Branches that call new build a fresh serializer on each invoke.
 */
package androidx.compose.foundation.gestures;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

import ru.calvovel.android.checkout.parts.payments.webview.domain.model.WebViewPaymentFailure;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.core.models.purchase.PurchaseItemDomain;
import ru.calvovel.android.network.foundation.models.common.SequenceFoundation;
import ru.calvovel.android.network.foundation.models.follows.FollowedArtDto;
import ru.calvovel.android.network.foundation.models.follows.FollowedArtsPayload;
import ru.calvovel.android.network.foundation.models.purchase.PurchasePositionSerializer;
import ru.calvovel.android.network.foundation.models.story.StoryNetworkModel;
import ru.calvovel.android.network.foundation.models.story.StoryResponseList;
import ru.calvovel.android.network.foundation.models.tags.TagFoundation;
import ru.calvovel.android.network.foundation.models.tags.TagListFoundation;
import ru.calvovel.android.purchases.common.domain.model.LoyaltyProgramState;
import ru.calvovel.android.purchases.requestorder.data.model.PurchaseErrorPayload;
import ru.calvovel.android.reader.readernew.additional.settings.ui.ComposableSingletons$ReaderSettingsCompactScreenKt;
import ru.calvovel.android.reader.readernew.ui.components.controls.ComposableSingletons$ReaderTopBarKt;
import ru.calvovel.android.reader.readernew.ui.components.reference.ComposableSingletons$ReferenceControlsKt;
import ru.calvovel.android.subscription.ui.BelverexHasProblemFragment;

/* Shared factory: the id selects which value (mostly a serializer) invoke() produces.
   Unused locals read static members so that the owning classes get initialized. */
public final class GestureSerializerProvider implements Function0 {
    /**
     * Selects the branch. Ids 0 to 16 have their own cases, and anything else, negatives included,
     * takes the default branch, which builds an integer-list serializer.
     */
    public final int id;

    public GestureSerializerProvider(int id) {
        this.id = id;
    }

    /**
     * Evaluates the selected branch anew on each call with no caching, so repeated calls with id 3
     * produce separate ArrayListSerializer objects.
     */
    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                {
                    float ignored = DragGestureDetectorKt.a;
                    return Unit.INSTANCE;
                }
            case 1:
                // Returns plain text rather than a serializer, so a caller using id 1 gets a
                // String and any cast on the result has to match this branch.
                return "Mouse.onStart";
            case 2:
                // Ids 0, 2, 4, 6, 10, 11 and 13 return Unit, so for them only the reads done
                // before returning have any effect.
                return Unit.INSTANCE;
            case 3:
                {
                    FollowedArtsPayload.Companion companion = FollowedArtsPayload.Companion;
                    FollowedArtDto.$serializer elementSerializer = FollowedArtDto.Companion.serializer();
                    // Builds a list serializer that encodes each element with the generated
                    // FollowedArtDto serializer; an empty list encodes as an empty collection.
                    return new ArrayListSerializer<>(elementSerializer);
                }
            case 4:
                {
                    ComposableSingletons$ReaderTopBarKt singletons = ComposableSingletons$ReaderTopBarKt.INSTANCE;
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    SourceInternal.List list = SourceInternal.List.INSTANCE;
                    Annotation[] annotations = new Annotation[0];
                    // The serial name identifies this singleton in encoded data, and decoding
                    // returns the same INSTANCE given here.
                    return new ObjectSerializer<>("ru.calvovel.android.core.models.analytic.SourceInternal.List", list,
                            annotations);
                }
            case 6:
                {
                    ComposableSingletons$ReferenceControlsKt singletons = ComposableSingletons$ReferenceControlsKt.INSTANCE;
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    WebViewPaymentFailure.UnsupportedPaymentSystem system = WebViewPaymentFailure.UnsupportedPaymentSystem.INSTANCE;
                    Annotation[] annotations = new Annotation[0];
                    return new ObjectSerializer<>("ru.calvovel.android.checkout.parts.payments.webview.domain.model.WebViewPaymentFailure.UnsupportedPaymentSystem",
                            system, annotations);
                }
            case 8:
                {
                    PurchaseItemDomain.Product.OneTime.Companion companion = PurchaseItemDomain.Product.OneTime.Companion;
                    // The eight subclasses and eight serializers are paired by position, so Book
                    // matches the first serializer and BriviTo matches the last. Adding a subclass
                    // means inserting it into both arrays at the same index.
                    KClass baseClass = Reflection.getOrCreateKotlinClass(PurchaseItemDomain.Product.OneTime.class);
                    KClass[] subclasses = {Reflection.getOrCreateKotlinClass(PurchaseItemDomain.Product.OneTime.Art.Book.class),
                            Reflection.getOrCreateKotlinClass(PurchaseItemDomain.Product.OneTime.Art.TtsGift.class),
                            Reflection.getOrCreateKotlinClass(PurchaseItemDomain.Product.OneTime.Art.Webtoon.class),
                            Reflection.getOrCreateKotlinClass(PurchaseItemDomain.Product.OneTime.Art.WebtoonChapter.class),
                            Reflection.getOrCreateKotlinClass(PurchaseItemDomain.Product.OneTime.Bulk.PodcastCollection.class),
                            Reflection.getOrCreateKotlinClass(PurchaseItemDomain.Product.OneTime.Bulk.Series.Audio.class),
                            Reflection.getOrCreateKotlinClass(PurchaseItemDomain.Product.OneTime.Bulk.Series.Text.class),
                            Reflection.getOrCreateKotlinClass(PurchaseItemDomain.Product.OneTime.BriviTo.class)};
                    KSerializer[] serializers = {PurchaseItemDomain.Product.OneTime.Art.Book.Companion.serializer(),
                            PurchaseItemDomain.Product.OneTime.Art.TtsGift.Companion.serializer(),
                            PurchaseItemDomain.Product.OneTime.Art.Webtoon.Companion.serializer(),
                            PurchaseItemDomain.Product.OneTime.Art.WebtoonChapter.Companion.serializer(),
                            PurchaseItemDomain.Product.OneTime.Bulk.PodcastCollection.Companion.serializer(),
                            PurchaseItemDomain.Product.OneTime.Bulk.Series.Audio.Companion.serializer(),
                            PurchaseItemDomain.Product.OneTime.Bulk.Series.Text.Companion.serializer(),
                            PurchaseItemDomain.Product.OneTime.BriviTo.Companion.serializer()};
                    Annotation[] annotations = new Annotation[0];
                    // The name given here belongs to the base type of the sealed hierarchy, while
                    // each subclass serializer supplies the name written for its concrete item.
                    return new SealedClassSerializer<>("ru.calvovel.android.core.models.purchase.PurchaseItemDomain.Product.OneTime",
                            baseClass, subclasses, serializers, annotations);
                }
            case 9:
                {
                    PurchaseErrorPayload.Companion companion = PurchaseErrorPayload.Companion;
                    // Each element of this list goes through a standalone serializer object held
                    // in INSTANCE, rather than through a companion's serializer().
                    PurchasePositionSerializer elementSerializer = PurchasePositionSerializer.INSTANCE;
                    return new ArrayListSerializer<>(elementSerializer);
                }
            case 10:
                {
                    ComposableSingletons$ReaderSettingsCompactScreenKt singletons = ComposableSingletons$ReaderSettingsCompactScreenKt.INSTANCE;
                    return Unit.INSTANCE;
                }
            case 11:
                return Unit.INSTANCE;
            case 12:
                // Returns a fragment obtained from its companion factory, so this branch yields a
                // UI component instead of a serializer.
                return BelverexHasProblemFragment.Companion.newInstance();
            case 13:
                return Unit.INSTANCE;
            case 14:
                // Returns the loading state object through its getter, so a caller using id 14
                // receives that state rather than a serializer.
                return LoyaltyProgramState.Loading.getInstance();
            case 15:
                {
                    StoryResponseList.Companion companion = StoryResponseList.Companion;
                    StoryNetworkModel.$serializer elementSerializer = StoryNetworkModel.Companion.serializer();
                    return new ArrayListSerializer<>(elementSerializer);
                }
            case 16:
                {
                    TagListFoundation.Companion companion = TagListFoundation.Companion;
                    TagFoundation.$serializer elementSerializer = TagFoundation.Companion.serializer();
                    // Follows the same list pattern as ids 3 and 15, with TagFoundation as the
                    // element type.
                    return new ArrayListSerializer<>(elementSerializer);
                }
            default:
                {
                    SequenceFoundation.Companion companion = SequenceFoundation.Companion;
                    IntSerializer elementSerializer = IntSerializer.INSTANCE;
                    // Any id outside 0 to 16 lands here. For example, id 20 returns a list
                    // serializer for Int values, so a list such as [1, 2] is encoded element by
                    // element with IntSerializer.
                    return new ArrayListSerializer<>(elementSerializer);
                }
        }
    }
}
