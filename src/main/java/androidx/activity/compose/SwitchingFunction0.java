/*
 * Holds many unrelated zero-argument lambdas in one Function0 class. The selector given at
 * construction picks a case, and invoke returns that case's value as a plain Object. Results are
 * null, Unit, a kotlinx.serialization serializer, or the forgetful retained-values store
 * singleton, so each caller must know what its selector yields. Nothing is cached: every case that
 * constructs a serializer with new makes a fresh one on each call.
 */
package androidx.activity.compose;

import androidx.compose.foundation.content.internal.ReceiveContentConfiguration;
import androidx.compose.foundation.content.internal.ReceiveContentConfigurationKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.retain.ForgetfulRetainedValuesStore;
import androidx.compose.runtime.retain.LocalRetainedValuesStoreKt;
import androidx.compose.runtime.retain.RetainedValuesStore;
import androidx.compose.ui.modifier.ProvidableModifierLocal;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

import ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.GooglePlayPaymentState;
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentState;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.core.models.purchase.PurchaseItemDomain;
import ru.calvovel.android.design.compose.components.ComposableSingletons$LitresButtonKt;
import ru.calvovel.android.follows.ui.components.ComposableSingletons$FollowsMenuViewKt;
import ru.calvovel.android.network.foundation.homepage.SimpleGenreDto;
import ru.calvovel.android.network.foundation.homepage.SimpleGenreListPayload;
import ru.calvovel.android.network.foundation.models.books.card.ArtChapterDto;
import ru.calvovel.android.network.foundation.models.books.card.AudioSerialEpisodesPayload;
import ru.calvovel.android.reader.readernew.additional.search.ui.components.ComposableSingletons$ReaderSearchResultItemKt;
import ru.calvovel.android.subscription.belverex.domain.model.BelverexDetailedInfoDomain;
import ru.calvovel.android.subscription.core.domain.model.CumulativeDiscountDomain;

public final class SwitchingFunction0 implements Function0 {

    /**
     * Values 0 to 15 have their own cases; any other value, including a negative one, returns Unit
     * like the no-op cases.
     */
    public final int selector;

    public SwitchingFunction0(int selector) {
        this.selector = selector;
    }

    public final Object invoke() {
        switch (this.selector) {
            case 0:
                LocalActivityResultRegistryOwner owner = LocalActivityResultRegistryOwner.INSTANCE;
                return null;
            case 1:
                SimpleGenreListPayload.Companion companion = SimpleGenreListPayload.Companion;
                // Builds a new list serializer around the genre DTO element serializer, so
                // separate calls never share an instance.
                return new ArrayListSerializer(SimpleGenreDto.Companion.serializer());
            case 2:
                ProvidableCompositionLocal<RetainedValuesStore> providableCompositionLocal =
                        LocalRetainedValuesStoreKt.LocalRetainedValuesStore;
                // Returns the shared forgetful store singleton rather than a new store, so every
                // invoke of this case hands out the same instance.
                return ForgetfulRetainedValuesStore.INSTANCE;
            case 3:
                GooglePlayPaymentState.Progress.Companion companion2 = GooglePlayPaymentState.Progress.Companion;
                // Returns the serializer of the product purchase item subtype, not a list
                // serializer.
                return PurchaseItemDomain.Product.Companion.serializer();
            case 4:
                // Object serializer for a singleton. The first argument is the serial name, the
                // second is the instance that decoding always yields, and the empty annotation
                // array attaches no class annotations.
                return new ObjectSerializer(
                        "ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentState.None",
                        MobilePaymentState.None.INSTANCE, new Annotation[0]);
            case 5:
                // Same pattern as the case above, naming and wrapping a different analytics source
                // singleton.
                return new ObjectSerializer(
                        "ru.calvovel.android.core.models.analytic.SourceInternal.SaleBlock",
                        SourceInternal.SaleBlock.INSTANCE, new Annotation[0]);
            case 6:
                BelverexDetailedInfoDomain.Companion companion3 =
                        BelverexDetailedInfoDomain.Companion;
                // List serializer of discount entries; like case 1, it is rebuilt on each call.
                return new ArrayListSerializer(CumulativeDiscountDomain.Companion.serializer());
            case 7:
                // Cases 7, 11, 14 and 15 return Unit with no other work, the same result as the
                // default branch.
                return Unit.INSTANCE;
            case 8:
                ProvidableModifierLocal<ReceiveContentConfiguration> modifierLocal =
                        ReceiveContentConfigurationKt.ModifierLocalReceiveContent;
                return null;
            case 9:
                AudioSerialEpisodesPayload.Companion companion4 =
                        AudioSerialEpisodesPayload.Companion;
                return new ArrayListSerializer(ArtChapterDto.Companion.serializer());
            case 10:
                ComposableSingletons$LitresButtonKt.INSTANCE.getClass();
                return Unit.INSTANCE;
            case 11:
                return Unit.INSTANCE;
            case 12:
                ComposableSingletons$FollowsMenuViewKt.INSTANCE.getClass();
                return Unit.INSTANCE;
            case 13:
                ComposableSingletons$ReaderSearchResultItemKt.INSTANCE.getClass();
                return Unit.INSTANCE;
            case 14:
                return Unit.INSTANCE;
            case 15:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
