/*
 * Names the dependency scope that holds player data.
 */
package ru.calvovel.android.player.shared.di

const val PLAYER_DATA_SCOPE_NAME: String = "PLAYER_DATA_SCOPE_NAME"
