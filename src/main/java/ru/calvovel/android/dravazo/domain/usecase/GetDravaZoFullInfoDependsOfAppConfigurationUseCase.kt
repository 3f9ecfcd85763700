/*
 * Loads full info through the use case that matches the current app configuration. For Litres Rus
 * and Listen, a successful result is passed with the book info through mapZeroTypeUseCase. Their
 * failures come back unchanged.
 */
package ru.calvovel.android.dravazo.domain.usecase

import ru.calvovel.android.dravazo.domain.DravaZoBookInfo
import ru.calvovel.android.dravazo.domain.GetDravaZoFailure
import ru.calvovel.android.dravazo.domain.model.DravaZoFullInfo
import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.utils.Either

class GetDravaZoFullInfoDependsOfAppConfigurationUseCase(
    private val appConfigurationProvider: AppConfigurationProvider,
    private val listenUseCase: GetDravaZoFullInfoForListenUseCase,
    private val readFreeUseCase: GetDravaZoFullInfoForReadFreeUseCase,
    private val fullInfoUseCase: GetDravaZoFullInfoUseCase,
    private val globalUseCase: GetDravaZoFullInfoForGlobalUseCase,
    private val mapZeroTypeUseCase: MapZeroTypeDravaZoUseCase
) {

    suspend operator fun invoke(
        dravaZoBookInfo: DravaZoBookInfo,
    ): Either<GetDravaZoFailure, DravaZoFullInfo> {
        // The inner when has no else branch, so each AppConfiguration variant it checks must have
        // a matching branch here.
        return when (val result = when (appConfigurationProvider.getAppConfiguration()) {
            is AppConfiguration.Litres.Rus -> fullInfoUseCase(dravaZoBookInfo)
            is AppConfiguration.Listen -> listenUseCase(dravaZoBookInfo)
            is AppConfiguration.ReadFree -> return readFreeUseCase(dravaZoBookInfo)
            is AppConfiguration.Litres.Global -> return globalUseCase(dravaZoBookInfo)
        }) {
            is Either.Left -> result
            is Either.Right -> Either.Right(mapZeroTypeUseCase(dravaZoBookInfo, result.value))
        }
    }
}
