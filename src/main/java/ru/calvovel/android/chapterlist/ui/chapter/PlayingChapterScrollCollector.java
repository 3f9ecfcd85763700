/*
 * Takes each chapter index emitted by a flow and asks the fragment to scroll to that playing
 * chapter.
 */
package ru.calvovel.android.chapterlist.ui.chapter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class PlayingChapterScrollCollector<T> implements FlowCollector {
    public final PlayerXChaptersFragment fragment;

    public PlayingChapterScrollCollector(PlayerXChaptersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Accepts any Number; intValue narrows a long and drops the fraction of a double.
        int chapterIndex = ((Number) value).intValue();
        fragment.scrollToPlayingChapter(chapterIndex);
        return Unit.INSTANCE;
    }
}
