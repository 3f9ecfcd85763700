/*
 * Restarts one of two composable functions when Compose recomposes a scope, using the captured
 * arguments and the changed and default masks saved at creation. Variant 0 calls
 * FollowPersonsScreen with a view model and a navigator. Any other variant calls
 * OpenFullSettingsLink with a modifier and a click callback. The composer comes from the first
 * invoke argument.
 */
package actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.follows.ui.screens.FollowPersonsScreenKt;
import ru.calvovel.android.follows.ui.viewmodel.FollowPersonsViewModel;
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.OpenFullSettingsLinkKt;

// Recomposition lambda: variant 0 restarts FollowPersonsScreen,
// any other variant restarts OpenFullSettingsLink.
public final class ScreenSettingsLambda implements Function2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final int changed;
    public final int defaultFlags;

    /**
     * Parameter order differs from field order: the two masks come first, then variant, then the
     * two captured arguments.
     */
    public ScreenSettingsLambda(final int changed, final int defaultFlags, final int variant, final Object first, final Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

@Override
public final Object invoke(final Object o, final Object o2) {
final int changed = this.changed;
final int defaultFlags = this.defaultFlags;
switch (this.variant) {
case 0: {
// OR-ing 1 sets the lowest bit of the saved mask (changed 4 becomes 5) before updateChangedFlags
// adjusts it. defaultFlags passes through unchanged, so defaulted parameters resolve as in the
// first call.
FollowPersonsScreenKt.FollowPersonsScreen((FollowPersonsViewModel)this.first, (ComposeFeatureNavigator)this.second, (Composer)o, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultFlags);
return Unit.INSTANCE;
}
default: {
OpenFullSettingsLinkKt.OpenFullSettingsLink((Modifier)this.first, (Function0)this.second, (Composer)o, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultFlags);
return Unit.INSTANCE;
}
}
}
}
