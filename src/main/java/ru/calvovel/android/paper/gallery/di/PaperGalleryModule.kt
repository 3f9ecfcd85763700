package ru.calvovel.android.paper.gallery.di

import org.koin.core.module.Module
import org.koin.dsl.module

val paperGalleryModule: Module = module {
    // A factory definition, so Koin builds a new analytics instance on every request rather than
    // sharing one.
    factory(definition = PaperGalleryModulePaperGalleryModuleLambdaInlinedFactoryOfDefaultClosure0x1())
}
