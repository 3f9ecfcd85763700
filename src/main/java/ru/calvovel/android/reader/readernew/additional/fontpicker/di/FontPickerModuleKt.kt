package ru.calvovel.android.reader.readernew.additional.fontpicker.di

import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module
import ru.calvovel.android.reader.readernew.bridge.di.newReaderScopeQualifier
import ru.calvovel.android.reader.readernew.additional.fontpicker.ReaderFontPickerHost
import ru.calvovel.android.reader.readernew.additional.fontpicker.domain.usecases.GetFontsUseCase
import ru.calvovel.android.reader.readernew.additional.fontpicker.domain.usecases.GetSelectedFontIndexUseCase
import ru.calvovel.android.reader.readernew.additional.fontpicker.domain.usecases.SelectFontUseCase
import ru.calvovel.android.reader.readernew.additional.fontpicker.presentation.FontPickerViewModel

fun fontPickerModule(): Module = module {
    // A root factory, so the view model resolves outside the reader scope too; it takes the
    // host's use cases from the parameters the host passes.
    factory<FontPickerViewModel> { params -> FontPickerViewModel(params.get(), params.get(), params.get()) }
    scope(newReaderScopeQualifier) {
        // Use cases are factories: each resolution builds a new instance, held here only by the
        // host.
        factoryOf(::GetFontsUseCase)
        factoryOf(::SelectFontUseCase)
        factoryOf(::GetSelectedFontIndexUseCase)

        // Scoped, so one host lives per reader activity scope and every caller in that scope shows
        // and hides the same picker.
        scopedOf(::ReaderFontPickerHost)
    }
}
