package androidx.compose.material3;

import androidx.navigationevent.compose.b_2;
import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.ObjectSerializer;

import org.koin.compose.ComposeContextWrapper;
import org.koin.compose.KoinApplicationKt;
import org.koin.core.scope.Scope;

import ru.calvovel.android.checkout.parts.payments.webview.domain.model.WebViewPaymentFailure;
import ru.calvovel.android.core.models.ArtListUrlData;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.core.models.domain.FilterQuery;
import ru.calvovel.android.core.models.purchase.PaymentMethodDomain;
import ru.calvovel.android.core.models.purchase.PaymentStrategyDomain;
import ru.calvovel.android.network.foundation.models.art.ArtCoverInfo;
import ru.calvovel.android.network.foundation.models.collection.CollectionItemResponse;
import ru.calvovel.android.network.foundation.models.common.GenreListResponse;
import ru.calvovel.android.playerx.ui.player.compose.ComposableSingletons$PlayerLayoutKt;
import ru.calvovel.android.reader.readernew.additional.settings.ui.ComposableSingletons$ReaderSettingsCompactScreenKt;
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.ComposableSingletons$OpenFullSettingsLinkKt;
import ru.calvovel.android.reader.readernew.ui.components.reference.ComposableSingletons$ReferenceControlsKt;

/**
 * A Function0 whose body is picked by the integer id fixed at construction; each id builds or
 * looks up one fixed value, and any id above 16 takes the default branch.
 */
public final class FloatOneOrSerializerSupplier implements Function0 {
    public final int a;

    public FloatOneOrSerializerSupplier(int id) {
        a = id;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The id never changes after construction, so one instance always returns the same kind of
        // value; ids 9, 10, 11, 13 and 14 only return Unit.
        switch(a) {
            case 0:
                // reading the singletons and companions initializes their owning classes
                DefaultSingleRowTopAppBarOverride override = DefaultSingleRowTopAppBarOverride.INSTANCE;
                // Returns the boxed float 1.0 after the singleton read above; the local itself is
                // never used.
                return 1.0F;
            case 1:
                return SafeActivityEmbeddingComponentProvider.u();
            case 2:
                // The companion read only initializes its class; the returned list serializer
                // wraps the FilterQuery serializer.
                ArtListUrlData.TagArtsUrl.Companion tagArtsCompanion = ArtListUrlData.TagArtsUrl.Companion;
                return new ArrayListSerializer(FilterQuery.Companion.serializer());
            case 3:
                // The Koin scope is read when this runs, not when the instance is built, so each
                // call wraps whatever scope is current then.
                Scope scope = KoinApplicationKt.a();
                b_2 contextLambda = new b_2(3);
                return new ComposeContextWrapper(scope, contextLambda);
            case 4:
                // The serial name string must match the one used when the data was written, or
                // decoding Goal will fail.
                return new ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.Goal", SourceInternal.Goal.INSTANCE, new Annotation[0]);
            case 5:
                // Only the class initialization matters here; the caller gets Unit.
                ComposableSingletons$ReferenceControlsKt referenceControlsSingletons = ComposableSingletons$ReferenceControlsKt.INSTANCE;
                return Unit.INSTANCE;
            case 6:
                WebViewPaymentFailure.Companion failureCompanion = WebViewPaymentFailure.Companion;
                // The subclass array and the serializer array are matched by index, so both must
                // list the same six subclasses in the same order.
                KClass baseClass = Reflection.getOrCreateKotlinClass(WebViewPaymentFailure.class);
                KClass[] subclasses = {Reflection.getOrCreateKotlinClass(WebViewPaymentFailure.BackendFailure.class), Reflection.getOrCreateKotlinClass(WebViewPaymentFailure.InvalidRedirect.class), Reflection.getOrCreateKotlinClass(WebViewPaymentFailure.NoConnection.class), Reflection.getOrCreateKotlinClass(WebViewPaymentFailure.Unknown.class), Reflection.getOrCreateKotlinClass(WebViewPaymentFailure.UnsupportedPaymentSystem.class), Reflection.getOrCreateKotlinClass(WebViewPaymentFailure.WebViewLoadingFailure.class)};
                // Object subclasses get ObjectSerializer with their own serial names;
                // BackendFailure and WebViewLoadingFailure use their generated serializers.
                KSerializer[] serializers = {WebViewPaymentFailure.BackendFailure.$serializer.INSTANCE, new ObjectSerializer("ru.calvovel.android.checkout.parts.payments.webview.domain.model.WebViewPaymentFailure.InvalidRedirect", WebViewPaymentFailure.InvalidRedirect.INSTANCE, new Annotation[0]), new ObjectSerializer("ru.calvovel.android.checkout.parts.payments.webview.domain.model.WebViewPaymentFailure.NoConnection", WebViewPaymentFailure.NoConnection.INSTANCE, new Annotation[0]), new ObjectSerializer("ru.calvovel.android.checkout.parts.payments.webview.domain.model.WebViewPaymentFailure.Unknown", WebViewPaymentFailure.Unknown.INSTANCE, new Annotation[0]), new ObjectSerializer("ru.calvovel.android.checkout.parts.payments.webview.domain.model.WebViewPaymentFailure.UnsupportedPaymentSystem", WebViewPaymentFailure.UnsupportedPaymentSystem.INSTANCE, new Annotation[0]), WebViewPaymentFailure.WebViewLoadingFailure.$serializer.INSTANCE};
                // Adding a subclass to WebViewPaymentFailure needs a matching entry in both
                // arrays, or it cannot be serialized polymorphically.
                return new SealedClassSerializer("ru.calvovel.android.checkout.parts.payments.webview.domain.model.WebViewPaymentFailure", baseClass, subclasses, serializers, new Annotation[0]);
            case 7:
                PaymentMethodDomain.Web.Companion webCompanion = PaymentMethodDomain.Web.Companion;
                // The companion read only triggers class initialization; the enum serializer is
                // built from PaymentStrategyDomain.values() in declaration order.
                return EnumsKt.createSimpleEnumSerializer("ru.calvovel.android.core.models.purchase.PaymentStrategyDomain", PaymentStrategyDomain.values());
            case 8:
                ComposableSingletons$ReaderSettingsCompactScreenKt readerSettingsSingletons = ComposableSingletons$ReaderSettingsCompactScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 9:
                return Unit.INSTANCE;
            case 10:
                return Unit.INSTANCE;
            case 11:
                return Unit.INSTANCE;
            case 12:
                // Returns the shared composable lambda held by the player layout singletons
                // instead of making a new one.
                return ComposableSingletons$PlayerLayoutKt.getLambda1();
            case 13:
                return Unit.INSTANCE;
            case 14:
                return Unit.INSTANCE;
            case 15:
                ComposableSingletons$OpenFullSettingsLinkKt openFullSettingsLinkSingletons = ComposableSingletons$OpenFullSettingsLinkKt.INSTANCE;
                return Unit.INSTANCE;
            case 16:
                CollectionItemResponse.Companion collectionCompanion = CollectionItemResponse.Companion;
                // Ids 16 and the default build the same ArtCoverInfo list serializer and differ
                // only in which companion they initialize first.
                return new ArrayListSerializer(ArtCoverInfo.Companion.serializer());
            default:
                GenreListResponse.Companion genreListCompanion = GenreListResponse.Companion;
                return new ArrayListSerializer(ArtCoverInfo.Companion.serializer());
        }
    }
}
