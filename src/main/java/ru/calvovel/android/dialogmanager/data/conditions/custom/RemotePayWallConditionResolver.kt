/*
 * Decides whether a dialog with a remote-config paywall condition may open. It asks the dependency
 * provider for paywall data and records a loading attempt. It returns a positive result carrying
 * that data, or a negative one when the provider returns null.
 */
package ru.calvovel.android.dialogmanager.data.conditions.custom

import ru.calvovel.android.dialogmanager.di.DialogManagerDependencyProvider
import ru.calvovel.android.dialogmanager.domain.models.ConditionResolver
import ru.calvovel.android.dialogmanager.domain.models.DataResolveCondition
import ru.calvovel.android.dialogmanager.domain.models.ExternalTrigger
import ru.calvovel.android.dialogmanager.domain.models.OpenCondition
import ru.calvovel.android.subscription.common.domain.LitresSubscriptionPaywallLoadingAttemptRepository

internal class RemotePayWallConditionResolver(
    private val dialogManagerDependencyProvider: DialogManagerDependencyProvider,
    private val payWallAttemptRepository: LitresSubscriptionPaywallLoadingAttemptRepository
) : ConditionResolver<OpenCondition.CustomCondition.RemoteConfigPayWall> {

    override val type: Class<OpenCondition.CustomCondition.RemoteConfigPayWall> =
        OpenCondition.CustomCondition.RemoteConfigPayWall::class.java

    override suspend fun resolve(
        condition: OpenCondition.CustomCondition.RemoteConfigPayWall,
        trigger: ExternalTrigger
    ): DataResolveCondition {
        val bundle = dialogManagerDependencyProvider.getPayWallData()
        // The attempt is saved before the null check, so it is counted whether or not paywall data
        // came back.
        payWallAttemptRepository.saveAttempt()
        return bundle?.let { DataResolveCondition(true, it) }
            ?: DataResolveCondition(false)
    }
}
