/*
 * Returns one of several preset values chosen by an integer id fixed at construction: a fixed
 * String, kotlinx.serialization serializers for object, enum and list types, an empty Bundle, a
 * boxed Float zero, a value taken from another holder, or Unit. The id is the only state, so
 * invoke may be called any number of times and in any order. Branches that use new build a fresh
 * serializer object on every call, so callers wanting a single instance must keep the first result
 * themselves.
 */
package app.compose;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.savedstate.SavedStateWriter;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.ObjectSerializer;

import ru.calvovel.android.auth.presentation.password.change.ui.ComposableSingletons$ChangePasswordNoMailLayoutKt;
import ru.calvovel.android.checkout.core.domain.model.CheckoutItem;
import ru.calvovel.android.checkout.core.presentation.purchase.order.PaymentItem;
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.usecase.HandleBillingResultUseCase;
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.OtpCheckErrorDomain;
import ru.calvovel.android.core.models.analytic.AnalyticArtType;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.core.models.purchase.PaymentMethodDomain;
import ru.calvovel.android.network.foundation.models.books.card.BookFileFoundation;
import ru.calvovel.android.network.foundation.models.books.card.BookFilesDataFoundation;
import ru.calvovel.android.network.foundation.models.common.PersonShortInfo;
import ru.calvovel.android.network.foundation.models.readreport.AggregateReadReportPdfWebtoonRequestDto;
import ru.calvovel.android.network.foundation.models.readreport.AggregateStatisticsPdfWebtoonRequestDto;
import ru.calvovel.android.network.foundation.models.release.ItemReleaseDate;
import ru.calvovel.android.network.foundation.models.release.ReleaseDatePayload;
import ru.calvovel.android.network.foundation.models.search.SeriesSearchResponse;
import ru.calvovel.android.playerx.ui.player.compose.ComposableSingletons$PlayerDriverModeViewKt;
import ru.calvovel.android.playerx.ui.player.compose.components.player.ComposableSingletons$PlayerControlsViewKt;
import ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes.ComposableSingletons$DownloadAllQuotesButtonKt;
import ru.calvovel.android.reader.readernew.ui.components.selection.SelectionLayerKt;
import ru.calvovel.android.subscription.congratulation.presentation.ComposableSingletons$PurchaseCongratulationLayoutKt;
import ru.calvovel.android.ui.fragments.booklists.compose.BooksListBodyKt;
import ru.calvovel.android.ui.fragments.booklists.compose.BooksListCallbacks;

/**
 * Shared zero-argument lambda; the id picks which lambda body runs.
 */
public final class DeferredValueFactory implements Function0 {
    /**
     * Chooses the branch in invoke; being final, one instance always yields the same kind of
     * value.
     */
    public final int $id;

