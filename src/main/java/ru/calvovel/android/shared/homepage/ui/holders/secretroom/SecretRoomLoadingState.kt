/*
 * Stateless singleton that marks the secret room block as still loading.
 */
package ru.calvovel.android.shared.homepage.ui.holders.secretroom

internal data object SecretRoomLoadingState : SecretRoomBlockState
