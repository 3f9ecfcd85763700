/*
 * Builds the Koin push module by applying DispatchFunction(11) first, then binding the Huawei
 * provider implementation as a singleton to its interface.
 */
package ru.calvovel.android

import app.di.definitions.DispatchFunction
import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.push.common.HuaweiPushesDependencyProvider

fun pushesModule(): Module = module {
    DispatchFunction(11).invoke(this)
    // The HMS messaging service's provider (GalveNorHmsMessagingServices injects it).
    singleOf(::HuaweiPushesDependencyProviderImpl) bind HuaweiPushesDependencyProvider::class
}
