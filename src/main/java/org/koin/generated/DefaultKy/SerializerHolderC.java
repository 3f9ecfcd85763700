/*
 * Accessor that returns the shared AppDataSerializer singleton for AppData values.
 */
package org.koin.generated.DefaultKy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializerHolderC {
   @NotNull
   public final KSerializer<AppData> serializer() {
      return AppDataSerializer.INSTANCE;
   }
}
