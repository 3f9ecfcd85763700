/*
 * Replays one of two route composables, chosen by an integer variant, from two untyped captured
 * values. Each branch casts first and second to its own types before rebuilding the changed flags
 * from the stored value. The constructor takes changed, first, variant and second in that order,
 * which differs from the order of the route parameters.
 */
package ru.calvovel.android.dravazo.presentation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.bookcard.presentation.ui.WebtoonChaptersScreenKt;
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.core.models.dravazo.DravaZoListArgs;

/**
 * Restart lambda shared by two routes. variant 0 is DravaZoListScreen (first = args, second =
 * navigator); any other value is WebtoonChaptersRoute (first = Function0, second = String).
 */
public final class DravaZoListOrWebtoonChaptersContent implements Function2 {
    public final int changed;
    /**
     * For variant 0 this holds DravaZoListArgs; for any other variant it holds a Function0.
     */
    public final Object first;
    public final int variant;
    /**
     * For variant 0 this holds a ComposeFeatureNavigator; for any other variant it holds a String.
     */
    public final Object second;

    public DravaZoListOrWebtoonChaptersContent(int changed, Object first, int variant, Object second) {
        this.changed = changed;
        this.first = first;
        this.variant = variant;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // variant picks which composable is recomposed with the captured arguments
        switch (this.variant) {
            case 0:
                {
                    // These casts run before the composer cast, so a type mismatch fails here
                    // first.
                    DravaZoListArgs args = (DravaZoListArgs) this.first;
                    ComposeFeatureNavigator navigator = (ComposeFeatureNavigator) this.second;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // Stored flags are ORed with 1 to force the screen to rerun. For example, 2
                    // becomes 3.
                    DravaZoListScreenKt.DravaZoListScreen(args, navigator, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    // The stored order is action first, then text. The call below takes them the
                    // other way round.
                    Function0 action = (Function0) this.first;
                    String text = (String) this.second;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // text is passed before action, matching the route's parameter order rather
                    // than the order in which the values were stored.
                    WebtoonChaptersScreenKt.WebtoonChaptersRoute(text, action, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                    return Unit.INSTANCE;
                }
        }
    }
}
