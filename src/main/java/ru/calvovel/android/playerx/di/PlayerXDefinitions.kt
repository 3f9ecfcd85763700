package ru.calvovel.android.playerx.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.player.shared.data.ShowMiniPlayerEventHolder
import ru.calvovel.android.player.shared.domain.repository.PlayerXDataRepository
import ru.calvovel.android.playerx.data.repository.PlayerXDataRepositoryImpl
import ru.calvovel.android.playerx.downloader.data.ReloadDataByErrorHolder
import ru.calvovel.android.playerx.services.player.InteractorController

/**
 * Definition bodies of the player modules that the compiled dispatchers call by name, each with
 * the body of the module definition it stands for.
 */

// downloadModule: single<ReloadDataByErrorHolder> { ReloadDataByErrorHolder() }.
fun downloadDefinition(scope: Scope, parameters: ParametersHolder): ReloadDataByErrorHolder = ReloadDataByErrorHolder()

// playerXControllerModule: single { ShowMiniPlayerEventHolder() }.
fun providePlayerXControllerDependency(scope: Scope, parameters: ParametersHolder): ShowMiniPlayerEventHolder =
    ShowMiniPlayerEventHolder()

// playerXServiceModule: factory { InteractorController() }.
fun playerXServiceDefinition(scope: Scope, parameters: ParametersHolder): InteractorController = InteractorController()

fun createPlayerXServiceDefinition(scope: Scope, parameters: ParametersHolder): InteractorController =
    playerXServiceDefinition(scope, parameters)

// playerXDataModule: single { createPlayerXDataRepository(this, it) }.
fun providePlayerXData(scope: Scope, parameters: ParametersHolder): PlayerXDataRepository =
    PlayerXDataRepositoryImpl(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get()
    )
