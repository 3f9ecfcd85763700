/*
 * Builds the ReaderSettingPresenter that the settings fragment's scope holds once per scope
 * instance; its two arguments are resolved from that scope, which can see other definitions scoped
 * to the fragment.
 */
package ru.calvovel.android.reader

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.reader.settings.ReaderSettingPresenter

class ReaderDiModuleReaderModuleLambdaInlinedScopedOfDefaultClosure0x1x1 : Function2<Scope, ParametersHolder, ReaderSettingPresenter> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ReaderSettingPresenter {
        return ReaderSettingPresenter(
            p1.get(),
            p1.get()
        )
    }
}
