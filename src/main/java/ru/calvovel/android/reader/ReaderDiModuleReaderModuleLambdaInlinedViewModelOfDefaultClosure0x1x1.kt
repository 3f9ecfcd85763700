/*
 * Builds a ReaderSettingsViewModel from two arguments resolved in the settings fragment's scope,
 * where it is registered as a factory; the result is typed as ViewModel and cast back by the
 * module.
 */
package ru.calvovel.android.reader

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.reader.settings.ReaderSettingsViewModel

class ReaderDiModuleReaderModuleLambdaInlinedViewModelOfDefaultClosure0x1x1 : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ViewModel {
        return ReaderSettingsViewModel(
            p1.get(),
            p1.get()
        )
    }
}
