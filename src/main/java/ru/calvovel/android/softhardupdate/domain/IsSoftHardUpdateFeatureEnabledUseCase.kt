/*
 * Contract reporting whether the soft/hard update feature is switched on.
 */
package ru.calvovel.android.softhardupdate.domain

interface IsSoftHardUpdateFeatureEnabledUseCase {
    operator fun invoke(): Boolean
}
