package ru.calvovel.android.reader.readernew.additional.fontpicker.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.reader.readernew.additional.fontpicker.ReaderFontPickerHost

/**
 * Koin scoped definition for ReaderFontPickerHost, one instance per open scope: each constructor
 * argument is resolved from the scope by type.
 */
class FontPickerModuleFontPickerModuleLambdaInlinedScopedOfDefaultClosure0x1x1 :
    (Scope, ParametersHolder) -> ReaderFontPickerHost {

    override fun invoke(scope: Scope, holder: ParametersHolder): ReaderFontPickerHost =
        ReaderFontPickerHost(scope.get(), scope.get(), scope.get())
}
