/*
 * Runs one effect, passing any resulting messages back through dispatch.
 */
package ru.calvovel.tea

interface EffectHandler<in Effect, out Msg> {
    suspend operator fun invoke(effect: Effect, dispatch: suspend (Msg) -> Unit)
}
