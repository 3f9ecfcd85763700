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

fun fontPickerModule(): Module = module {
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
