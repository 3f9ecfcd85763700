/*
 * Same dispatch as the other callbacks: invoke switches on the index given at construction. Index
 * 0 returns the static r() result, and several indexes build kotlinx.serialization serializers.
 * The remaining listed indexes return Unit. Any index outside 0 to 12 yields a list serializer for
 * editorial blocks.
 */
package androidx.window.embedding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumsKt;

import ru.calvovel.android.checkout.core.domain.model.CheckoutItem;
import ru.calvovel.android.core.models.analytic.AnalyticArtType;
import ru.calvovel.android.core.models.domain.AppliedPromocodeDomain;
import ru.calvovel.android.core.models.domain.LitresSubscriptionPlanDomain;
import ru.calvovel.android.customdebug.logs.presentation.DebugLogsScreenKt;
import ru.calvovel.android.features.coupons.ui.components.ComposableSingletons$RedeemedSubscriptionItemKt;
import ru.calvovel.android.network.foundation.models.books.card.LinkedArt;
import ru.calvovel.android.network.foundation.models.common.PersonShortInfo;
import ru.calvovel.android.network.foundation.models.editorial.description.json.BlockEditorialResponse;
import ru.calvovel.android.network.foundation.models.editorial.description.json.DescriptionJsonResponse;
import ru.calvovel.android.reader.readernew.additional.fontpicker.ui.components.ComposableSingletons$FontRowKt;
import ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes.ComposableSingletons$QuoteActionsPopupKt;
import ru.calvovel.android.user.devices.presentation.ComposableSingletons$UserDevicesScreenKt;

public final class SerializerProviderCallback implements Function0 {
    /**
     * Fixed at construction. Values 0 to 12 hit listed cases, and every other value goes to the
     * default.
     */
    public final int index;

    public SerializerProviderCallback(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch(this.index) {
            case 0:
                // Passes through whatever the static r() returns.
                return SafeActivityEmbeddingComponentProvider.r();
            case 1:
                return Unit.INSTANCE;
            case 2: {
                ComposableSingletons$FontRowKt singletons = ComposableSingletons$FontRowKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 3: {
                ComposableSingletons$RedeemedSubscriptionItemKt singletons = ComposableSingletons$RedeemedSubscriptionItemKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 4: {
                CheckoutItem.Product.OneTime.Art.WebtoonChapter.Companion companion = CheckoutItem.Product.OneTime.Art.WebtoonChapter.Companion;
                // Builds an enum serializer from the given serial name and
                // AnalyticArtType.values(). That array lists constants in declaration order, and
                // that order gives each constant its element index.
                return EnumsKt.createSimpleEnumSerializer("ru.calvovel.android.core.models.analytic.AnalyticArtType", AnalyticArtType.values());
            }
            case 5: {
                LitresSubscriptionPlanDomain.Companion companion = LitresSubscriptionPlanDomain.Companion;
                // Returns AppliedPromocodeDomain's generated serializer, unrelated to the
                // companion read just above.
                return AppliedPromocodeDomain.Companion.serializer();
            }
            case 6:
                return Unit.INSTANCE;
            case 7: {
                LinkedArt.Companion companion = LinkedArt.Companion;
                // List serializer whose elements use PersonShortInfo's generated serializer, for
                // example a JSON array of two person objects.
                return new ArrayListSerializer(PersonShortInfo.Companion.serializer());
            }
            case 8: {
                int stableIndex = DebugLogsScreenKt.stableIndex;
                return Unit.INSTANCE;
            }
            case 9: {
                ComposableSingletons$QuoteActionsPopupKt singletons = ComposableSingletons$QuoteActionsPopupKt.INSTANCE;
                return Unit.INSTANCE;
            }
            case 10:
                return Unit.INSTANCE;
            case 11:
                return Unit.INSTANCE;
            case 12: {
                ComposableSingletons$UserDevicesScreenKt singletons = ComposableSingletons$UserDevicesScreenKt.INSTANCE;
                return Unit.INSTANCE;
            }
            default: {
                DescriptionJsonResponse.Companion companion = DescriptionJsonResponse.Companion;
                // Reached for 13 and above or any negative index. Each call builds a new list
                // serializer over BlockEditorialResponse elements.
                return new ArrayListSerializer(BlockEditorialResponse.Companion.serializer());
            }
        }
    }
}
