/*
 * Holds the arguments for one of two composable calls and replays that call when Compose invokes
 * it with a Composer, returning Unit. The variant, fixed at construction, decides which call runs
 * and how the four Object slots are cast. Variant 0 draws AuthorSeriesScreen from a scope, an
 * action, a string, a history source and a view model. Any other value draws FollowList from a
 * scroll state, a click handler, a loader and an item list. The slots must already hold the types
 * that variant expects.
 */
package ru.calvovel.android.author.ui.series;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

import org.koin.core.scope.Scope;

import ru.calvovel.android.core.models.analytic.SourceInternalHistory;
import ru.calvovel.android.follows.ui.layout.FollowLayoutKt;

public final class AuthorSeriesContent implements Function2 {
    // Selects which composable this lambda calls
    public final int variant;
    public final Object firstArg;
    public final Function1 action;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    /**
     * In variant 0 this is the changed mask, which is passed on with its low bit set. In the other
     * variant it is forwarded unchanged as a plain int argument of FollowList.
     */
    public final int firstInt;
    /**
     * Plays the opposite role: it is the defaults mask in variant 0 and the changed mask in the
     * other variant.
     */
    public final int secondInt;

    public AuthorSeriesContent(Object obj, Function1 function1, Object obj2, Object obj3, Object obj4, int i, int i2, int i3) {
        // The selector comes last in the parameter list but is stored first. If a slot does not
        // match its variant, the error only appears at invoke time, as a ClassCastException.
        this.variant = i3;
        this.firstArg = obj;
        this.action = function1;
        this.secondArg = obj2;
        this.thirdArg = obj3;
        this.fourthArg = obj4;
        this.firstInt = i;
        this.secondInt = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                AuthorSeriesFlowViewModel viewModel = (AuthorSeriesFlowViewModel) this.fourthArg;
                // ORing the mask with 1 sets its lowest bit before updateChangedFlags rewrites the
                // per-parameter bits, so the replayed call gets flags derived from the original
                // call.
                AuthorSeriesScreenKt.AuthorSeriesScreen((Scope) this.firstArg, this.action, (String) this.secondArg, (SourceInternalHistory) this.thirdArg, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            default:
                LazyListState scrollState = (LazyListState) this.firstArg;
                Function1 onItemClick = (Function1) this.secondArg;
                Function0 getMoreElements = (Function0) this.thirdArg;
                ImmutableList items = (ImmutableList) this.fourthArg;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.secondInt | 1);
                FollowLayoutKt.FollowList(scrollState, this.action, onItemClick, getMoreElements, items, this.firstInt, composer, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
