/*
 * Registers the deeplink definitions in one Koin module: factories for the screen mapper and both
 * URI parsers, and singles for the redirect provider, bundle creator, RedirectHelper, KeysProvider
 * and ShortcutsProvider. Factories build a new instance on every lookup, while singles are built
 * once per Koin container on first lookup. The redirect provider and bundle creator resolve their
 * dependencies from other definitions in this module. The last four definitions come from indexed
 * dispatcher functions cast to Koin's Definition type.
 */
package ru.calvovel.android.di.deeplink

import app.dispatch2.DispatchingFunction2
import app.lambdas3.LambdaDispatcher6
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.splash.providers.KeysProvider
import ru.calvovel.android.splash.providers.RedirectProvider
import ru.calvovel.android.splash.providers.ShortcutsProvider
import ru.calvovel.android.utils.redirect.RedirectHelper
import ru.calvovel.android.utils.redirect.UriQueriesParser

fun deeplinkModule(): Module = module {
    factory(definition = DeeplinkModuleDeeplinkModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    factory(definition = DeeplinkModuleDeeplinkModuleLambdaInlinedFactoryOfDefaultClosure0x2())
    // The bind call adds RedirectProvider as a second lookup key for this same single instance.
    single(definition = DeeplinkModuleDeeplinkModuleLambdaInlinedSingleOfDefaultClosure0x1()) bind RedirectProvider::class
    single(definition = DeeplinkModuleDeeplinkModuleLambdaInlinedSingleOfDefaultClosure0x2())
    // The rest of the module's body (the merged hub's case, ThemeColor 12): the process-wide
    // redirect helper and the query parser.
    @Suppress("UNCHECKED_CAST")
    single<RedirectHelper>(definition = LambdaDispatcher6(13) as Definition<RedirectHelper>)
    // Registered as a factory, unlike the singles around it, so each lookup builds a new parser.
    @Suppress("UNCHECKED_CAST")
    factory<UriQueriesParser>(definition = DispatchingFunction2(13) as Definition<UriQueriesParser>)
    @Suppress("UNCHECKED_CAST")
    single<KeysProvider>(definition = app.lambdas3.IndexedFunction2(13) as Definition<KeysProvider>)
    @Suppress("UNCHECKED_CAST")
    single<ShortcutsProvider>(definition = app.lambdas3.KoinDefinitions(13) as Definition<ShortcutsProvider>)
}
