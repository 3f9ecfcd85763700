/*
 * Receives each ChaptersUIState from a flow and drives the fragment: loaded data goes to
 * showContent, loading to showLoading, and error to showError.
 */
package ru.calvovel.android.chapterlist.ui.chapter;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class ChaptersStateCollector<T> implements FlowCollector {
    public final PlayerXChaptersFragment fragment;

    public ChaptersStateCollector(PlayerXChaptersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object chaptersState, Continuation continuation) {
        // A value that is not a ChaptersUIState throws ClassCastException. A ChaptersUIState of
        // any other subtype reaches the last branch and throws NoWhenBranchMatchedException.
        ChaptersUIState chaptersState2 = (ChaptersUIState) chaptersState;
        if (chaptersState2 instanceof ChaptersUIState.LoadedDataState) {
            fragment.showContent(((ChaptersUIState.LoadedDataState) chaptersState2).getData());
        } else if (chaptersState2 instanceof ChaptersUIState.LoadingState) {
            fragment.showLoading();
        } else if (chaptersState2 instanceof ChaptersUIState.ErrorState) {
            fragment.showError();
        } else {
            throw new NoWhenBranchMatchedException();
        }
        // Returning Unit marks the emit as finished without suspending.
        return Unit.INSTANCE;
    }
}
