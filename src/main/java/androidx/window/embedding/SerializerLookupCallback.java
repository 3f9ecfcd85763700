/*
 * A Function0 whose invoke maps the index fixed at construction to one result. Most branches build
 * or fetch a kotlinx.serialization serializer and several return Unit. Index 0 forwards to a
 * static method, and any unlisted index creates a CoreDependency. Some branches first read a
 * companion or singleton instance before returning. Branches that use new build a fresh object on
 * every call, so callers that want one shared serializer must keep the first result themselves.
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
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

import ru.calvovel.android.auth.presentation.password.ComposableSingletons$PasswordTextFieldKt;
import ru.calvovel.android.checkout.core.data.PurchaseCompleteAnalyticsWorker;
import ru.calvovel.android.checkout.core.domain.model.PurchaseState;
import ru.calvovel.android.core.di.CoreDependency;
import ru.calvovel.android.core.di.CoreDependencyStorage;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.core.models.purchase.PurchaseItemDomain;
import ru.calvovel.android.core.navigator.ComposeScreen;
import ru.calvovel.android.network.foundation.models.homepage.HomepageResponsePayload;
import ru.calvovel.android.network.foundation.models.homepage.TabResponse;
import ru.calvovel.android.network.foundation.models.recommendations.GenreOptionDto;
import ru.calvovel.android.playerx.ui.player.compose.ComposableSingletons$PlayerLayoutKt;
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseErrorDomain;
import ru.calvovel.android.sequence.ui.sequence.ComposableSingletons$SequenceBooksScreenKt;
import ru.calvovel.android.webtoonupsell.presentation.compose.upselltypes.ComposableSingletons$WebtoonUpsellKt;

public final class SerializerLookupCallback implements Function0 {
    /**
     * Never changes after construction. Values 0 to 18 select a listed case; anything else,
     * including negatives, reaches the default branch.
     */
    public final int index;

    public SerializerLookupCallback(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch(this.index) {
            case 0:
                // Returns the result of the static h() unchanged.
                return SafeActivityEmbeddingComponentProvider.h();
            case 1:
                // Serializer for a Kotlin object. The serial name is the fully qualified string,
                // the value is the INSTANCE singleton and no annotations are attached, so decoding
                // always yields that same singleton.
                return new ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.ChapterReviews", SourceInternal.ChapterReviews.INSTANCE, new Annotation[0]);
            case 2: {
                HomepageResponsePayload.Companion companion = HomepageResponsePayload.Companion;
                // Element serializer is TabResponse's generated one, so the payload is a list of
                // tabs, written in JSON as an array of tab objects.
                return new ArrayListSerializer(TabResponse.Companion.serializer());
            }
            case 3:
                return Unit.INSTANCE;
            case 4: {
                PurchaseState.OrderProcessing.Checking.Companion companion = PurchaseState.OrderProcessing.Checking.Companion;
                // Returns PurchaseItemDomain's generated serializer rather than building one here.
                return PurchaseItemDomain.Companion.serializer();
            }
            case 5: {
                GenreOptionDto.Companion companion = GenreOptionDto.Companion;
                // List of longs; for example [3, 7, 42] becomes a JSON array of three numbers.
                return new ArrayListSerializer(LongSerializer.INSTANCE);
            }
            case 6:
                return Unit.INSTANCE;
            case 7: {
                PurchaseErrorDomain.Payment.Companion companion = PurchaseErrorDomain.Payment.Companion;
                // Sealed-class serializer keyed by the Payment class, obtained by reflection, with
                // zero subclasses, zero subclass serializers and zero annotations passed in.
                return new SealedClassSerializer("ru.calvovel.android.purchases.requestorder.domain.model.PurchaseErrorDomain.Payment", Reflection.getOrCreateKotlinClass(PurchaseErrorDomain.Payment.class), new KClass[0], new KSerializer[0], new Annotation[0]);
            }
            case 8:
                return Unit.INSTANCE;
            case 9:
                return Unit.INSTANCE;
            case 10:
                // Same object-serializer shape as case 1, for the None singleton, with its
                // qualified name as serial name.
                return new ObjectSerializer("ru.calvovel.android.checkout.core.data.PurchaseCompleteAnalyticsWorker.AnalyticAdditionalInfo.None", PurchaseCompleteAnalyticsWorker.AnalyticAdditionalInfo.None.INSTANCE, new Annotation[0]);
            case 11:
                return Unit.INSTANCE;
            case 12:
                return Unit.INSTANCE;
            case 13:
                return Unit.INSTANCE;
            case 14:
                // Returns the static emptyCallback value, not Unit.
                return ComposableSingletons$PlayerLayoutKt.emptyCallback();
            case 15: {
                ComposableSingletons$SequenceBooksScreenKt singletons = ComposableSingletons$SequenceBooksScreenKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 16: {
                ComposeScreen.RecommendationsSurveyScreen.Companion companion = ComposeScreen.RecommendationsSurveyScreen.Companion;
                // Returns SourceInternal's generated serializer.
                return SourceInternal.Companion.serializer();
            }
            case 17: {
                ComposableSingletons$WebtoonUpsellKt singletons = ComposableSingletons$WebtoonUpsellKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 18: {
                ComposableSingletons$PasswordTextFieldKt singletons = ComposableSingletons$PasswordTextFieldKt.INSTANCE;
                return Unit.INSTANCE;
            }
            default: {
                CoreDependencyStorage storage = CoreDependencyStorage.INSTANCE;
                // Every call builds a new CoreDependency, so two invocations give two distinct
                // instances.
                return new CoreDependency();
            }
        }
    }
}
