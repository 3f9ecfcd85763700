/*
 * Registers the push feature's objects with Koin. The four use cases are factories, so every
 * injection gets a new instance. The repository and the local token store are singletons, so all
 * use cases share one PushRepositoryImpl and the single LocalPushTokenStore behind it.
 */
package ru.calvovel.android.push.di

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.calvovel.android.push.data.LocalPushTokenStore
import ru.calvovel.android.push.data.PushRepositoryImpl
import ru.calvovel.android.push.domain.PushRepository
import ru.calvovel.android.push.domain.usecase.DeactivateCurrentPushTokenUseCase
import ru.calvovel.android.push.domain.usecase.IsCurrentTokenValidUseCase
import ru.calvovel.android.push.domain.usecase.SendNewPushTokenUseCase
import ru.calvovel.android.push.domain.usecase.SendNotificationEventUseCase

fun pushModule(): Module = module {

    factory { SendNewPushTokenUseCase(pushRepository = get(), calendarProvider = get()) }
    factory { DeactivateCurrentPushTokenUseCase(pushRepository = get()) }
    factory { IsCurrentTokenValidUseCase(pushRepository = get(), calendarProvider = get()) }
    factory { SendNotificationEventUseCase(pushRepository = get(), applicationScopeProvider = get(), coroutineDispatcherProvider = get()) }

    // Bound to the PushRepository interface, so each get() for PushRepository in the factories
    // above resolves to this one shared instance.
    single<PushRepository> { PushRepositoryImpl(pushApi = get(), localTokenStore = get()) }
    single { LocalPushTokenStore(preferences = get()) }
}
