/*
 * Holds a GeneralRamStorage passed in at construction and declares no members of its own.
 */
package org.koin.generated.DefaultKy

class StorageHolder(
    private val generalRamStorage: GeneralRamStorage
)
