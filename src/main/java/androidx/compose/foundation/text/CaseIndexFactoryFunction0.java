/*
 * Returns one of sixteen cases, 0 to 15, chosen by an index set at construction. The result is an
 * integer offset built from a zero animation vector, a kotlinx.serialization serializer for a
 * list, a singleton object or an enum, or Unit. Several cases first read a companion or singleton
 * INSTANCE into an unused local. That read only makes the JVM load and initialize the class before
 * the value is returned. Indices without a case of their own, including negative ones, also yield
 * Unit.
 */
package androidx.compose.foundation.text;

import androidx.compose.animation.core.AnimationVector2D;
import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.ui.unit.IntOffset;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.internal.StringSerializer;

import ru.calvovel.android.core.models.ArtListUrlData;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.core.models.domain.FilterQuery;
import ru.calvovel.android.core.models.purchase.PaymentMethodDomain;
import ru.calvovel.android.purchasecommon.domain.model.PaymentStrategyDomain;
import ru.calvovel.android.features.brivito.ui.ComposableSingletons$BriviToLayoutsKt;
import ru.calvovel.android.network.foundation.models.art.ArtCoverInfo;
import ru.calvovel.android.network.foundation.models.books.card.PartnerSubscription;
import ru.calvovel.android.network.foundation.models.common.ArtListResponse;
import ru.calvovel.android.network.foundation.models.inapps.PurchaseInAppData;
import ru.calvovel.android.network.foundation.models.inapps.UserArtDto;
import ru.calvovel.android.network.foundation.models.offers.FourthBookOfferDto;
import ru.calvovel.android.network.foundation.models.recommendations.SurveyUserAnswersDto;
import ru.calvovel.android.playerx.ui.player.compose.ComposableSingletons$PlayerLayoutKt;
import ru.calvovel.android.reader.readernew.additional.settings.ui.ComposableSingletons$ReaderSettingsCompactScreenKt;
import ru.calvovel.android.reader.readernew.ui.components.controls.ComposableSingletons$ReaderTopBarKt;

public final class CaseIndexFactoryFunction0 implements Function0 {
    /**
     * The index is not checked against the case range; any value outside 0 to 15 falls through to
     * the default branch.
     */
    public final int $caseIndex;

    public CaseIndexFactoryFunction0(int caseIndex) {
        this.$caseIndex = caseIndex;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$caseIndex) {
            case 0:
                // The IntOffset converter turns the two vector components into x and y, so
                // AnimationVector2D(0f, 0f) yields the offset (0, 0).
                return VectorConvertersKt.getVectorConverter(IntOffset.Companion).getConvertFromVector().invoke(new AnimationVector2D(0f, 0f));
            case 1:
                return Unit.INSTANCE;
            case 2: {
                // Returns a serializer for a list of FilterQuery values; each element goes through
                // FilterQuery's own serializer.
                ArtListUrlData.PopularArtsUrl.Companion companion = ArtListUrlData.PopularArtsUrl.Companion;
                return new ArrayListSerializer<>(FilterQuery.Companion.serializer());
            }
            case 3: {
                // Case 3, like cases 10 and 11, only forces this singleton to initialize and then
                // returns Unit.
                ComposableSingletons$ReaderTopBarKt singletons = ComposableSingletons$ReaderTopBarKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 4:
                // Encodes the singleton under the given serial name with no annotations, and
                // decoding always returns the same INSTANCE.
                return new ObjectSerializer<>("ru.calvovel.android.core.models.analytic.SourceInternal.EditoralSet",
                        SourceInternal.EditoralSet.INSTANCE, new Annotation[0]);
            case 5: {
                PurchaseInAppData.Companion companion = PurchaseInAppData.Companion;
                // List serializer whose elements use UserArtDto's serializer.
                return new ArrayListSerializer<>(UserArtDto.Companion.serializer());
            }
            case 6: {
                FourthBookOfferDto.Companion companion = FourthBookOfferDto.Companion;
                // List serializer whose elements use ArtCoverInfo's serializer.
                return new ArrayListSerializer<>(ArtCoverInfo.Companion.serializer());
            }
            case 7: {
                PaymentMethodDomain.Rebill.Companion companion = PaymentMethodDomain.Rebill.Companion;
                // The enum serializer is keyed by this serial name and built from values(), so its
                // entries follow the enum's declaration order.
                return EnumsKt.createSimpleEnumSerializer("ru.calvovel.android.core.models.purchase.PaymentStrategyDomain",
                        PaymentStrategyDomain.values());
            }
            case 8:
                return Unit.INSTANCE;
            case 9: {
                SurveyUserAnswersDto.Companion companion = SurveyUserAnswersDto.Companion;
                // Strings need no element serializer of their own, so the built-in
                // StringSerializer is used.
                return new ArrayListSerializer<>(StringSerializer.INSTANCE);
            }
            case 10: {
                ComposableSingletons$ReaderSettingsCompactScreenKt singletons = ComposableSingletons$ReaderSettingsCompactScreenKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 11: {
                ComposableSingletons$BriviToLayoutsKt singletons = ComposableSingletons$BriviToLayoutsKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 12:
                // noOpAction, a private no-op of the player preview, yields Unit.
                return Unit.INSTANCE;
            // Cases 13 and 14 return Unit with no side effect, the same as the default branch.
            case 13:
                return Unit.INSTANCE;
            case 14:
                return Unit.INSTANCE;
            case 15: {
                ArtListResponse.Companion companion = ArtListResponse.Companion;
                // List serializer whose elements use PartnerSubscription's serializer.
                return new ArrayListSerializer<>(PartnerSubscription.Companion.serializer());
            }
            default:
                return Unit.INSTANCE;
        }
    }
}
