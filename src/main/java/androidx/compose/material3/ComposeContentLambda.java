/*
 * Re-runs one of three composable calls that each take four captured arguments plus changed and
 * default flags, selected by lambdaId. The ids map as follows: 0 gives an alert dialog, 1 gives
 * the material theme, and any other value gives a chapters screen built from a dependency scope, a
 * navigator, a screen description and a view model. Each branch casts first through fourth to the
 * types its target needs, so the id and the objects must agree. The changed flags get their lowest
 * bit set before updateChangedFlags, while defaults is passed through unchanged.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.DialogProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;

import ru.calvovel.android.bookcard.presentation.WebtoonChaptersViewModel;
import ru.calvovel.android.bookcard.presentation.ui.WebtoonChaptersScreenKt;
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.core.navigator.ComposeScreen;

public final class ComposeContentLambda
implements Function2 {
    public final int lambdaId;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int changed;
    /**
     * This bitmask is forwarded as is, so each target keeps using its own defaults for the same
     * parameters as on the first call.
     */
    public final int defaults;

    /**
     * lambdaId is the last parameter, after changed and defaults, even though it is the first
     * field.
     */
    public ComposeContentLambda(Object first, Object second, Object third, Object fourth, int changed, int defaults, int lambdaId) {
        this.lambdaId = lambdaId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int id = this.lambdaId;
        int changed = this.changed;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // lambdaId selects which of the merged lambda bodies runs
        switch (id) {
            // Taken for every id other than 0 and 1: the chapters screen.
            default: {
                Scope scope = (Scope)first;
                ComposeFeatureNavigator navigator = (ComposeFeatureNavigator)second;
                ComposeScreen.WebtoonChapters chapters = (ComposeScreen.WebtoonChapters)third;
                WebtoonChaptersViewModel viewModel = (WebtoonChaptersViewModel)fourth;
                Composer composer = (Composer)composerArg;
                ((Integer)flagsArg).intValue();
                WebtoonChaptersScreenKt.WebtoonChaptersScreen(scope, navigator, chapters, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            // Wraps content in the material theme built from the captured color scheme, shapes and
            // typography.
            case 1: {
                ColorScheme colorScheme = (ColorScheme)first;
                Shapes shapes = (Shapes)second;
                Typography typography = (Typography)third;
                Function2 content = (Function2)fourth;
                Composer composer = (Composer)composerArg;
                ((Integer)flagsArg).intValue();
                ProvidableCompositionLocal<Boolean> usingExpressiveTheme = MaterialThemeKt.LocalUsingExpressiveTheme;
                MaterialThemeKt.MaterialTheme(colorScheme, shapes, typography, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            // Case 0 has an empty body and leaves the switch, so the alert dialog code below runs.
            case 0: 
        }
        Function0 onDismissRequest = (Function0)first;
        Modifier modifier = (Modifier)second;
        DialogProperties properties = (DialogProperties)third;
        Function2 content = (Function2)fourth;
        Composer composer = (Composer)composerArg;
        ((Integer)flagsArg).intValue();
        float dialogMinWidth = AlertDialogKt.DialogMinWidth;
        // onDismissRequest, the modifier, the dialog properties and the content are passed in the
        // same order they were captured.
        AlertDialogKt.AlertDialog(onDismissRequest, modifier, properties, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
