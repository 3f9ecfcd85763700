/*
 * Holds every argument of one EmptyFollowLayout call so the two-argument invoke can repeat that
 * call with whatever Composer it is given. The fields are set once in the constructor and read
 * only by invoke.
 */
package ru.calvovel.android.follows.ui.layout;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FollowLayoutNewLambda implements Function2 {
    public final androidx.compose.foundation.layout.ColumnScope columnScope;
    public final ru.calvovel.android.follows.ui.model.FollowData data;
    public final ru.calvovel.android.follows.ui.screens.FollowCallbacks callbacks;
    public final boolean menuVisible;
    public final androidx.compose.foundation.lazy.LazyListState listState;
    public final int extraFlags;
    /**
     * Passed as the last argument after being ORed with 1 and run through updateChangedFlags,
     * while extraFlags is passed on untouched.
     */
    public final int changedFlags;

    public FollowLayoutNewLambda(androidx.compose.foundation.layout.ColumnScope columnScope, 
                                 ru.calvovel.android.follows.ui.model.FollowData data, 
                                 ru.calvovel.android.follows.ui.screens.FollowCallbacks callbacks, 
                                 boolean menuVisible, 
                                 androidx.compose.foundation.lazy.LazyListState listState, 
                                 int extraFlags, int changedFlags) {
        this.columnScope = columnScope;
        this.data = data;
        this.callbacks = callbacks;
        this.menuVisible = menuVisible;
        this.listState = listState;
        this.extraFlags = extraFlags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg0;
        ((Integer) arg1).intValue();
        // Setting bit 0 marks the call as forced, the same bit FollowsScreenContent hands to
        // shouldExecute; for example changedFlags 6 becomes 7, and 7 stays 7.
        int flags = changedFlags | 1;
        FollowLayoutNewKt.EmptyFollowLayout(columnScope, data, callbacks, 
                menuVisible, listState, extraFlags, composer, 
                RecomposeScopeImplKt.updateChangedFlags(flags));
        return Unit.INSTANCE;
    }
}
