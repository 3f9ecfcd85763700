/*
 * One Function2 that replays either an author app bar header or a password text field for Compose,
 * chosen by which constructor built it. Each constructor fixes kind and fills the shared slots,
 * and invoke casts the slots back to the types its branch needs. Both branches take the Composer
 * from invoke's first argument, set bit 0 of the stored change flags and pass the default mask
 * through unchanged.
 */
package ru.calvovel.android.author.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.auth.presentation.password.PasswordTextFieldKt;
import ru.calvovel.android.author.ui.author.AuthorUiState;

public final class HeaderOrPasswordFieldLambda implements Function2 {
    /**
     * The header constructor sets 0 and the password-field constructor sets 1. Any value other
     * than 0 takes the password branch.
     */
    public final int $kind;
    public final Modifier $modifier;
    /**
     * Holds the AuthorUiState for kind 0 and the field's String value for kind 1. The next two
     * Object slots follow the same pattern.
     */
    public final Object $uiStateOrValue;
    public final Object $onBackdropOrLabel;
    public final Object $onFilterOrSupportingText;
    /**
     * Shared by both kinds: it is the header's click callback or the password field's value-change
     * callback.
     */
    public final Function1 $onClick;
    public final Function0 $onBack;
    public final int $$changed;
    public final int $$default;

    /**
     * Header constructor. It sets kind 0, stores onBack and onClick in their typed slots, and puts
     * onBackdrop and onFilter in the Object slots.
     */
    public HeaderOrPasswordFieldLambda(Modifier modifier, AuthorUiState uiState, Function0 onBack, Function0 onBackdrop, Function1 onClick, Function1 onFilter, int changed, int defaults) {
        this.$kind = 0;
        this.$modifier = modifier;
        this.$uiStateOrValue = uiState;
        this.$onBack = onBack;
        this.$onBackdropOrLabel = onBackdrop;
        this.$onClick = onClick;
        this.$onFilterOrSupportingText = onFilter;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.$kind) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // The arguments go in the header's order: modifier, state, back, backdrop, click,
                // filter.
                AuthorAppBarHeaderKt.AuthorAppBarHeader(this.$modifier, (AuthorUiState) this.$uiStateOrValue, this.$onBack, (Function0) this.$onBackdropOrLabel, this.$onClick, (Function1) this.$onFilterOrSupportingText, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).intValue();
                // For the password field, the value-change callback from $onClick comes before the
                // toggle from $onBack.
                PasswordTextFieldKt.PasswordTextField(this.$modifier, (String) this.$uiStateOrValue, (String) this.$onBackdropOrLabel, (AnnotatedString) this.$onFilterOrSupportingText, this.$onClick, this.$onBack, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                return Unit.INSTANCE;
        }
    }

    /**
     * Password-field constructor. It sets kind 1 and reuses the header slots, so onValueChange
     * lands in $onClick and onToggle in $onBack.
     */
    public HeaderOrPasswordFieldLambda(Modifier modifier, String value, String label, AnnotatedString supportingText, Function1 onValueChange, Function0 onToggle, int changed, int defaults) {
        this.$kind = 1;
        this.$modifier = modifier;
        this.$uiStateOrValue = value;
        this.$onBackdropOrLabel = label;
        this.$onFilterOrSupportingText = supportingText;
        this.$onClick = onValueChange;
        this.$onBack = onToggle;
        this.$$changed = changed;
        this.$$default = defaults;
    }
}
