package androidx.compose.material3;

import androidx.compose.animation.core.AnimationSpec;

import kotlin.jvm.functions.Function0;

/* Creates a SearchBarState from the captured initial value and animation specs. */
public final class SearchBarStateFactory implements Function0 {
    /**
     * All three fields are captured when the supplier is built, so a later change in the caller
     * has no effect on states it creates.
     */
    public final AnimationSpec collapseSpec;
    public final SearchBarValue initialValue;
    public final AnimationSpec expandSpec;

    public SearchBarStateFactory(SearchBarValue searchBarValue, AnimationSpec expandAnimationSpec, AnimationSpec collapseAnimationSpec) {
        this.initialValue = searchBarValue;
        this.expandSpec = expandAnimationSpec;
        this.collapseSpec = collapseAnimationSpec;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Unused read that makes SearchBarKt initialize before the state is built.
        TextFieldColors textFieldColors = SearchBarKt.a;
        // Each call yields a new SearchBarState; a caller that wants one state across
        // recompositions has to remember it.
        return new SearchBarState(this.initialValue, expandSpec, collapseSpec);
    }
}
