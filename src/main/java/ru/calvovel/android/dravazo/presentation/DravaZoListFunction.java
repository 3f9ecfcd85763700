/*
 * A Function0 that runs one of six actions, chosen by the kind fixed at construction, against a
 * single captured object. Each kind casts captured to a different type, so a kind paired with the
 * wrong object throws ClassCastException when invoke is called, not when the function is built.
 */
package ru.calvovel.android.dravazo.presentation;

import androidx.compose.material.internal.PopupLayout;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.IntRect;
import androidx.compose.ui.unit.IntSize;

import com.vk.id.internal.di.VKIDDepsProd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter;
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain;
import ru.calvovel.search.presentation.viewholders.suggest.NoveltyDoorAdapter;
import ru.calvovel.search.presentation.viewholders.suggest.SearchSuggestAdapter;
import ru.calvovel.search.presentation.viewholders.suggest.SearchSuggestHistoryAdapter;
import ru.calvovel.search.presentation.viewholders.suggest.SearchSuggestPopularAdapter;
import ru.calvovel.search.ui.FilterableSearchFragment;

public final class DravaZoListFunction implements Function0 {
    /**
     * Selects the branch in invoke. Values 0 to 4 have their own cases, and every other value,
     * including negatives, falls to the default branch.
     */
    public final int kind;
    public final Object captured;

    public DravaZoListFunction(Object obj, int kind) {
        this.kind = kind;
        this.captured = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                DravaZoListViewModel dravaZoListViewModel = (DravaZoListViewModel) this.captured;
                // The router goes back before the book is opened, so the book screen is opened
                // after the back step.
                dravaZoListViewModel.router.back();
                DetailedBookDomain detailedBookDomain = dravaZoListViewModel.book;
                // With no book loaded, the action only goes back.
                if (detailedBookDomain != null) {
                    dravaZoListViewModel.appNavigator.openBook(detailedBookDomain);
                }
                return Unit.INSTANCE;
            case 1:
                ((MutableState) this.captured).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                // Wraps the captured string as the single value in a Koin parameters holder.
                return ParametersHolderKt.parametersOf((String) this.captured);
            case 3:
                FilterableSearchFragment.Companion companion = FilterableSearchFragment.Companion;
                FilterableSearchFragment filterableSearchFragment = (FilterableSearchFragment) this.captured;
                // The four adapters are added in this order and share the fragment's suggest
                // listener, which is fetched once for each adapter.
                return new CompositeAdapter.Builder().add(new NoveltyDoorAdapter(filterableSearchFragment.getSuggestListener())).add(new SearchSuggestHistoryAdapter(filterableSearchFragment.getSuggestListener())).add(new SearchSuggestAdapter(filterableSearchFragment.getSuggestListener())).add(new SearchSuggestPopularAdapter(filterableSearchFragment.getSuggestListener())).build();
            case 4:
                PopupLayout popupLayout = (PopupLayout) this.captured;
                // Returns true only when both values, read as IntRect and IntSize, are non-null.
                return Boolean.valueOf(((IntRect) popupLayout.o.getValue()) != null && ((IntSize) popupLayout.p.getValue()) != null);
            default:
                return VKIDDepsProd.u((VKIDDepsProd) this.captured);
        }
    }
}
