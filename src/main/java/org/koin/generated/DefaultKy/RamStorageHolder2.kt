/*
 * Holds a GeneralRamStorage reference and has no behaviour of its own.
 */
package org.koin.generated.DefaultKy

class RamStorageHolder2(
  val generalRamStorage: GeneralRamStorage
)
