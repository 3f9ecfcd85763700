package androidx.compose.material3;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for TopSearchBar that holds every argument of one call, so the same call can be
 * replayed when only this scope recomposes.
 */
public final class TopSearchBarLambda implements Function2 {
    public final int j;
    public final int k;
    public final Function2 b;
    public final SearchBarColors e;
    public final Modifier c;
    public final SearchBarScrollBehavior i;
    public final SearchBarState a;
    public final Shape d;
    public final float g;
    public final float f;
    public final WindowInsets h;

    public TopSearchBarLambda(SearchBarState searchBarState, Function2 content, Modifier modifier, Shape shape, SearchBarColors colors, float tonalElevation, float shadowElevation, WindowInsets windowInsets, SearchBarScrollBehavior scrollBehavior, int flags, int syntheticFlags) {
        this.a = searchBarState;
        this.b = content;
        this.c = modifier;
        this.d = shape;
        this.e = colors;
        this.f = tonalElevation;
        this.g = shadowElevation;
        this.h = windowInsets;
        this.i = scrollBehavior;
        this.j = flags;
        this.k = syntheticFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object firstObject, Object secondObject) {
        Composer composer = (Composer) firstObject;
        ((Integer) secondObject).intValue();
        SearchBarState searchBarState = this.a;
        Function2 content = this.b;
        // Setting bit 0 forces the replayed call to treat its inputs as changed instead of reusing
        // the caller's comparison result.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.j | 1);
        TextFieldColors textFieldColors = SearchBarKt.a;
        // The syntheticFlags value is passed through unchanged, so defaulted parameters are
        // resolved the same way as in the first call.
        SearchBarKt.TopSearchBar_qKj4JfE(searchBarState, content, this.c, this.d, this.e, this.f, this.g, this.h, this.i, composer, updateChangedFlags, this.k);
        return Unit.INSTANCE;
    }
}
