/*
 * Evaluates a tree of dialog open conditions against one external trigger and returns a
 * DataResolveCondition holding a boolean result, a merged arguments bundle and a wait flag.
 * resolveCondition is the public entry point. resolveOpenCondition dispatches on the condition's
 * type and recurses through Lazy, Not and Expression nodes. Expressions pass through
 * resolveExpression, which rearranges Lazy operands, then go to resolveAnd or resolveOr, which
 * hand both results to combineResults. Leaf OpenConditions are delegated to resolvers looked up in
 * the holder's list.
 */
package ru.calvovel.android.dialogmanager.data

import androidx.core.os.bundleOf
import ru.calvovel.android.dialogmanager.data.datasource.ConditionResolverListHolder
import ru.calvovel.android.dialogmanager.domain.models.ConditionResolver
import ru.calvovel.android.dialogmanager.domain.models.DataResolveCondition
import ru.calvovel.android.dialogmanager.domain.models.DialogOpenCondition
import ru.calvovel.android.dialogmanager.domain.models.Expression
import ru.calvovel.android.dialogmanager.domain.models.ExternalTrigger
import ru.calvovel.android.dialogmanager.domain.models.Lazy
import ru.calvovel.android.dialogmanager.domain.models.Not
import ru.calvovel.android.dialogmanager.domain.models.OpenCondition
import ru.calvovel.android.logger.Logger

