package ru.calvovel.android.follows.ui.layout;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for PersonsBlockContainer; the constructor takes the changed flags first, and the
 * call site passes them last.
 */
public final class FollowLayoutListLambda implements Function2 {
    public final ru.calvovel.android.follows.ui.model.FollowData data;
    public final ru.calvovel.android.follows.ui.screens.FollowCallbacks callbacks;
    public final boolean enabled;
    public final androidx.compose.foundation.lazy.LazyListState listState;
    public final int changedFlags;

    public FollowLayoutListLambda(int changedFlags, 
                                  androidx.compose.foundation.lazy.LazyListState listState, 
                                  ru.calvovel.android.follows.ui.model.FollowData data, 
                                  ru.calvovel.android.follows.ui.screens.FollowCallbacks callbacks, 
                                  boolean enabled) {
        this.data = data;
        this.callbacks = callbacks;
        this.enabled = enabled;
        this.listState = listState;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg0;
        ((Integer) arg1).intValue();
        // Bit 0 forces the restarted scope to recompose instead of reusing its previous output.
        int flags = changedFlags | 1;
        // The flags go last here because PersonsBlockContainer takes them after its own parameters
        // and the composer.
        FollowLayoutNewKt.PersonsBlockContainer(data, callbacks, enabled, listState, 
                composer, RecomposeScopeImplKt.updateChangedFlags(flags));
        return Unit.INSTANCE;
    }
}
