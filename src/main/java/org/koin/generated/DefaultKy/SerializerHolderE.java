/*
 * Accessor that returns the shared SerializableItemSerializer singleton for SerializableItem
 * values.
 */
package org.koin.generated.DefaultKy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializerHolderE {
   @NotNull
   public final KSerializer<SerializableItem> serializer() {
      return SerializableItemSerializer.INSTANCE;
   }
}
