/*
 * Holds the arguments of a DravaZoSelectableCard call in final fields, including its changed and
 * defaults masks. Each invoke passes them back unchanged together with the current Composer, so a
 * replay shows the selection state captured at construction.
 */
package ru.calvovel.android.dravazo.presentation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import ru.calvovel.android.dravazo.presentation.item.dravazo.DravaZoItem;

/**
 * Restart lambda that re-invokes DravaZoSelectableCard with its captured item, selection state,
 * callback, modifier and content.
 */
public final /* synthetic */ class DravaZoSelectableCardLambda implements Function2 {
    public final /* synthetic */ DravaZoItem item;
    /**
     * Fixed at construction; a different selection needs a new instance, since invoke never reads
     * a fresh value.
     */
    public final /* synthetic */ boolean selected;
    public final /* synthetic */ Function1 onSelect;
    public final /* synthetic */ Modifier modifier;
    public final /* synthetic */ Function3 content;
    public final /* synthetic */ int changed;
    public final /* synthetic */ int defaults;

    public /* synthetic */ DravaZoSelectableCardLambda(DravaZoItem dravaZoItem, boolean z, Function1 function1, Modifier modifier, Function3 function3, int i, int i2) {
        this.item = dravaZoItem;
        this.selected = z;
        this.onSelect = function1;
        this.modifier = modifier;
        this.content = function3;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The int passed to invoke is ignored; only the stored changed mask is used, with its
        // lowest bit set and updated for the replay, while defaults passes unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        DravaZoItemCommonsKt.DravaZoSelectableCard(this.item, this.selected, this.onSelect, this.modifier, this.content, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
