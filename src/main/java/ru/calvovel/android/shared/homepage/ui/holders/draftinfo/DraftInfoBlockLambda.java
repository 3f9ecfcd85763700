/*
 * Re-invokes DraftInfoButtons inside a captured column scope, passing the draft and selection
 * flags and the edit and delete callbacks. The captured changed flags are forwarded with the
 * lowest bit set so the call executes.
 */
package ru.calvovel.android.shared.homepage.ui.holders.draftinfo;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DraftInfoBlockLambda implements Function2 {
    public final ColumnScope scope;
    /**
     * Both flags are boxed Booleans handed over as they are, so a null value reaches
     * DraftInfoButtons unchanged.
     */
    public final Boolean isDraft;
    public final Boolean isSelected;
    public final Function0 onEdit;
    public final Function0 onDelete;
    public final int changedFlags;

    public DraftInfoBlockLambda(ColumnScope columnScope, Boolean bl, Boolean bl2, Function0 function0, Function0 function02, int i) {
        this.scope = columnScope;
        this.isDraft = bl;
        this.isSelected = bl2;
        this.onEdit = function0;
        this.onDelete = function02;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second invoke argument is ignored. The Composer is the only value taken from the
        // caller.
        DraftInfoBlockKt.DraftInfoButtons(this.scope, this.isDraft, this.isSelected, this.onEdit, this.onDelete, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
