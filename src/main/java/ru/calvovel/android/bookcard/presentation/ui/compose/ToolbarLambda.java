/*
 * Replays one of two toolbars from a captured title and back callback: flag 0 calls
 * ArtChaptersTopAppBar and flag 1 calls FollowToolbar. The flag is fixed by which constructor
 * runs, and the two constructors differ only in parameter order. Swapping the title and callback
 * arguments at a call site therefore picks the other toolbar.
 */
package ru.calvovel.android.bookcard.presentation.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.follows.ui.components.FollowToolbarKt;
import ru.calvovel.android.foundation.booklist.domain.model.ArtsOrderDomain;

public final class ToolbarLambda implements Function2 {
    // Selects which toolbar composable is invoked; set by the constructor used.
    public final int flag;
    public final String title;
    public final Function0 onNavigationBackClicked;
    public final int changedFlags;

    /**
     * Title-first constructor; sets flag 0 for the art chapters app bar.
     */
    public ToolbarLambda(String title, Function0 onNavigationBackClicked, int changedFlags) {
        this.flag = 0;
        this.title = title;
        this.onNavigationBackClicked = onNavigationBackClicked;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int flag = this.flag;
        int changedFlags = this.changedFlags;
        String title = this.title;
        Function0 onNavigationBackClicked = this.onNavigationBackClicked;
        // Cast before the switch, so both branches share one Composer and fail the same way on a
        // wrong argument type.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (flag) {
            case 0:
                List<ArtsOrderDomain> list = ArtChaptersScreenKt.getSortingOrders();
                ArtChaptersScreenKt.ArtChaptersTopAppBar(title, onNavigationBackClicked, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            // Only flag 1 reaches here through the shown constructors. FollowToolbar takes the
            // callback before the title.
            default:
                FollowToolbarKt.FollowToolbar(onNavigationBackClicked, title, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Callback-first constructor; sets flag 1 for FollowToolbar.
     */
    public ToolbarLambda(Function0 onNavigationBackClicked, String title, int changedFlags) {
        this.flag = 1;
        this.onNavigationBackClicked = onNavigationBackClicked;
        this.title = title;
        this.changedFlags = changedFlags;
    }
}
