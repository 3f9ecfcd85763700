/*
 * Restart block for two composables, each taking a scope, two values and a handler: MainContent in
 * a box scope for classId 0, and SoftHardUpdateActionBlock in a column scope for any other value.
 * The field names fit only the first branch, because the default branch reuses the same four slots
 * with other types.
 */
package ru.calvovel.android.features.talleza.ui;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.core.models.softhardupdate.SoftHardUpdateActionDomain;
import ru.calvovel.android.softhardupdate.presentation.common.SoftHardUpdateActionBlockKt;

public final class TalleZaLayoutLambda implements Function2 {
    public final int classId;
    public final int changed;
    /**
     * Typed as the base Function so it can hold the Function0 of branch 0 or the Function1 of the
     * default branch.
     */
    public final Function onSendAsGiftAction;
    public final Object scope;
    public final Object state;
    public final Object title;

    /**
     * The parameter order is scope, state, title, handler, changed, classId, which differs from
     * the field order.
     */
    public TalleZaLayoutLambda(Object scope, Object state, Object title, Function onSendAsGiftAction, int changed, int classId) {
        this.classId = classId;
        this.scope = scope;
        this.state = state;
        this.title = title;
        this.onSendAsGiftAction = onSendAsGiftAction;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.classId) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                TalleZaLayoutKt.MainContent((BoxScope) this.scope, (TalleZaUiState) this.state, (String) this.title, (Function0) this.onSendAsGiftAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Here state and title both hold SoftHardUpdateActionDomain values and scope must
                // be a ColumnScope; if classId is paired with the wrong types, the casts throw.
                SoftHardUpdateActionBlockKt.SoftHardUpdateActionBlock((ColumnScope) this.scope, (SoftHardUpdateActionDomain) this.state, (SoftHardUpdateActionDomain) this.title, (Function1) this.onSendAsGiftAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
