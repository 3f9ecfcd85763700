/*
 * Koin definition for the single CertificateRepositoryImpl. Its four dependencies are resolved
 * from the scope in constructor order. Each one must be registered in the running Koin graph, or
 * the get call throws when the repository is first requested. Parameters passed at resolution are
 * ignored.
 */
package ru.calvovel.android.network.base.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.datasource.SslCertificatesDataSource
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.base.data.CertificateRepositoryImpl

class SslCertificateModuleSslCertificateModuleLambdaInlinedSingleOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> CertificateRepositoryImpl {
    override fun invoke(scope: Scope, it: ParametersHolder): CertificateRepositoryImpl {
        return CertificateRepositoryImpl(
            scope.get(clazz = SslCertificatesDataSource::class),
            scope.get(clazz = AppConfigurationProvider::class),
            scope.get(clazz = BaseLTPreferences::class),
            scope.get(clazz = Logger::class),
        )
    }
}
