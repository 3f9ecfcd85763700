package ru.calvovel.android.paper.gallery.di

import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.paper.gallery.analytics.PaperGalleryAnalytics
import ru.calvovel.android.paper.gallery.presentation.PaperGalleryViewModel

val paperGalleryModule: Module = module {
    // A factory definition, so Koin builds a new analytics instance on every request rather than
    // sharing one.
    factory(definition = PaperGalleryModulePaperGalleryModuleLambdaInlinedFactoryOfDefaultClosure0x1()) bind PaperGalleryAnalytics::class
    // PaperGalleryScreen asks Koin for its view model, with the gallery args as parameter.
    viewModelOf(::PaperGalleryViewModel)
}
