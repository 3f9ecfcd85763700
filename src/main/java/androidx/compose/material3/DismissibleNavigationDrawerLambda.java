package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for the dismissible navigation drawer, replaying the captured drawer content,
 * state and gesture setting.
 */
public final class DismissibleNavigationDrawerLambda implements Function2 {

    public final Function2 a;
    public final Modifier b;
    public final DrawerState c;
    public final boolean d;
    public final Function2 e;
    public final int f;
    public final int g;

    public DismissibleNavigationDrawerLambda(Function2 drawerContent, Modifier modifier, DrawerState drawerState,
            boolean gesturesEnabled, Function2 content, int changedFlags, int changedFlags2) {
        this.a = drawerContent;
        this.b = modifier;
        this.c = drawerState;
        this.d = gesturesEnabled;
        this.e = content;
        this.f = changedFlags;
        this.g = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // reads the constant only so its file class gets initialized
        float ignored = NavigationDrawerKt.a;
        // Bit 0 on the first flags forces recomposition; the second word is passed through
        // unchanged.
        NavigationDrawerKt.DismissibleNavigationDrawer(this.a, this.b, this.c, this.d, this.e, composer,
                RecomposeScopeImplKt.updateChangedFlags(this.f | 1), this.g);
        return Unit.INSTANCE;
    }
}
