/*
 * Registers the SSL certificate graph in Koin: one shared repository, also resolvable as
 * CertificateRepository, and two use cases that are built anew from it on each request.
 */
package ru.calvovel.android.network.base.di

import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.network.base.domain.CertificateRepository

val sslCertificateModule = module {
    factory(definition = SslCertificateModuleSslCertificateModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    factory(definition = SslCertificateModuleSslCertificateModuleLambdaInlinedFactoryOfDefaultClosure0x2())
    single(definition = SslCertificateModuleSslCertificateModuleLambdaInlinedSingleOfDefaultClosure0x1()) bind CertificateRepository::class
}
