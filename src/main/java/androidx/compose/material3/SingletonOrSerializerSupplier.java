/*
 * A zero-argument supplier whose result depends only on the id fixed at construction. Some ids
 * return a shared object or a kotlinx.serialization serializer, and the rest simply return Unit.
 * Ids 3 and 6 build simple enum serializers from an enum's values() with a string serial name, and
 * id 5 builds an ObjectSerializer for SourceInternal.EmptySearch. Id 0 returns
 * DefaultWideNavigationRailOverride.INSTANCE, id 2 defers to
 * SafeActivityEmbeddingComponentProvider.b(), and ids outside 0 to 11 return the ArtCurrency
 * serializer. Ids 1, 4, 7, 8, 9, 10 and 11 yield Unit.
 */
package androidx.compose.material3;

import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.ObjectSerializer;

import ru.calvovel.android.core.models.ArtListUrlData;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.core.models.book.RequestingBookType;
import ru.calvovel.android.core.models.purchase.PaymentMethodDomain;
import ru.calvovel.android.core.models.purchase.PaymentSystemDomain;
import ru.calvovel.android.features.brivito.ui.ComposableSingletons$BriviToLayoutsKt;
import ru.calvovel.android.network.foundation.models.common.ArtCurrency;
import ru.calvovel.android.network.foundation.models.common.ArtPrices;
import ru.calvovel.android.reader.readernew.additional.settings.ui.ComposableSingletons$ReaderSettingsCompactScreenKt;
import ru.calvovel.android.reader.readernew.ui.components.controls.ComposableSingletons$ReaderTopBarKt;

public final class SingletonOrSerializerSupplier implements Function0 {
    public final /* synthetic */ int $r8$classId;

    /**
     * The id is the only state and nothing else is captured, so two instances with the same id
     * return results from the same branch.
     */
    public /* synthetic */ SingletonOrSerializerSupplier(int i) {
        this.$r8$classId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                float f = WideNavigationRailKt.a;
                return DefaultWideNavigationRailOverride.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return SafeActivityEmbeddingComponentProvider.b();
            case 3:
                ArtListUrlData.SequenceArtsUrl.Companion sequenceArtsUrlCompanion = ArtListUrlData.SequenceArtsUrl.Companion;
                // The string becomes the serial name of the enum descriptor, and the values array
                // fixes which entries can be encoded and decoded.
                return EnumsKt.createSimpleEnumSerializer("ru.calvovel.android.core.models.book.RequestingBookType", RequestingBookType.values());
            case 4:
                ComposableSingletons$ReaderTopBarKt composableSingletons$ReaderTopBarKt = ComposableSingletons$ReaderTopBarKt.INSTANCE;
                return Unit.INSTANCE;
            case 5:
                // A new ObjectSerializer is built on every call with this id. Decoding through it
                // yields the single EmptySearch instance, and the empty Annotation array attaches
                // no class annotations to its descriptor.
                return new ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.EmptySearch", SourceInternal.EmptySearch.INSTANCE, new Annotation[0]);
            case 6:
                PaymentMethodDomain.Rebill.Companion rebillCompanion = PaymentMethodDomain.Rebill.Companion;
                // Both the serial name and the entries passed here come from PaymentSystemDomain.
                return EnumsKt.createSimpleEnumSerializer("ru.calvovel.android.core.models.purchase.PaymentSystemDomain", PaymentSystemDomain.values());
            case 7:
                return Unit.INSTANCE;
            case 8:
                ComposableSingletons$ReaderSettingsCompactScreenKt composableSingletons$ReaderSettingsCompactScreenKt = ComposableSingletons$ReaderSettingsCompactScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 9:
                return Unit.INSTANCE;
            case 10:
                ComposableSingletons$BriviToLayoutsKt composableSingletons$BriviToLayoutsKt = ComposableSingletons$BriviToLayoutsKt.INSTANCE;
                return Unit.INSTANCE;
            case 11:
                return Unit.INSTANCE;
            // Every id above 11, and any negative id, ends here and returns the serializer from
            // ArtCurrency's companion.
            default:
                ArtPrices.Companion companion = ArtPrices.Companion;
                return ArtCurrency.Companion.serializer();
        }
    }
}
