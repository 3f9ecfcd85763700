/*
 * invoke returns the object for the index fixed at construction. That object is a serializer for
 * one of two singleton objects, two lists, an enum, a sealed hierarchy or a string map; the value
 * of one of three getters; or Unit. Indices 0 to 15 have their own branches, and every other int,
 * including negative ones, takes the default branch, which returns a list serializer. The cases
 * that construct a serializer build a new one on each call.
 */
package androidx.window.embedding;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.internal.StringSerializer;

import ru.calvovel.android.checkout.parts.payments.webview.domain.model.WebViewPaymentState;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.core.models.book.domain.PromotionTypeDomain;
import ru.calvovel.android.core.models.purchase.PurchaseItemDomain;
import ru.calvovel.android.network.foundation.models.common.AuthorShortDto;
import ru.calvovel.android.network.foundation.models.common.SequenceFoundation;
import ru.calvovel.android.network.foundation.models.follows.FollowedPersonDto;
import ru.calvovel.android.network.foundation.models.follows.FollowedPersonsPayload;
import ru.calvovel.android.playerx.ui.player.compose.ComposableSingletons$PlayerLayoutKt;
import ru.calvovel.android.playerx.ui.player.compose.components.PlayerBookmarkDialogKt;
import ru.calvovel.android.reader.readernew.additional.search.ui.components.ComposableSingletons$ReaderSearchBarKt;
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.ComposableSingletons$ResetButtonKt;
import ru.calvovel.android.reader.readernew.ui.components.controls.ComposableSingletons$ReaderTopBarKt;
import ru.calvovel.android.softhardupdate.data.LocalizedTextDto;

// Supplies one of several lazily created serializers or values, selected by index.
public final class ReaderSerializerProvider implements Function0 {
    /**
     * Fixed at construction, so each instance always takes the same branch in invoke.
     */
    public final int index;

    public ReaderSerializerProvider(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // Returns whatever the provider's v method returns, unchanged.
                return SafeActivityEmbeddingComponentProvider.v();
            case 1:
                FollowedPersonDto.$serializer serializer = FollowedPersonDto.Companion.serializer();
                FollowedPersonsPayload.Companion companion = FollowedPersonsPayload.Companion;
                // List serializer for followed persons, with the FollowedPersonDto serializer
                // applied to each element.
                return new ArrayListSerializer(serializer);
            case 2:
                ComposableSingletons$ReaderTopBarKt composableSingletons$ReaderTopBarKt = ComposableSingletons$ReaderTopBarKt.INSTANCE;
                // Yields Unit, as do indices 6, 8, 9, 12, 13 and 15.
                return Unit.INSTANCE;
            case 3:
                SourceInternal.LitresSubscriptionGraceBanner litresSubscriptionGraceBanner = SourceInternal.LitresSubscriptionGraceBanner.INSTANCE;
                Annotation[] annotationArr = new Annotation[0];
                // Singleton serializer for this SourceInternal banner object; decoding gives back
                // its INSTANCE.
                return new ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.LitresSubscriptionGraceBanner", litresSubscriptionGraceBanner, annotationArr);
            case 4:
                WebViewPaymentState.None none = WebViewPaymentState.None.INSTANCE;
                Annotation[] annotationArr2 = new Annotation[0];
                // Singleton serializer for WebViewPaymentState.None. Decoding returns the same
                // None INSTANCE, so identity checks against it still hold after a round trip.
                return new ObjectSerializer("ru.calvovel.android.checkout.parts.payments.webview.domain.model.WebViewPaymentState.None", none, annotationArr2);
            case 5:
                // Enum serializer over all PromotionTypeDomain constants, under the given serial
                // name.
                return EnumsKt.createSimpleEnumSerializer("ru.calvovel.android.core.models.book.domain.PromotionTypeDomain", PromotionTypeDomain.values());
            case 6:
                return Unit.INSTANCE;
            case 7:
                PurchaseItemDomain.Product.OneTime.Bulk.Companion companion2 = PurchaseItemDomain.Product.OneTime.Bulk.Companion;
                KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(PurchaseItemDomain.Product.OneTime.Bulk.class);
                KClass orCreateKotlinClass2 = Reflection.getOrCreateKotlinClass(PurchaseItemDomain.Product.OneTime.Bulk.PodcastCollection.class);
                KClass orCreateKotlinClass3 = Reflection.getOrCreateKotlinClass(PurchaseItemDomain.Product.OneTime.Bulk.Series.Audio.class);
                KClass orCreateKotlinClass4 = Reflection.getOrCreateKotlinClass(PurchaseItemDomain.Product.OneTime.Bulk.Series.Text.class);
                KSerializer[] kSerializerArr = {PurchaseItemDomain.Product.OneTime.Bulk.PodcastCollection.Companion.serializer(), PurchaseItemDomain.Product.OneTime.Bulk.Series.Audio.Companion.serializer(), PurchaseItemDomain.Product.OneTime.Bulk.Series.Text.Companion.serializer()};
                Annotation[] annotationArr3 = new Annotation[0];
                // The KClass and serializer arrays are parallel: PodcastCollection, Series.Audio
                // and Series.Text sit at positions 0, 1 and 2 in both. A new Bulk subclass must be
                // appended to both at the same position. SealedClassSerializer rejects unequal
                // lengths, and a misplaced entry would pair a subtype with the wrong serializer.
                return new SealedClassSerializer("ru.calvovel.android.core.models.purchase.PurchaseItemDomain.Product.OneTime.Bulk", orCreateKotlinClass, new KClass[]{orCreateKotlinClass2, orCreateKotlinClass3, orCreateKotlinClass4}, kSerializerArr, annotationArr3);
            case 8:
                return Unit.INSTANCE;
            case 9:
                return Unit.INSTANCE;
            case 10:
                // Returns the lambda given by the PlayerLayout singletons getter.
                return ComposableSingletons$PlayerLayoutKt.getLambda$344363910();
            case 11:
                // Returns what noOpDialogClose returns, unchanged.
                return PlayerBookmarkDialogKt.noOpDialogClose();
            case 12:
                ComposableSingletons$ReaderSearchBarKt composableSingletons$ReaderSearchBarKt = ComposableSingletons$ReaderSearchBarKt.INSTANCE;
                return Unit.INSTANCE;
            case 13:
                return Unit.INSTANCE;
            case 14:
                LocalizedTextDto.Companion companion3 = LocalizedTextDto.Companion;
                // Map serializer with String keys and String values; decoding produces a
                // LinkedHashMap, so entries keep their encoded order.
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE);
            case 15:
                ComposableSingletons$ResetButtonKt composableSingletons$ResetButtonKt = ComposableSingletons$ResetButtonKt.INSTANCE;
                return Unit.INSTANCE;
            default:
                // Any index outside 0 to 15, such as 16 or -1, lands here and gets a list
                // serializer for AuthorShortDto elements.
                AuthorShortDto.$serializer serializer2 = AuthorShortDto.Companion.serializer();
                SequenceFoundation.Companion companion4 = SequenceFoundation.Companion;
                return new ArrayListSerializer(serializer2);
        }
    }
}
