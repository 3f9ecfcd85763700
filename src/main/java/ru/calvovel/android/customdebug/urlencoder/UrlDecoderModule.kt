/*
 * Koin module creating a new navigator on each request and the view model that uses it.
 */
package ru.calvovel.android.customdebug.urlencoder

import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

public val urlDecoderModule: Module = module {
    factoryOf(::UrlEncoderNavigator)
    viewModelOf(::UrlDecoderViewModel)
}
