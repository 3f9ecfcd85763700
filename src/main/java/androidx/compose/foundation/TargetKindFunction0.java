/*
 * One Function0 stands in for fourteen small lambdas: kinds 0 to 12 each have a case and the
 * default covers any other kind. The kind decides both what invoke does and the type b is cast to,
 * so pairing a kind with the wrong target type fails with ClassCastException. Some kinds return a
 * computed value, such as an offset, a float, a DAO or an adapter. Others only trigger an action
 * and return Unit.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticsModifierNode;
import androidx.compose.material3.DisplayMode;
import androidx.compose.material3.ModalBottomSheetDialogWrapper;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import androidx.recyclerview.widget.RecyclerView;

import com.vk.id.internal.di.VKIDDepsProd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.koin.core.parameter.ParametersHolderKt;

import ru.calvovel.android.dravazo.presentation.DravaZoListViewModel;
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter;
import ru.calvovel.android.core.db.room.AppRoomDatabase_Impl;
import ru.calvovel.android.core.db.room.userlocalbook.UserLocalBookDao_Impl;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.core.models.analytic.SourceInternalHistory;
import ru.calvovel.android.core.models.domain.ListContentType;
import ru.calvovel.android.filters.presentation.adapters.dismiss.DismissFiltersDelegateAdapter;
import ru.calvovel.android.filters.presentation.adapters.divider.FilterDividerDelegateAdapter;
import ru.calvovel.android.filters.presentation.adapters.filterschip.FilterChipDelegateAdapter;
import ru.calvovel.android.filters.presentation.adapters.preselected.PreselectedFiltersChipAdapter;
import ru.calvovel.android.filters.presentation.adapters.switcher.FiltersSwitcherDelegateAdapter;
import ru.calvovel.android.filters.presentation.adapters.title.FiltersTitleDelegateAdapter;
import ru.calvovel.android.filters.presentation.allfilters.FiltersFragment;
import ru.calvovel.android.playerx.ui.player.compose.PlayerCallbacks;
import ru.calvovel.android.playerx.ui.player.compose.PlayerDriverModeViewKt;
import ru.calvovel.android.subscription.ui.LitresSubscriptionLandingFragment;
import ru.calvovel.android.ui.fragments.booklists.homepage.BooksListFragment;
import ru.calvovel.android.webtoon.core.WebtoonMsg;
import ru.calvovel.android.webtoon.presentation.viewmodel.WebtoonViewModel;

// Shared Function0 for several small lambdas; a selects which one runs on b.
public final class TargetKindFunction0 implements Function0 {
    /**
     * Fixed at construction. It is read on every invoke, so one instance always runs the same
     * case.
     */
    public final int a;
    public final Object b;

    /**
     * The argument order is target then kind, the reverse of the field order.
     */
    public TargetKindFunction0(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                // If B holds no coordinates yet, the result is Offset's Unspecified value rather
                // than a failure. Either way the offset is returned boxed.
                LayoutCoordinates layoutCoordinates = (LayoutCoordinates) ((MagnifierNode) this.b).B.getValue();
                return Offset.box_impl(layoutCoordinates != null ? LayoutCoordinatesKt.positionInRoot(layoutCoordinates) : Offset.Companion.getUnspecified_F1C5BW0());
            case 1:
                return ((LazyLayoutSemanticsModifierNode) this.b).p.getScrollOffset();
            // Kind 2 calls the callback in b with the Input display mode and returns Unit.
            case 2:
                ((Function1) this.b).invoke(DisplayMode.box_impl(DisplayMode.Companion.getInput_jFl_4v0()));
                return Unit.INSTANCE;
            case 3:
                ((ModalBottomSheetDialogWrapper) this.b).l.invoke();
                return Unit.INSTANCE;
            case 4:
                float f = PullToRefreshKt.a;
                // Thresholds the produced value: 1.2 or 1.0 gives 1.0, while 0.99 gives 0.3.
                return Float.valueOf(((FloatProducer) this.b).invoke() >= 1.0f ? 1.0f : 0.3f);
            case 5:
                // Each call builds a new DAO over the given database rather than reusing one.
                return new UserLocalBookDao_Impl((AppRoomDatabase_Impl) this.b);
            case 6:
                return VKIDDepsProd.a((VKIDDepsProd) this.b);
            case 7:
                // Pairs the DravaZoList source with the history passed in the view model's args.
                return new SourceInternalHistory(SourceInternal.DravaZoList.INSTANCE, ((DravaZoListViewModel) this.b).args.getSourceInternalHistory());
            case 8:
                FiltersFragment filtersFragment = (FiltersFragment) this.b;
                FiltersFragment.Companion companion = FiltersFragment.Companion;
                // Delegate adapters are added in this order. Five of them share the fragment's
                // view model and the divider takes none.
                RecyclerView.Adapter adapterBuild = new CompositeAdapter.Builder().add(new FiltersTitleDelegateAdapter(filtersFragment.getViewModel())).add(new FiltersSwitcherDelegateAdapter(filtersFragment.getViewModel())).add(new PreselectedFiltersChipAdapter(filtersFragment.getViewModel())).add(new FilterChipDelegateAdapter(filtersFragment.getViewModel())).add(new DismissFiltersDelegateAdapter(filtersFragment.getViewModel())).add(new FilterDividerDelegateAdapter()).build();
                // Stable ids are set before the adapter is returned, because RecyclerView rejects
                // this change once an adapter has registered observers.
                adapterBuild.setHasStableIds(true);
                return adapterBuild;
            case 9:
                return PlayerDriverModeViewKt.seekForward((PlayerCallbacks) this.b);
            case 10:
                ((Function0) this.b).invoke();
                return Unit.INSTANCE;
            case 11:
                return LitresSubscriptionLandingFragment.getSourceInternal((LitresSubscriptionLandingFragment) this.b);
            case 12:
                BooksListFragment booksListFragment = (BooksListFragment) this.b;
                BooksListFragment.Companion companion2 = BooksListFragment.Companion;
                // Bundles the initial list URL and the current content type, in that order, into
                // Koin parameters.
                return ParametersHolderKt.parametersOf(booksListFragment.getArtsListInitialUrl(), (ListContentType) booksListFragment.contentType.getValue());
            // Any kind not listed above sends the dismiss message for the auto-bookmark alert and
            // returns Unit.
            default:
                ((WebtoonViewModel) this.b).sendMsg(WebtoonMsg.DismissWebtoonAutoBookmarkAlertDialog.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
