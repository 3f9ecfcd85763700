package androidx.compose.material;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Indicator lambda for a tab row; a is the index of the selected tab.
 */
public final class TabRowIndicatorLambda implements Function3 {
    public final int a;

    public TabRowIndicatorLambda(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        List list = (List) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        float f = TabRowKt.a;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1896966245, intValue, -1, "androidx.compose.material.TabRow.<anonymous> (TabRow.kt:141)");
        }
        TabRowDefaults tabRowDefaults = TabRowDefaults.INSTANCE;
        // a must be a valid index into the position list, otherwise get throws; the indicator is
        // placed at that tab's offset.
        tabRowDefaults.Indicator_9IZ8Weo(tabRowDefaults.tabIndicatorOffset(Modifier.Companion, (TabPosition) list.get(this.a)), 0.0f, 0, composer, 3072, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
