/*
 * Stores the arguments for one of two composable calls so the Compose runtime can rerun it.
 * Variant 0 renders the e-ink debug info screen from a navigator and a configuration provider, and
 * every other variant has a ReaderScreenHost render with an event handler. Fields first and second
 * hold those two arguments and are cast to whatever the chosen branch needs. Both branches pass
 * the captured change flags with the lowest bit set, plus the stored flags.
 */
package screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.core.di.app.AppConfigurationProvider;
import ru.calvovel.android.customdebug.eink.EinkDebugInfoScreenKt;
import ru.calvovel.android.reader.readernew.ui.components.screen.ReaderScreenHost;

public final class DebugScreenContent implements Function2 {

    // Selects which composable this lambda renders
    public final int variant;
    public final Object first;
    public final Object second;
    public final int changed;
    public final int flags;

    /**
     * Parameter order differs from field order: i becomes changed and i2 becomes flags, so callers
     * pass them before variant.
     */
    public DebugScreenContent(int i, int i2, int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.changed = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                ComposeFeatureNavigator navigator = (ComposeFeatureNavigator) this.first;
                AppConfigurationProvider appConfigurationProvider = (AppConfigurationProvider) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                EinkDebugInfoScreenKt.EinkDebugInfoScreen(navigator, appConfigurationProvider, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
                return Unit.INSTANCE;
            }
            // Any variant other than 0 lands here, so first must be a ReaderScreenHost and second
            // a Function1, or the casts throw ClassCastException.
            default: {
                ReaderScreenHost host = (ReaderScreenHost) this.first;
                Function1 onEvent = (Function1) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                host.render(onEvent, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
                return Unit.INSTANCE;
            }
        }
    }
}
