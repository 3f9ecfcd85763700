/*
 * Registers each MigrationContainer from RoomMigrationGenerator.getMigrations on a Room builder,
 * one addMigrations call apiece, and returns that same builder so calls can chain.
 */
@file:JvmName("RoomMigrationGeneratorKt")

package ru.calvovel.android.core.db.room.migration

import androidx.room.RoomDatabase
import androidx.room.RoomDatabase.Builder
import androidx.room.migration.Migration

fun <T : RoomDatabase> Builder<T>.addVersionedMigrations(deps: RoomMigrationDependencies): Builder<T> {
    RoomMigrationGenerator.getMigrations(deps).forEach { migration: Migration ->
        this.addMigrations(
            migration,
        )
    }
    return this
}