    /**
     * Any int is accepted; ids outside 0 to 20, negatives included, fall to the default branch.
     */
    public DeferredValueFactory(int id) {
        this.$id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                // The caller receives this fixed String itself, not a value looked up under that
                // name.
                return "getPrivacyPolicyUrl";
            case 1:
                // Builds an object serializer whose serial name is the first argument and whose
                // decoded value is always the given INSTANCE; the empty annotation array attaches
                // no class annotations.
                return new ObjectSerializer("ru.calvovel.android.checkout.parts.payments.mobile.domain.model.OtpCheckErrorDomain.VerifyOtp.UnsuccessfulAuthorization", OtpCheckErrorDomain.VerifyOtp.UnsuccessfulAuthorization.INSTANCE, new Annotation[0]);
            case 2:
                return new ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.UpsellRead", SourceInternal.UpsellRead.INSTANCE, new Annotation[0]);
            case 3:
                return Unit.INSTANCE;
            case 4:
                CheckoutItem.Product.OneTime.Art.Book.Companion companion = CheckoutItem.Product.OneTime.Art.Book.Companion;
                // Builds an enum serializer over the constants in the order values() returns them,
                // under the given serial name; the companion read before it does not affect the
                // result.
                return EnumsKt.createSimpleEnumSerializer("ru.calvovel.android.core.models.analytic.AnalyticArtType", AnalyticArtType.values());
            case 5:
                AggregateStatisticsPdfWebtoonRequestDto.Companion companion2 = AggregateStatisticsPdfWebtoonRequestDto.Companion;
                // Wraps the element serializer so that an encoded array decodes into an ArrayList
                // of these DTOs; an empty array gives an empty list.
                return new ArrayListSerializer(AggregateReadReportPdfWebtoonRequestDto.Companion.serializer());
            case 6:
                // The source map is empty, so isEmpty is true and pairs ends up with length 0.
                Map map = MapsKt.emptyMap();
                Pair[] pairs;
                if (map.isEmpty()) {
                    pairs = new Pair[0];
                } else {
                    // Sized to the map so filling it needs no regrowth; each key is cast to String
                    // because bundleOf takes String keys.
                    ArrayList list = new ArrayList(map.size());
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        list.add(TuplesKt.to((String) entry.getKey(), entry.getValue()));
                    }
                    pairs = (Pair[]) list.toArray(new Pair[0]);
                }
                // Arrays.copyOf gives bundleOf its own array; with zero pairs the result is an
                // empty Bundle.
                Bundle bundleOf = BundleKt.bundleOf(Arrays.copyOf(pairs, pairs.length));
                // The writer wrapper is created over the same bundle, and the caller gets the
                // Bundle itself rather than the wrapper.
                SavedStateWriter.constructor_impl(bundleOf);
                return bundleOf;
            case 7:
                ReleaseDatePayload.Companion companion3 = ReleaseDatePayload.Companion;
                // Same list wrapping as case 5, here over the release-date item serializer.
                return new ArrayListSerializer(ItemReleaseDate.Companion.serializer());
            case 8:
                BookFilesDataFoundation.Companion companion4 = BookFilesDataFoundation.Companion;
                return new ArrayListSerializer(BookFileFoundation.Companion.serializer());
            case 9:
                SeriesSearchResponse.Companion companion5 = SeriesSearchResponse.Companion;
                return new ArrayListSerializer(PersonShortInfo.Companion.serializer());
            case 10:
                return Unit.INSTANCE;
            case 11:
                PaymentItem.Method.Rebill.Companion companion6 = PaymentItem.Method.Rebill.Companion;
                // Passes through the serializer from PaymentMethodDomain's companion instead of
                // constructing one here.
                return PaymentMethodDomain.Companion.serializer();
            case 12:
                return new ObjectSerializer("ru.calvovel.android.checkout.parts.payments.googleplay.domain.usecase.HandleBillingResultUseCase.BillingResponse.BillingError.Unknown", HandleBillingResultUseCase.BillingResponse.BillingError.Unknown.INSTANCE, new Annotation[0]);
            case 13:
                return Unit.INSTANCE;
            case 14:
                // Whatever the holder's accessor returns is handed back unchanged.
                return ComposableSingletons$PlayerDriverModeViewKt.emptyCallback2();
            case 15:
                return ComposableSingletons$PlayerControlsViewKt.getPlayerControlsLambda();
            case 16:
                // Reading INSTANCE initializes the holder class if it has not been initialized
                // yet; the value returned is still Unit.
                ComposableSingletons$DownloadAllQuotesButtonKt quotesSingletons = ComposableSingletons$DownloadAllQuotesButtonKt.INSTANCE;
                return Unit.INSTANCE;
            case 17:
                // The radius is read, but the result is a boxed Float of 0.0, not the radius.
                float cornerRadius = SelectionLayerKt.popupCornerRadius;
                return 0.0F;
            case 18:
                ComposableSingletons$PurchaseCongratulationLayoutKt congratulationSingletons = ComposableSingletons$PurchaseCongratulationLayoutKt.INSTANCE;
                return Unit.INSTANCE;
            case 19:
                return Unit.INSTANCE;
            case 20:
                // The callbacks object is read and then dropped; callers get Unit.
                BooksListCallbacks callbacks = BooksListBodyKt.defaultCallbacks;
                return Unit.INSTANCE;
            // Reached for id 21 and for every id outside 0 to 20.
            default:
                ComposableSingletons$ChangePasswordNoMailLayoutKt passwordSingletons = ComposableSingletons$ChangePasswordNoMailLayoutKt.INSTANCE;
                return Unit.INSTANCE;
        }
    }
}
