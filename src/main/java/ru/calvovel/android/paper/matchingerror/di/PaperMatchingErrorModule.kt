/*
 * Koin module with two factories, so each lookup makes a new instance. One builds the repository
 * implementation bound to PaperMatchingErrorRepository, and the other builds the use case.
 */
package ru.calvovel.android.paper.matchingerror.di

import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.paper.matchingerror.domain.repo.PaperMatchingErrorRepository

val paperMatchingErrorModule =
    module {
        factory(definition = PaperMatchingErrorModulePaperMatchingErrorModuleLambdaInlinedFactoryOfDefaultClosure0x1()) bind
            PaperMatchingErrorRepository::class
        factory(definition = PaperMatchingErrorModulePaperMatchingErrorModuleLambdaInlinedFactoryOfDefaultClosure0x2()::invoke)
    }
