/*
 * Supplies one of seventeen unrelated results chosen by the id fixed at construction. They include
 * a default text style, a date format, serializers for lists and singleton objects, a player
 * layout lambda, a large rectangle, null and Unit. Branches that use new build a fresh serializer
 * or Rect on every call. Id 7 differs from the rest because it blocks while running a cleanup loop
 * until the thread is interrupted.
 */
package androidx.compose.material;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.text.TextStyle;
import androidx.navigation3.scene.SharedEntryInSceneNavEntryDecoratorKt;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.debug.internal.DebugProbesImpl;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

import ru.calvovel.android.core.db.helpers.BookmarkTimeUtil;
import ru.calvovel.android.core.models.ArtListUrlData;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.core.models.domain.FilterQuery;
import ru.calvovel.android.core.models.purchase.PaymentMethodDomain;
import ru.calvovel.android.core.utils.time.TimeUtilsImpl;
import ru.calvovel.android.network.foundation.models.art.ArtPayload;
import ru.calvovel.android.network.foundation.models.art.SynchronizedArtFoundation;
import ru.calvovel.android.network.foundation.models.auth.CountriesData;
import ru.calvovel.android.network.foundation.models.auth.CountryData;
import ru.calvovel.android.network.foundation.models.common.ArtListResponse;
import ru.calvovel.android.network.foundation.models.facets.FastFacetDto;
import ru.calvovel.android.network.foundation.models.recommendations.SurveyUserAnswersDto;
import ru.calvovel.android.playerx.ui.player.compose.ComposableSingletons$PlayerLayoutKt;
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseMoneyDomain;
import ru.calvovel.android.purchases.requestorder.domain.model.PurchasePositionDomain;

/** Shared supplier whose result is selected by {@link #id}. */
public final class ValueSupplier implements Function0 {
    public final int id;

    /**
     * Any id outside 0 to 15, including negative ones, reaches the default branch and yields the
     * art list serializer.
     */
    public ValueSupplier(int i) {
        this.id = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0: {
                ProvidableCompositionLocal<TextStyle> textStyleLocal = TextKt.a;
                return TypographyKt.getDefaultTextStyle();
            }
            case 1:
                // Ids 1, 9 and 15 return Unit and do nothing else, so they serve as no-op
                // suppliers.
                return Unit.INSTANCE;
            case 2: {
                TimeUtilsImpl.Companion companion = TimeUtilsImpl.Companion;
                return BookmarkTimeUtil.getDFDateFormat();
            }
            case 3: {
                ArtListUrlData.GenreArtsUrl.Companion companion = ArtListUrlData.GenreArtsUrl.Companion;
                // A list serializer wraps the element serializer and handles a list of that
                // element type. Ids 3, 5, 6, 10, 11 and the default branch each build one.
                return new ArrayListSerializer(FilterQuery.Companion.serializer());
            }
            case 4:
                // Object serializers for singletons use the qualified class name as the serial
                // name, carry no annotations and yield the same INSTANCE when deserializing.
                return new ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.EbookTrialUpsale", SourceInternal.EbookTrialUpsale.INSTANCE, new Annotation[0]);
            case 5: {
                ArtPayload.Companion companion = ArtPayload.Companion;
                return new ArrayListSerializer(FastFacetDto.Companion.serializer());
            }
            case 6: {
                CountriesData.Companion companion = CountriesData.Companion;
                return new ArrayListSerializer(CountryData.Companion.serializer());
            }
            case 7:
                // This call returns only after the loop stops on interruption, so the supplier
                // must run on a thread that can be interrupted.
                DebugProbesImpl.k.runWeakRefQueueCleaningLoopUntilInterrupted();
                return Unit.INSTANCE;
            case 8:
                return new ObjectSerializer("ru.calvovel.android.core.models.purchase.PaymentMethodDomain.InApp", PaymentMethodDomain.InApp.INSTANCE, new Annotation[0]);
            case 9:
                return Unit.INSTANCE;
            case 10: {
                SurveyUserAnswersDto.Companion companion = SurveyUserAnswersDto.Companion;
                return new ArrayListSerializer(LongSerializer.INSTANCE);
            }
            case 11: {
                PurchasePositionDomain.PutMoney.Companion companion = PurchasePositionDomain.PutMoney.Companion;
                return new ArrayListSerializer(PurchaseMoneyDomain.Companion.serializer());
            }
            case 12:
                return ComposableSingletons$PlayerLayoutKt.getPlayerLayoutLambda();
            case 13:
                // The rectangle spans 200000 units on each axis and is centred on the origin.
                return new Rect(-100000.0f, -100000.0f, 100000.0f, 100000.0f);
            case 14: {
                ProvidableCompositionLocal sceneLocal = SharedEntryInSceneNavEntryDecoratorKt.a;
                // Id 14 yields null, so callers must accept a null result.
                return null;
            }
            case 15:
                return Unit.INSTANCE;
            default: {
                ArtListResponse.Companion companion = ArtListResponse.Companion;
                return new ArrayListSerializer(SynchronizedArtFoundation.Companion.serializer());
            }
        }
    }
}
