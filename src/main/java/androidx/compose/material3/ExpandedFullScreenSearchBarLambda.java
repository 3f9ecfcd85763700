package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda for ExpandedFullScreenSearchBar, holding the dialog properties and both slots of
 * the search bar.
 */
public final class ExpandedFullScreenSearchBarLambda implements Function2 {
    public final int k;
    public final int l;
    public final Function2 b;
    public final SearchBarColors e;
    public final DialogProperties i;
    public final Function2 h;
    public final Modifier c;
    public final SearchBarState a;
    public final Function3 j;
    public final Shape d;
    public final float g;
    public final float f;

    public ExpandedFullScreenSearchBarLambda(SearchBarState searchBarState, Function2 content, Modifier modifier, Shape shape, SearchBarColors colors, float tonalElevation, float shadowElevation, Function2 leadingContent, DialogProperties dialogProperties, Function3 searchContent, int flags, int syntheticFlags) {
        this.a = searchBarState;
        this.b = content;
        this.c = modifier;
        this.d = shape;
        this.e = colors;
        this.f = tonalElevation;
        this.g = shadowElevation;
        // leadingContent and searchContent have different arities, Function2 and Function3, so
        // they can't be swapped without a cast failure.
        this.h = leadingContent;
        this.i = dialogProperties;
        this.j = searchContent;
        this.k = flags;
        this.l = syntheticFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object firstObject, Object secondObject) {
        Composer composer = (Composer) firstObject;
        ((Integer) secondObject).intValue();
        SearchBarState searchBarState = this.a;
        Function2 content = this.b;
        Modifier modifier = this.c;
        Shape shape = this.d;
        SearchBarColors colors = this.e;
        float tonalElevation = this.f;
        float shadowElevation = this.g;
        Function2 leadingContent = this.h;
        DialogProperties dialogProperties = this.i;
        Function3 searchContent = this.j;
        // This local reuses the name flags, but it holds the updated value with bit 0 set, not the
        // raw constructor argument.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.k | 1);
        TextFieldColors textFieldColors = SearchBarKt.a;
        // The value l is the defaults mask and is passed through as is; the two elevations keep
        // their order of tonal, then shadow.
        SearchBarKt.ExpandedFullScreenSearchBar__UtchM0(searchBarState, content, modifier, shape, colors, tonalElevation, shadowElevation, leadingContent, dialogProperties, searchContent, composer, flags, this.l);
        return Unit.INSTANCE;
    }
}
