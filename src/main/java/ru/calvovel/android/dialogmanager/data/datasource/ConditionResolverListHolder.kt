package ru.calvovel.android.dialogmanager.data.datasource

import ru.calvovel.android.dialogmanager.domain.models.ConditionResolver

/**
 * Holder for conditionResolvers.
 */
class ConditionResolverListHolder(val conditionResolverList: List<ConditionResolver<*>>)
