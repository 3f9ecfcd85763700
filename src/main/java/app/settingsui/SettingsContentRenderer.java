/*
 * Restart-scope dispatcher that re-calls one of two composables with three captured values whose
 * types depend on the index. Index 0 treats them as a compact-settings host, its args and a
 * one-argument callback, and calls the host's Content. Any other index treats them as a modifier,
 * a title string and a no-argument action for the error block. In both branches the composer comes
 * from the call, and the stored changed bits are sent with bit 0 set through updateChangedFlags.
 */
package app.settingsui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.reader.readernew.additional.settings.ReaderSettingsCompactArgs;
import ru.calvovel.android.reader.readernew.additional.settings.ReaderSettingsCompactHost;
import ru.calvovel.android.shared.homepage.ui.block.list.compose.SliderErrorBlockKt;

// Restart-scope callback; index selects which composable is re-invoked.
public final class SettingsContentRenderer implements Function2 {
    public final Object argument;
    public final int changed;
    public final int index;
    public final Object target;
    /**
     * Declared as the Function supertype so one field can hold either a Function1 or a Function0.
     * A value that does not match the index fails with ClassCastException at invocation.
     */
    public final Function callback;

    /**
     * The argument order differs from the field order: callers pass target, argument, callback,
     * changed, then index.
     */
    public SettingsContentRenderer(Object target, Object argument, Function callback, int changed, int index) {
        this.index = index;
        this.target = target;
        this.argument = argument;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int index = this.index;
        Object callback = this.callback;
        int changed = this.changed;
        Object argument = this.argument;
        Object target = this.target;
        switch (index) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ReaderSettingsCompactHost readerSettingsCompactHost = (ReaderSettingsCompactHost) target;
                ReaderSettingsCompactArgs readerSettingsCompactArgs = (ReaderSettingsCompactArgs) argument;
                Function1 function1 = (Function1) callback;
                readerSettingsCompactHost.Content(readerSettingsCompactArgs, function1, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                // Here the three captured values are cast before the composer, but a wrong type
                // still throws before anything is drawn.
                Modifier modifier = (Modifier) target;
                String title = (String) argument;
                Function0 action = (Function0) callback;
                Composer composer2 = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                SliderErrorBlockKt.ErrorBlockWithTitle(modifier, title, action, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
