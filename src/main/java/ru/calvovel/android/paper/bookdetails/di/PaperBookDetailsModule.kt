/*
 * Koin module that registers the paper-book details analytics as a factory, so each lookup of
 * PaperBookDetailsAnalytics builds a new instance.
 */
package ru.calvovel.android.paper.bookdetails.di

import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.paper.bookdetails.analytics.PaperBookDetailsAnalytics

internal val paperBookDetailsModule: Module = module {
    factory(definition = PaperBookDetailsModulePaperBookDetailsModuleLambdaInlinedFactoryOfDefaultClosure0x1()) bind PaperBookDetailsAnalytics::class
}
