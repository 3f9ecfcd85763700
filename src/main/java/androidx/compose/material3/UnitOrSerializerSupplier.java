package androidx.compose.material3;

import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.ObjectSerializer;

import ru.calvovel.android.checkout.core.domain.model.PurchaseState;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.core.models.purchase.OneClickLoaderArgs;
import ru.calvovel.android.core.models.purchase.PayByClickState;
import ru.calvovel.android.customdebug.di.AttrModuleKt;
import ru.calvovel.android.customdebug.di.ColorModuleKt;
import ru.calvovel.android.customdebug.di.RepositoryKt;
import ru.calvovel.android.customdebug.di.UseCaseKt;
import ru.calvovel.android.features.coupons.ui.layouts.ComposableSingletons$CouponRedeemedLayoutKt;
import ru.calvovel.android.network.foundation.models.common.ArtListResponse;
import ru.calvovel.android.network.foundation.models.common.PersonShortInfo;
import ru.calvovel.android.network.foundation.models.recommendations.GenreOptionDto;
import ru.calvovel.android.network.foundation.models.recommendations.SurveyGenreGroupDto;
import ru.calvovel.android.playerx.ui.player.compose.ComposableSingletons$PlayerLayoutKt;
import ru.calvovel.android.playerx.ui.player.compose.theme.RoundButtonWrapperKt;
import ru.calvovel.android.purchases.requestorder.domain.model.PurchasePaymentDomain;
import ru.calvovel.android.purchases.requestorder.domain.model.PurchasePaymentErrorDomain;
import ru.calvovel.android.ui.fragments.booklists.compose.BooksListLayoutKt;
import ru.calvovel.android.user.mybooks.presentation.view.ComposableSingletons$FollowReviewBlockKt;

// Shared supplier for several no-argument lambdas, selected by a.
public final class UnitOrSerializerSupplier implements Function0 {
    /**
     * Selects which value to produce; it is fixed per instance, so each instance always returns
     * the same kind of value.
     */
    public final int a;

    public UnitOrSerializerSupplier(int kind) {
        this.a = kind;
    }

    @Override
    public final Object invoke() {
        // Selectors 0, 1, 10, 15 and any value above 16 only return Unit; 6, 11 and 13 do the same
        // after touching a class to initialize it.
        switch (this.a) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return SafeActivityEmbeddingComponentProvider.G();
            case 3:
                // The serial name string must match the one the serializer was registered under,
                // or decoding of this object will not line up.
                return new ObjectSerializer<>("ru.calvovel.android.core.models.analytic.SourceInternal.DraftCard",
                        SourceInternal.DraftCard.INSTANCE, new Annotation[0]);
            case 4:
                return RoundButtonWrapperKt.defaultButtonContent();
            case 5:
                // The companion is read only for initialization; the returned serializer is for
                // PayByClickState, not for the purchasing state.
                PurchaseState.OrderProcessing.Purchasing.Companion purchasingCompanion = PurchaseState.OrderProcessing.Purchasing.Companion;
                // The enum serializer is built from values(), so adding or reordering constants
                // changes what it accepts.
                return EnumsKt.createSimpleEnumSerializer("ru.calvovel.android.core.models.purchase.PayByClickState",
                        PayByClickState.values());
            case 6:
                ComposableSingletons$FollowReviewBlockKt followReviewSingletons = ComposableSingletons$FollowReviewBlockKt.INSTANCE;
                return Unit.INSTANCE;
            case 7:
                OneClickLoaderArgs.Companion companion = OneClickLoaderArgs.Companion;
                return SourceInternal.Companion.serializer();
            case 8:
                SurveyGenreGroupDto.Companion surveyCompanion = SurveyGenreGroupDto.Companion;
                // Each call builds a new list serializer; instances are not cached here.
                return new ArrayListSerializer<>(GenreOptionDto.Companion.serializer());
            case 9:
                PurchasePaymentDomain.Companion paymentCompanion = PurchasePaymentDomain.Companion;
                return EnumsKt.createSimpleEnumSerializer("ru.calvovel.android.purchases.requestorder.domain.model.PurchasePaymentErrorDomain",
                        PurchasePaymentErrorDomain.values());
            case 10:
                return Unit.INSTANCE;
            case 11:
                ComposableSingletons$CouponRedeemedLayoutKt couponSingletons = ComposableSingletons$CouponRedeemedLayoutKt.INSTANCE;
                return Unit.INSTANCE;
            case 12:
                return ComposableSingletons$PlayerLayoutKt.getDefaultContentLambda();
            case 13:
                // reads the constant only so its file class gets initialized
                int ignored = BooksListLayoutKt.columnCount;
                return Unit.INSTANCE;
            case 14:
                // The four modules are returned in this fixed order; the list is rebuilt on every
                // call.
                return CollectionsKt.listOf(new org.koin.core.module.Module[]{ColorModuleKt.getColorModule(),
                        RepositoryKt.getDesignSystemRepository(), UseCaseKt.getDesignSystemUseCase(),
                        AttrModuleKt.getAttrModule()});
            case 15:
                return Unit.INSTANCE;
            case 16:
                ArtListResponse.Companion artListCompanion = ArtListResponse.Companion;
                return new ArrayListSerializer<>(PersonShortInfo.Companion.serializer());
            default:
                return Unit.INSTANCE;
        }
    }
}
