/*
 * Gathers the Koin modules of the new reader into one list so they can be loaded together. The
 * list ends with an inline module that scopes a ReaderBridgeBootstrap to the reader scope
 * qualifier taken from the bridge package. The bootstrap's two constructor arguments are resolved
 * with get() from the definitions these modules, or modules loaded beside them, provide.
 */
package ru.calvovel.android.reader.readernew.di

import org.koin.core.module.Module
import ru.calvovel.android.reader.readernew.additional.fontpicker.di.fontPickerModule
import ru.calvovel.android.reader.readernew.additional.fonts.di.fontsModule
import ru.calvovel.android.reader.readernew.additional.lists.di.listsModule
import ru.calvovel.android.reader.readernew.additional.menu.di.readerMenuModule
import ru.calvovel.android.reader.readernew.additional.noteeditor.di.noteEditorModule
import ru.calvovel.android.reader.readernew.additional.search.di.searchModule
import ru.calvovel.android.reader.readernew.additional.settings.di.settingsModule
import ru.calvovel.android.reader.readernew.ads.di.adsModule
import org.koin.dsl.module
import ru.calvovel.android.reader.readernew.bootstrap.ReaderBridgeBootstrap
import ru.calvovel.android.reader.readernew.bridge.di.newReaderScopeQualifier
import ru.calvovel.android.reader.readernew.bridge.di.readerBridgeModule

/**
 * Each call builds fresh Module instances by calling every factory function again.
 */
fun newReaderModules(): List<Module> = listOf(
    adsModule(),
    readerBridgeModule(),
    fontsModule(),
    settingsModule(),
    fontPickerModule(),
    searchModule(),
    noteEditorModule(),
    readerMenuModule(),
    listsModule(),
    // The reader bootstrap as its compiled form declares it: one ReaderBridgeBootstrap per reader scope
    // (bootstrap/di/ReaderBootstrapModule.kt is another version, its view model stands nowhere).
    module { scope(newReaderScopeQualifier) { scoped { ReaderBridgeBootstrap(get(), get()) } } },
)
