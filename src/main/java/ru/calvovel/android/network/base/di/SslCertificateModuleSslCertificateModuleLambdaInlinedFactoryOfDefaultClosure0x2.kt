/*
 * Koin definition that builds an UpdateCertificateUseCase. It asks the scope for
 * CertificateRepository, which the certificate module binds to the one shared
 * CertificateRepositoryImpl, and it ignores any passed parameters.
 */
package ru.calvovel.android.network.base.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.network.base.domain.CertificateRepository
import ru.calvovel.android.network.base.domain.UpdateCertificateUseCase

class SslCertificateModuleSslCertificateModuleLambdaInlinedFactoryOfDefaultClosure0x2 :
    (Scope, ParametersHolder) -> UpdateCertificateUseCase {
    override fun invoke(scope: Scope, it: ParametersHolder): UpdateCertificateUseCase {
        return UpdateCertificateUseCase(scope.get(clazz = CertificateRepository::class))
    }
}
