/*
 * Maps a state and a message to the next state and the effects to run.
 */
package ru.calvovel.tea

fun interface Reducer<State : Any, in Msg : Any, out Effect> {
    operator fun invoke(state: State, msg: Msg): Pair<State, Set<Effect>>
}
