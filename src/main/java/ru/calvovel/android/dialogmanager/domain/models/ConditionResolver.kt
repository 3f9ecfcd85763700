package ru.calvovel.android.dialogmanager.domain.models

/**
 * Resolver for custom condition.
 *
 * @param T Type of condition.
 */
interface ConditionResolver<T : OpenCondition> {
    /**
     * Contains set of all logic that is needed to resolve this condition.
     *
     * @param condition On which condition resolve affect.
     * @param trigger Trigger which resolve the condition.
     */
    suspend fun resolve(condition: T, trigger: ExternalTrigger): DataResolveCondition

    /**
     * Condition class for which associated condition resolver.
     */
    val type: Class<T>
}
