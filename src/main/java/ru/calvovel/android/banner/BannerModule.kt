/*
 * Registers the banner feature's dependencies in a Koin lazy module. The use cases and analytics
 * are factories, so each lookup builds a new instance, while the repository and both data sources
 * are singles shared by every consumer. The repository single is also bound to BannerRepository,
 * the type both use-case definitions resolve, so they receive that same shared
 * BannerRepositoryImpl.
 */
package ru.calvovel.android.banner

import org.koin.core.module.LazyModule
import org.koin.dsl.bind
import org.koin.dsl.lazyModule
import ru.calvovel.android.banner.data.BannerLocalDataSource
import ru.calvovel.android.banner.data.BannerRemoteDataSource
import ru.calvovel.android.banner.data.BannerRepositoryImpl
import ru.calvovel.android.banner.domain.BannerRepository
import ru.calvovel.android.banner.domain.GetBannersUseCase
import ru.calvovel.android.banner.domain.GetLocalBannerByIdUseCase

fun bannerModule(): LazyModule = lazyModule {
    factory<GetBannersUseCase>(definition = BannerModuleBannerModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    factory<GetLocalBannerByIdUseCase>(definition = BannerModuleBannerModuleLambdaInlinedFactoryOfDefaultClosure0x2())
    single<BannerRepositoryImpl>(definition = BannerModuleBannerModuleLambdaInlinedSingleOfDefaultClosure0x1()) bind BannerRepository::class
    single<BannerRemoteDataSource>(definition = BannerModuleBannerModuleLambdaInlinedSingleOfDefaultClosure0x2())
    single<BannerLocalDataSource>(definition = BannerModuleBannerModuleLambdaInlinedSingleOfDefaultClosure0x3())
    factory<BannerAnalytics> { BannerAnalyticsImpl(get()) }
}
