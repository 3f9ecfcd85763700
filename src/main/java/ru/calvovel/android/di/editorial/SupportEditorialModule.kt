package ru.calvovel.android.di.editorial

import org.koin.dsl.module

// инициализируем editorialModule только по запросу
val supportEditorialModule = module {
    // Declarations are registered only when this module is loaded, not at startup.
    editorialModuleDeclaration()
}
