/*
 * Wraps one call of the stories screen layout so that it can be run again. It stores the items,
 * the pager state, the view data, the three State objects for current page, settled page and
 * dragging, the callbacks and the changed flags of that call. invoke calls storiesScreenLayout
 * again with those stored arguments and the composer it is given at that moment, then returns
 * Unit.
 */
package ru.calvovel.android.stories.ui.compose;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

import ru.calvovel.android.core.models.stories.StoriesViewData;
import ru.calvovel.android.design.compose.components.DraggableContainerCallbacks;

public final class StoriesScreenLambda implements Function2 {
    public final ImmutableList items;
    public final PagerState pagerState;
    public final StoriesViewData storiesViewData;
    public final State currentPageState;
    public final State settledPageState;
    public final State isDraggedState;
    public final DraggableContainerCallbacks callbacks;
    public final int changedFlags;

    public StoriesScreenLambda(ImmutableList items, PagerState pagerState, StoriesViewData storiesViewData, State currentPageState, State settledPageState, State isDraggedState, DraggableContainerCallbacks callbacks, int changedFlags) {
        this.items = items;
        this.pagerState = pagerState;
        this.storiesViewData = storiesViewData;
        this.currentPageState = currentPageState;
        this.settledPageState = settledPageState;
        this.isDraggedState = isDraggedState;
        this.callbacks = callbacks;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // OR-ing with 1 sets the lowest bit of the stored flags before they go through
        // updateChangedFlags. For example, stored flags of 4 are passed in as 5.
        StoriesScreenKt.storiesScreenLayout(this.items, this.pagerState, this.storiesViewData, this.currentPageState, this.settledPageState, this.isDraggedState, this.callbacks, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
