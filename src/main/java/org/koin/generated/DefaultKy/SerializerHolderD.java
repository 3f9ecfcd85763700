/*
 * Accessor that returns the shared SerializableRecordSerializer singleton for SerializableRecord
 * values.
 */
package org.koin.generated.DefaultKy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializerHolderD {
   @NotNull
   public final KSerializer<SerializableRecord> serializer() {
      return SerializableRecordSerializer.INSTANCE;
   }
}
