/*
 * Interface with one suspend method that receives a number of seconds as an Int.
 */
package ru.calvovel.android.playerx.interaction.dependency

interface PlayerSelveNixDependencyProvider {
    suspend fun increaseSelveNix(seconds: Int)
}
