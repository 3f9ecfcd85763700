/*
 * Resolves the remote paywall condition from paywall data supplied by the dialog manager's
 * dependency provider, and records a loading attempt on each call. When the data exists, the
 * condition opens and carries that Bundle as its payload; otherwise it stays closed.
 */
package ru.calvovel.android.dialogmanager.data.conditions

import android.os.Bundle
import ru.calvovel.android.dialogmanager.di.DialogManagerDependencyProvider
import ru.calvovel.android.dialogmanager.domain.models.ConditionResolver
import ru.calvovel.android.dialogmanager.domain.models.DataResolveCondition
import ru.calvovel.android.dialogmanager.domain.models.ExternalTrigger
import ru.calvovel.android.dialogmanager.domain.models.OpenCondition
import ru.calvovel.android.subscription.common.domain.LitresSubscriptionPaywallLoadingAttemptRepository

class RemotePayWallConditionResolver(
    private val dependencyProvider: DialogManagerDependencyProvider,
    private val payWallAttemptRepository: LitresSubscriptionPaywallLoadingAttemptRepository
) : ConditionResolver<OpenCondition.RemoteConfigPayWall> {
    override val type: Class<OpenCondition.RemoteConfigPayWall> =
        OpenCondition.RemoteConfigPayWall::class.java

    override suspend fun resolve(
        condition: OpenCondition.RemoteConfigPayWall,
        trigger: ExternalTrigger
    ): DataResolveCondition {
        val config: Bundle? = dependencyProvider.getPayWallData()
        // The attempt is saved before the null check, so a call that finds no paywall data still
        // counts as an attempt.
        payWallAttemptRepository.saveAttempt()
        return if (config == null) DataResolveCondition(false, null, false)
        else DataResolveCondition(true, config)
    }

}
