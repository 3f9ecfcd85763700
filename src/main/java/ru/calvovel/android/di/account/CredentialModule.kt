/*
 * Declares a lazy Koin module with two singletons: a CredentialManager created from the resolved
 * Context, and a CredManagerRepositoryImpl wired with that manager, the current-activity provider
 * and the logger.
 */
package ru.calvovel.android.di.account

import android.content.Context
import androidx.credentials.CredentialManager
import org.koin.core.module.LazyModule
import org.koin.dsl.bind
import org.koin.dsl.lazyModule
import ru.calvovel.android.authorization.domain.CredentialManagerRepository
import ru.calvovel.android.data.CredManagerRepositoryImpl
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.providers.CurrentActivityProvider

@Suppress("RemoveExplicitTypeArguments")
fun credentialModule(): LazyModule = lazyModule {
    single<CredentialManager> { CredentialManager.create(get<Context>()) }
    // Because of the bind, one instance answers lookups for both CredManagerRepositoryImpl and
    // CredentialManagerRepository.
    single<CredManagerRepositoryImpl> {
        CredManagerRepositoryImpl(
            credentialManager = get<CredentialManager>(),
            currentActivityProvider = get<CurrentActivityProvider>(),
            logger = get<Logger>()
        )
    } bind CredentialManagerRepository::class

}
