/*
 * Acts as a disposable effect body for the wide navigation rail dialog. It shows the captured
 * dialog wrapper when run, then returns the dispose result object built around that same wrapper.
 * The scope argument is only cast.
 */
package androidx.compose.material3;

import androidx.compose.runtime.DisposableEffectScope;

import kotlin.jvm.functions.Function1;

public final class ModalWideNavigationRailDialogEffectLambda implements Function1 {
    public final ModalWideNavigationRailDialogWrapper $dialogWrapper;

    public ModalWideNavigationRailDialogEffectLambda(ModalWideNavigationRailDialogWrapper modalWideNavigationRailDialogWrapper) {
        this.$dialogWrapper = modalWideNavigationRailDialogWrapper;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object scope) {
        DisposableEffectScope disposableEffectScope = (DisposableEffectScope) scope;
        ModalWideNavigationRailDialogWrapper modalWideNavigationRailDialogWrapper = this.$dialogWrapper;
        // Show runs first, and the returned object then holds the same wrapper instance that was
        // just shown.
        modalWideNavigationRailDialogWrapper.show();
        return new WideNavigationRail_androidKt$ModalWideNavigationRailDialog$lambda$7$lambda$6$$inlined$onDispose$1(modalWideNavigationRailDialogWrapper);
    }
}
