/*
 * Restarts the contact row composable when Compose recomposes its scope. The seven values captured
 * at construction are replayed into InfoForLoginLayoutKt.ContactRow with the supplied Composer, so
 * the row redraws with the same arguments it last received.
 */
package ru.calvovel.android.ui.infoforlogin.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.design.compose.components.ButtonType;

public final class ContactRowRestartLambda implements Function2<Composer, Integer, Unit> {
    public final String actionText;
    public final int changed;
    public final ButtonType buttonType;
    public final String contactValue;
    public final Function0<Unit> onClick;
    public final String subtitle;
    public final String title;

    public ContactRowRestartLambda(String title, String subtitle, String contactValue, Function0<Unit> onClick, ButtonType buttonType, String actionText, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.contactValue = contactValue;
        this.onClick = onClick;
        this.buttonType = buttonType;
        this.actionText = actionText;
        this.changed = changed;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        // The incoming integer is ignored; the saved changed flags are reused with the low bit
        // set, which tells the callee to recompose rather than skip.
        InfoForLoginLayoutKt.ContactRow(this.title, this.subtitle, this.contactValue, this.onClick, this.buttonType, this.actionText, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
