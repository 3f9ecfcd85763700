/*
 * Evaluates config condition groups against a map of metric values, returning true at the first
 * group that passes and false when no group passes or there are no groups.
 */
package com.yandex.varioqub.config.impl

internal object ConditionMatcher {
    // A config matches when every regex condition of at least one group matches.
    fun matchesConditions(
        config: ConditionsConfig,
        metricsMap: Map<String, String>
    ): Boolean {
        for (group in config.conditions.groups) {
            var groupState = true
            for (condition in group.conditions) {
                val rule = condition.rule
                // Non-regex rules are skipped, so an empty group, or a group holding only such
                // rules, passes.
                if (rule.type != "regex") continue
                val value = metricsMap[rule.key]
                try {
                    if (value == null || !Regex(rule.pattern).matches(value)) {
                        groupState = false
                        break
                    }
                } catch (e: Throwable) {
                    // A pattern that fails to compile fails its group instead of the exception
                    // propagating.
                    groupState = false
                    break
                }
            }
            if (groupState) return true
        }
        return false
    }
}
