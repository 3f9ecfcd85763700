/*
 * Builds a ReaderPdfSettingViewModel from five arguments resolved by type in the given scope; the
 * declared return type is the plain ViewModel, so the module's viewModel entry casts the result
 * back to the concrete type.
 */
package ru.calvovel.android.reader

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.reader.settings.pdf.ReaderPdfSettingViewModel

class ReaderDiModuleReaderModuleLambdaInlinedViewModelOfDefaultClosure0x1 : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ViewModel {
        return ReaderPdfSettingViewModel(
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get()
        )
    }
}
