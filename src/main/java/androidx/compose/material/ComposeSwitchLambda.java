/*
 * Acts as a two-argument function with three behaviours picked by id. Id 0 is a callback that
 * turns anchor and menu bounds into a transform origin and stores it in a MutableState. Id 1 and
 * any other id are composable bodies that take a Composer and a changed-flags Integer: id 1
 * renders a navigation scene's content and the rest render a sorting label. The captured field
 * holds the state, the Scene or the sort order, in that order.
 */
package androidx.compose.material;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.TransformOrigin;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.IntRect;
import androidx.compose.ui.window.PopupProperties;
import androidx.navigation3.scene.Scene;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.design.compose.color.AttrsKt;
import ru.calvovel.android.design.compose.typography.LitresTextStyles;
import ru.calvovel.android.foundation.booklist.domain.model.ArtsOrderDomain;
import ru.calvovel.android.ui.fragments.booklists.compose.BooksListFiltersKt;
import ru.calvovel.android.ui.fragments.booklists.compose.FastFilterUiItem;

/** Shared two-argument lambda whose behaviour is selected by {@link #id}. */
public final class ComposeSwitchLambda implements Function2 {
    public final int id;
    public final Object captured;

    /**
     * The captured value must match the type its id casts it to, or invoke throws
     * ClassCastException.
     */
    public ComposeSwitchLambda(Object obj, int i) {
        this.id = i;
        this.captured = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int i = this.id;
        Object obj3 = this.captured;
        switch (i) {
            case 0: {
                MutableState state = (MutableState) obj3;
                IntRect anchorBounds = (IntRect) obj;
                IntRect menuBounds = (IntRect) obj2;
                PopupProperties popupProperties = AndroidMenu_androidKt.a;
                // Each call replaces the stored origin, so the state holds the origin computed
                // from the latest pair of bounds.
                state.setValue(TransformOrigin.box_impl(MenuKt.calculateTransformOrigin(anchorBounds, menuBounds)));
                return unit;
            }
            case 1: {
                Scene scene = (Scene) obj3;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // This is the Compose skip check. When the low two bits equal 2 the body may be
                // skipped unless bit 0 forces execution, and skipToGroupEnd keeps the group
                // structure intact when it is skipped.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // Trace start is emitted only while tracing is active, and the key and
                        // source string identify this group in traces.
                        ComposerKt.traceEventStart(-1734941436, changed, -1, "androidx.navigation3.ui.NavDisplay.<anonymous>.<anonymous> (NavDisplay.kt:866)");
                    }
                    // traceEventEnd runs only when this call, given the scene's content, returns
                    // true.
                    if (androidx.compose.foundation.text.j0.g(composer, 0, scene.getContent())) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                ArtsOrderDomain order = (ArtsOrderDomain) obj3;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                List<FastFilterUiItem> fastFilterItems = BooksListFiltersKt.fastFilterItems;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-713069852, changed, -1, "ru.calvovel.android.ui.fragments.booklists.compose.SortingLabel.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BooksListFilters.kt:124)");
                    }
                    // The label text is resolved from the string resource id held by the sort
                    // order.
                    String stringResource = StringResources_androidKt.stringResource(order.getLabel(), composer, 0);
                    TextStyle bodyM = LitresTextStyles.INSTANCE.getBodyM();
                    // The colour comes from the current MaterialTheme colour scheme, so it follows
                    // theme changes, and the text style is the design system's bodyM.
                    androidx.compose.material3.TextKt.Text_Nvy7gAk(stringResource, null, AttrsKt.getContentPrimary(androidx.compose.material3.MaterialTheme.INSTANCE.getColorScheme(composer, androidx.compose.material3.MaterialTheme.$stable)), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyM, composer, 0, 0, 131066);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