class ResolveAllCondition(
    private val conditionResolverListHolder: ConditionResolverListHolder,
    private val logger: Logger
) {

    private suspend fun resolveOpenCondition(
        condition: DialogOpenCondition,
        trigger: ExternalTrigger
    ): DataResolveCondition {
        // At this level Lazy only unwraps its inner condition. It changes evaluation only when it
        // is the second operand of an And or Or.
        val result: DataResolveCondition = when (condition) {
            is Expression -> resolveExpression(condition, trigger)

            is OpenCondition -> {
                // The resolver must match the condition's exact runtime class, so a resolver
                // registered for a supertype is never chosen, and the first match in the list
                // wins. If none matches, the NoSuchElementException propagates out of
                // resolveCondition.
                val resolver =
                    conditionResolverListHolder.conditionResolverList.find { resolver -> resolver.type == condition::class.java }
                        ?: throw NoSuchElementException("Not found condition resolver for $condition")
                // This unchecked cast holds only if each resolver in the list accepts instances of
                // the class reported in its type.
                @Suppress("UNCHECKED_CAST")
                (resolver as ConditionResolver<OpenCondition>).resolve(condition, trigger)
            }

            is ExternalTrigger -> DataResolveCondition(
                resolveResult = trigger::class.java == condition::class.java
            )

            is Lazy -> resolveOpenCondition(condition.condition, trigger)
            is Not -> {
                // Only the boolean is negated. The inner result's arguments and
                // waitConditionResolve are kept unchanged.
                val resolveOpenCondition = resolveOpenCondition(condition.condition, trigger)
                resolveOpenCondition.copy(
                    resolveResult = !resolveOpenCondition.resolveResult
                )
            }
        }
        // Every nested node is logged as it resolves, so one call can log many lines.
        logger.d("dialog_repository", "resolve = $condition = $result")
        return result
    }

    suspend fun resolveCondition(
        dialogOpenCondition: DialogOpenCondition,
        triggerCheckDialog: ExternalTrigger
    ): DataResolveCondition {
        return resolveOpenCondition(dialogOpenCondition, triggerCheckDialog)
    }

    private suspend fun resolveAnd(
        and: Expression.And,
        trigger: ExternalTrigger
    ): DataResolveCondition {
        val firstConditionResult = resolveOpenCondition(and.firstCondition, trigger)
        // This is the short-circuit case. For And(A, Lazy(B)) with A false, B is never resolved
        // and A's whole result, including its arguments and wait flag, is returned. A second
        // operand that is not Lazy is still resolved even when the first is false.
        if (!firstConditionResult.resolveResult && and.secondCondition is Lazy) {
            logger.d(
                "dialog_repository",
                "condition ${and.secondCondition.condition} is Lazy and ${and.firstCondition} is false. Return first condition result "
            )
            return firstConditionResult
        }
        val secondConditionResult = resolveOpenCondition(and.secondCondition, trigger)
        return combineResults(and, firstConditionResult, secondConditionResult)
    }

    /// If first condition is true and the second one is Lazy - we return the first condition result without resolving the second
    private suspend fun resolveOr(
        or: Expression.Or,
        trigger: ExternalTrigger
    ): DataResolveCondition {
        val firstConditionResult = resolveOpenCondition(or.firstCondition, trigger)
        if (firstConditionResult.resolveResult && or.secondCondition is Lazy) {
            logger.d(
                "dialog_repository",
                "condition ${or.secondCondition.condition} is Lazy and ${or.firstCondition} is true. Return first condition result "
            )
            return firstConditionResult
        }
        // A second operand that is not Lazy is resolved even when the first is already true, so
        // its resolver always runs.
        val secondConditionResult = resolveOpenCondition(or.secondCondition, trigger)
        return combineResults(or, firstConditionResult, secondConditionResult)
    }

    private suspend fun resolveExpression(
        expression: Expression,
        trigger: ExternalTrigger
    ): DataResolveCondition {
        // Both operands Lazy: both are unwrapped, so both get evaluated with no short-circuit.
        // Only the first is Lazy: the operands are swapped so the Lazy one sits second and can be
        // skipped. For example, in And(Lazy(A), B), B runs first and A is skipped if B is false.
        // Otherwise the expression is used as given.
        val processedExpression: Expression = when {
            expression.firstCondition is Lazy && expression.secondCondition is Lazy -> {
                val first: DialogOpenCondition =
                    (expression.firstCondition as Lazy).condition
                val second: DialogOpenCondition =
                    (expression.secondCondition as Lazy).condition

                when (expression) {
                    is Expression.And -> {
                        Expression.And(
                            first,
                            second
                        )
                    }

                    is Expression.Or -> {
                        Expression.Or(
                            first,
                            second
                        )
                    }
                }
            }

            // The boolean outcome is unchanged by the swap, but the merge order changes. The
            // wrapped Lazy condition now supplies the later bundle, so its keys win in
            // combineResults.
            expression.firstCondition is Lazy && expression.secondCondition !is Lazy -> {
                val first: DialogOpenCondition =
                    expression.secondCondition
                val second: DialogOpenCondition =
                    expression.firstCondition

                when (expression) {
                    is Expression.And -> {
                        Expression.And(
                            first,
                            second
                        )
                    }

                    is Expression.Or -> {
                        Expression.Or(
                            first,
                            second
                        )
                    }
                }
            }

            else -> expression
        }

        return when (processedExpression) {
            is Expression.And -> resolveAnd(processedExpression, trigger)
            is Expression.Or -> resolveOr(processedExpression, trigger)
        }
    }

    private fun combineResults(
        expression: Expression,
        firstConditionResult: DataResolveCondition,
        secondConditionResult: DataResolveCondition
    ): DataResolveCondition {
        // The first result's bundle object is reused and receives the second's entries. On a
        // duplicate key the second's value overwrites the first.
        val combinedBundle = firstConditionResult.arguments ?: bundleOf()
        combinedBundle.putAll(secondConditionResult.arguments ?: bundleOf())

        val result = when (expression) {
            is Expression.Or ->
                firstConditionResult.resolveResult || secondConditionResult.resolveResult

            is Expression.And ->
                firstConditionResult.resolveResult && secondConditionResult.resolveResult
        }

        // The combined wait flag is true only when both sides wait. For example, true and false
        // gives false.
        return DataResolveCondition(
            result,
            combinedBundle,
            firstConditionResult.waitConditionResolve && secondConditionResult.waitConditionResolve
        )
    }

}
