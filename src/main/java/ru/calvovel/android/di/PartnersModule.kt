package ru.calvovel.android.di

import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.partner.PartnerHelper
import ru.calvovel.android.partner.repository.data.ReferralsRepository
import ru.calvovel.android.partner.repository.data.ReferralsRepositoryImpl
import ru.calvovel.android.partner.usecase.SetUserReferralUseCase

// The module's declarations (SwitchCaseLambda index 8): the referrals repository, also bound to
// its interface, the referral use case and the partner helper singleton.
@Suppress("UNCHECKED_CAST")
fun partnersModule(): Module = module {
    single<ReferralsRepositoryImpl>(definition = PartnersModulePartnersModuleLambdaInlinedSingleOfClosure0x1() as Definition<ReferralsRepositoryImpl>) bind ReferralsRepository::class
    factory { SetUserReferralUseCase(get<ReferralsRepository>(), get()) }
    single { PartnerHelper.getInstance() }
}
