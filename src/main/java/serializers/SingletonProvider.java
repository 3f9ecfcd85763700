/*
 * Another multi-purpose Function0 keyed by the kind code set at construction. Depending on the
 * case, invoke returns a serializer, a Boolean, a composite adapter, Unit or null, so each caller
 * must know which kind it built and cast the result to match. Serializer and adapter cases create
 * new objects on every call. Cases that read a static INSTANCE, Companion or $stable field before
 * returning make the JVM initialise that class first.
 */
package serializers;

import androidx.compose.runtime.ProvidableCompositionLocal;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.internal.StringSerializer;

import ru.calvovel.android.analytics.data.SendEventNetworkError;
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.ConfirmError;
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.core.models.auth.AuthDefaultState;
import ru.calvovel.android.design.compose.theme.LitresThemeKt;
import ru.calvovel.android.homepage.ui.HomepageFragment;
import ru.calvovel.android.homepage.ui.shimmer.adapter.ShimmerBannerAdapter;
import ru.calvovel.android.homepage.ui.shimmer.adapter.ShimmerBooklistAdapter;
import ru.calvovel.android.homepage.ui.shimmer.adapter.ShimmerStoriesAdapter;
import ru.calvovel.android.homepage.ui.shimmer.adapter.ShimmerTabsAdapter;
import ru.calvovel.android.reader.readernew.additional.lists.tabs.bookmarks.ComposableSingletons$ReaderBookmarksTabKt;
import ru.calvovel.android.reader.readernew.additional.settings.ui.ComposableSingletons$ReaderSettingsFullScreenKt;
import ru.calvovel.android.reader.readernew.ads.ComposableSingletons$FreePagesBadgeKt;
import ru.calvovel.android.reader.readernew.ui.components.selection.ComposableSingletons$SelectionLayerKt;
import ru.calvovel.android.reader.readernew.ui.components.tts.ComposableSingletons$ReaderListenButtonKt;
import ru.calvovel.android.shared.homepage.ui.holders.simpletaglist.SimpleTagListViewHolder;
import ru.calvovel.android.ui.fragments.author.AuthorFragmentViewModel;
import ru.calvovel.android.year.review.ui.ComposableSingletons$SplashYearReviewLayoutKt;

public final class SingletonProvider implements Function0 {
    public final int kind;

    public SingletonProvider(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The declared return type is Object, so a wrong kind code surfaces only as a
        // ClassCastException at the caller.
        switch (this.kind) {
            // Kinds 0, 2 and 4 each build an ObjectSerializer whose serial name is the object's
            // fully qualified class name, with its INSTANCE and an empty annotation array.
            case 0:
                return new ObjectSerializer("ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.ConfirmError.TerminalError.FoundationNetworkError", ConfirmError.TerminalError.FoundationNetworkError.INSTANCE, new Annotation[0]);
            case 1:
                return Unit.INSTANCE;
            case 2:
                return new ObjectSerializer("ru.calvovel.android.core.models.analytic.SourceInternal.Preorder", SourceInternal.Preorder.INSTANCE, new Annotation[0]);
            case 3:
                ComposableSingletons$ReaderListenButtonKt composableSingletons$ReaderListenButtonKt = ComposableSingletons$ReaderListenButtonKt.INSTANCE;
                return Unit.INSTANCE;
            case 4:
                return new ObjectSerializer("ru.calvovel.android.core.models.auth.AuthDefaultState.PasswordForgot", AuthDefaultState.PasswordForgot.INSTANCE, new Annotation[0]);
            case 5:
                // Reading localEinkStyle initialises LitresThemeKt; the value itself is ignored,
                // and the case always returns false.
                ProvidableCompositionLocal<Boolean> providableCompositionLocal = LitresThemeKt.localEinkStyle;
                return Boolean.FALSE;
            case 6:
                ComposableSingletons$ReaderSettingsFullScreenKt composableSingletons$ReaderSettingsFullScreenKt = ComposableSingletons$ReaderSettingsFullScreenKt.INSTANCE;
                return Unit.INSTANCE;
            case 7:
                // Reading the Companion initialises SendEventNetworkError before a serializer for
                // a list of strings is returned.
                SendEventNetworkError.Companion companion = SendEventNetworkError.Companion;
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 8:
                return Unit.INSTANCE;
            case 9:
                return Unit.INSTANCE;
            case 10:
                return Unit.INSTANCE;
            case 11:
                // Each call builds a fresh CompositeAdapter holding new banner, stories, booklist
                // and tabs shimmer adapters, passed to the builder in that order.
                HomepageFragment.Companion companion2 = HomepageFragment.Companion;
                return new CompositeAdapter.Builder().add(new ShimmerBannerAdapter()).add(new ShimmerStoriesAdapter()).add(new ShimmerBooklistAdapter()).add(new ShimmerTabsAdapter()).build();
            case 12:
                return Unit.INSTANCE;
            case 13:
                ComposableSingletons$ReaderBookmarksTabKt composableSingletons$ReaderBookmarksTabKt = ComposableSingletons$ReaderBookmarksTabKt.INSTANCE;
                return Unit.INSTANCE;
            case 14:
                ComposableSingletons$SelectionLayerKt composableSingletons$SelectionLayerKt = ComposableSingletons$SelectionLayerKt.INSTANCE;
                return Unit.INSTANCE;
            case 15:
                // This is the only case that returns null rather than an object; the $stable read
                // only initialises SimpleTagListViewHolder.
                int i = SimpleTagListViewHolder.$stable;
                return null;
            case 16:
                // The Companion read initialises AuthorFragmentViewModel, and the case then
                // returns Unit like the plain Unit cases.
                AuthorFragmentViewModel.Companion companion4 = AuthorFragmentViewModel.Companion;
                return Unit.INSTANCE;
            case 17:
                return Unit.INSTANCE;
            case 18:
                ComposableSingletons$SplashYearReviewLayoutKt composableSingletons$SplashYearReviewLayoutKt = ComposableSingletons$SplashYearReviewLayoutKt.INSTANCE;
                return Unit.INSTANCE;
            // Kind 19 and every unlisted code, negatives included, end here and return Unit after
            // the free-pages badge singletons class is initialised.
            default:
                ComposableSingletons$FreePagesBadgeKt composableSingletons$FreePagesBadgeKt = ComposableSingletons$FreePagesBadgeKt.INSTANCE;
                return Unit.INSTANCE;
        }
    }
}
