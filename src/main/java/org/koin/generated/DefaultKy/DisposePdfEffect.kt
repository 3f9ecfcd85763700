/*
 * Each invocation with a DisposableEffectScope returns a new StateFlowDisposable built from the
 * stored PdfViewModel.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.DisposableEffectScope

class DisposePdfEffect(val listener: PdfViewModel) :
    Function1<DisposableEffectScope, StateFlowDisposable> {
    override fun invoke(p1: DisposableEffectScope): StateFlowDisposable {
        return StateFlowDisposable(listener)
    }
}
