/*
 * Loads the full offer info for a book through the use case that depends on app configuration,
 * then adjusts a successful result in two chained map steps. The first appends a debug
 * MegafonOneClick offer for the debug Megafon user, and the second strips rebill options when
 * one-click rebill is off. A failure equal to InvalidServerResponse is reported through
 * SendInvalidDravaZoInfoUseCase, and the result is then returned to the caller.
 */
package ru.calvovel.android.dravazo.domain.scenario

import ru.calvovel.android.dravazo.domain.DravaZoBookInfo
import ru.calvovel.android.dravazo.domain.GetDravaZoFailure
import ru.calvovel.android.dravazo.domain.model.DravaZoFullInfo
import ru.calvovel.android.dravazo.domain.model.PrimaryDravaZoTypeDomain
import ru.calvovel.android.dravazo.domain.usecase.GetDravaZoFullInfoDependsOfAppConfigurationUseCase
import ru.calvovel.android.dravazo.domain.usecase.SendInvalidDravaZoInfoUseCase
import ru.calvovel.android.core.di.CoreDependencyProvider
import ru.calvovel.android.core.models.book.domain.BookDataOrigin
import ru.calvovel.android.core.models.domain.dravazo.DravaZoFullPriceInfoDomain
import ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoDomain
import ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoTypeDomain
import ru.calvovel.android.core.utils.Either

class GetDravaZoFullInfoScenarioImpl(
    private val coreDependencyProvider: CoreDependencyProvider,
    private val sendInvalidDravaZoInfoUseCase: SendInvalidDravaZoInfoUseCase,
    private val getDravaZoFullInfoDependsOfAppConfigurationUseCase: GetDravaZoFullInfoDependsOfAppConfigurationUseCase,
    private val isOneClickRebillEnabledScenario: IsOneClickRebillEnabledScenario
) : GetDravaZoFullInfoScenario {
    /**
     * source and bookDataOrigin only feed the invalid-response report, where source is passed as
     * from.
     */
    override suspend fun invoke(
        dravaZoBookInfo: DravaZoBookInfo,
        source: GetDravaZoFullInfoScenario.Source,
        bookDataOrigin: BookDataOrigin?,
        planAvailability: Boolean
    ): Either<GetDravaZoFailure, DravaZoFullInfo> {
        val getDravaZoFullInfoResult =
            getDravaZoFullInfoDependsOfAppConfigurationUseCase(dravaZoBookInfo)

        // map works on the success value only, so on failure both adjustments are skipped and the
        // failure reaches the check below as is. The rebill step runs second, so
        // isOneClickRebillEnabledScenario already sees the appended debug offer.
        val finalResult = getDravaZoFullInfoResult.map {
            // Отладка: для отладочного пользователя Мегафона добавляем предложение MegafonOneClick
            if (coreDependencyProvider.isDebugMegafonUserActive()) {
                // Debug-only: appends a fixed MegafonOneClick offer priced 200, discounted to 100
                // (50 percent), with no plans.
                it.copy(
                    secondaryDravaZoList = it.secondaryDravaZoList.plus(
                        SecondaryDravaZoDomain(
                            isPreferred = false,
                            type = SecondaryDravaZoTypeDomain.MegafonOneClick,
                            fullPriceInfoDomain = DravaZoFullPriceInfoDomain(
                                primaryPrice = 200f,
                                discountPrice = 100f,
                                discountPercent = 50f
                            ),
                            planIds = listOf()
                        )
                    )
                )
            } else it
        }.map {
            // Если one-click rebill недоступен, убираем rebill из предложений
            if (!isOneClickRebillEnabledScenario(dravaZoFullInfo = it, dravaZoBookInfo = dravaZoBookInfo))
                // Only Ppd and Preorder primary types have their rebill cleared; any other primary
                // type is kept unchanged.
                it.copy(
                    primaryDravaZo = it.primaryDravaZo.copy(
                        type = when (it.primaryDravaZo.type) {
                            is PrimaryDravaZoTypeDomain.Ppd -> it.primaryDravaZo.type.copy(rebill = null)
                            is PrimaryDravaZoTypeDomain.Preorder -> it.primaryDravaZo.type.copy(rebill = null)
                            else -> it.primaryDravaZo.type
                        }
                    ),
                    secondaryDravaZoList = it.secondaryDravaZoList.map { secondaryOfferDomain ->
                        val secondaryType = secondaryOfferDomain.type
                        // Among secondary offers only Ppd has its rebill set to null; other types,
                        // including the debug MegafonOneClick offer, pass through untouched.
                        if (secondaryType is SecondaryDravaZoTypeDomain.Ppd)
                            secondaryOfferDomain.copy(type = secondaryType.copy(rebill = null))
                        else
                            secondaryOfferDomain
                    }
                )
            else
                it
        }

        // Only this failure triggers a report, tagged with the DOMAIN source; other failures and
        // successes are returned without it.
        if (finalResult is Either.Left && finalResult.value == GetDravaZoFailure.InvalidServerResponse) {
            sendInvalidDravaZoInfoUseCase(
                dravaZoBookInfo = dravaZoBookInfo,
                source = SendInvalidDravaZoInfoUseCase.Source.DOMAIN,
                from = source,
                bookDataOrigin = bookDataOrigin
            )
        }

        return finalResult
    }
}
