/*
 * Packs two unrelated deferred actions into one Function0 chosen by label, with three untyped
 * slots that each branch casts by position. One branch fills a book-finder quiz view model from a
 * quiz block and home tab. The other builds a new BooksListFoundationViewModelFactory.
 */
package ru.calvovel.android.shared.homepage.ui.holders.bookfinder.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.koin.androidx.scope.ScopeFragment;
import org.koin.core.scope.Scope;

import ru.calvovel.android.core.models.ArtListUrlData;
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockBookFinderQuiz;
import ru.calvovel.android.shared.homepage.domain.models.HomeTab;
import ru.calvovel.android.shared.homepage.ui.holders.bookfinder.BookFinderQuizViewHolderViewModel;
import ru.calvovel.android.shared.homepage.ui.list.base.BlockViewModel;
import ru.calvovel.android.ui.fragments.booklists.BooksListFoundationViewModelFactory;

public final class BookFinderQuizSetup implements Function0 {
    public final int label;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;

    public BookFinderQuizSetup(Object arg0, Object arg1, Object arg2, int label) {
        this.label = label;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    // label 0 marks the quiz block as loaded; any other label builds a book list view-model factory
    @Override
    public final Object invoke() {
        switch (this.label) {
            case 0:
                // For label 0, arg0 must be a BookFinderQuizViewHolderViewModel, arg1 a
                // ContentBlockBookFinderQuiz and arg2 a HomeTab. A mismatch throws
                // ClassCastException only when invoke runs, not at construction.
                BlockViewModel this$0 = (BookFinderQuizViewHolderViewModel) this.arg0;
                ContentBlockBookFinderQuiz block = (ContentBlockBookFinderQuiz) this.arg1;
                HomeTab tab = (HomeTab) this.arg2;
                // Loaded is set true and the analytics-sent flag reset to false before the block
                // data is stored. The visible flag, the quiz block and the tab's source, title and
                // name are then applied in a single setVisibilityAndContentBlockData call.
                this$0.setIsDataLoaded(true);
                this$0.setIsAnalyticsWasSent(false);
                this$0.setVisibilityAndContentBlockData(true, block, tab.getSourceInternal(), tab.getTitle(), tab.getName());
                return Unit.INSTANCE;
            default:
                // For every other label, the slots must be ArtListUrlData, Scope and ScopeFragment
                // in that order. Each invocation returns a new factory; nothing is cached between
                // calls.
                ArtListUrlData artListUrlData = (ArtListUrlData) this.arg0;
                Scope scope = (Scope) this.arg1;
                ScopeFragment fragment = (ScopeFragment) this.arg2;
                return new BooksListFoundationViewModelFactory(artListUrlData, scope, fragment);
        }
    }
}
