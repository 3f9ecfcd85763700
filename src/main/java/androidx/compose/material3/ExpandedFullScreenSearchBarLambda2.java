package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ExpandedFullScreenSearchBarLambda2 implements Function2 {
    public final SearchBarState a;
    public final Function2 b;
    public final Modifier c;
    public final Shape d;
    public final SearchBarColors e;
    public final float f;
    public final float g;
    public final Function2 h;
    public final DialogProperties i;
    public final Function3 j;
    public final int k;
    public final int l;

    public ExpandedFullScreenSearchBarLambda2(SearchBarState searchBarState, Function2 inputField, Modifier modifier, Shape shape, SearchBarColors searchBarColors, float firstElevation, float secondElevation, Function2 secondContent, DialogProperties dialogProperties, Function3 content, int changed, int defaults) {
        this.a = searchBarState;
        this.b = inputField;
        this.c = modifier;
        this.d = shape;
        this.e = searchBarColors;
        this.f = firstElevation;
        this.g = secondElevation;
        this.h = secondContent;
        this.i = dialogProperties;
        this.j = content;
        this.k = changed;
        this.l = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedArgument) {
        ((Integer) changedArgument).intValue();
        TextFieldColors textFieldColors = SearchBarKt.a;
        // Restarts the full-screen search bar with every captured argument. The stored changed
        // flags get their lowest bit set to force recomposition, while the defaults mask is kept
        // as given so omitted parameters still take their defaults. Both elevations and the dialog
        // properties are passed in constructor order.
        SearchBarKt.ExpandedFullScreenSearchBar__UtchM0(this.a, this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.k | 1), this.l);
        return Unit.INSTANCE;
    }
}
