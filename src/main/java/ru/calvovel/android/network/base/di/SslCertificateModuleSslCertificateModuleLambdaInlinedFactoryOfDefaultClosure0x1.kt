/*
 * Koin definition that builds a GetSslCertificatesUseCase. It asks the scope for
 * CertificateRepository, which the certificate module binds to the one shared
 * CertificateRepositoryImpl, and it ignores any passed parameters.
 */
package ru.calvovel.android.network.base.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.network.base.domain.CertificateRepository
import ru.calvovel.android.network.base.domain.GetSslCertificatesUseCase

class SslCertificateModuleSslCertificateModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> GetSslCertificatesUseCase {
    override fun invoke(scope: Scope, it: ParametersHolder): GetSslCertificatesUseCase {
        return GetSslCertificatesUseCase(scope.get(clazz = CertificateRepository::class))
    }
}
