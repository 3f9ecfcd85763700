/*
 * When invoked, supplies a CompositeAdapter holding one ChapterAdapter. Its two callbacks are
 * built from the fragment's view model and the names of that view model's onChapterClick and
 * onActionClick methods, each taking a Chapter.
 */
package ru.calvovel.android.chapterlist.ui.chapter;

import kotlin.jvm.functions.Function0;

import ru.calvovel.android.chapterlist.ui.chapter.items.ChapterAdapter;
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter;

public final class CompositeAdapterFactory implements Function0 {
    public final PlayerXChaptersFragment fragment;

    public CompositeAdapterFactory(PlayerXChaptersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        PlayerXChaptersFragment.Companion companion = PlayerXChaptersFragment.Companion;
        // getViewModel is called on every invoke, and each invoke builds a new adapter rather than
        // returning a stored one.
        return new CompositeAdapter.Builder()
                .add(new ChapterAdapter(new PlayerXChaptersFragmentCompositeAdapterClosure2x1(1, fragment.getViewModel(), ChaptersFragmentViewModel.class, "onChapterClick", "onChapterClick(Lru/calvovel/android/chapterlist/domain/models/Chapter;)V", 0), new PlayerXChaptersFragmentCompositeAdapterClosure2x2(1, fragment.getViewModel(), ChaptersFragmentViewModel.class, "onActionClick", "onActionClick(Lru/calvovel/android/chapterlist/domain/models/Chapter;)V", 0))).build();
    }
}
