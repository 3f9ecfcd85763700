package ru.calvovel.android.checkout.domain.usecases

import ru.calvovel.android.remoteconfig.RemoteConfig

/**
 * Registered in the general payment module with the remote config it reads from. No caller in the
 * tree asks it anything yet, so it declares no check (its remote config key is not known here).
 */
class IsAlertPromotionsActiveUseCase(private val remoteConfig: RemoteConfig)
