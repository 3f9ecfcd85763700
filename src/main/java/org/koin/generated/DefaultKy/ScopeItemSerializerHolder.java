/*
 * Accessor that returns the shared ScopeItemSerializer singleton for ScopeItem values.
 */
package org.koin.generated.DefaultKy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ScopeItemSerializerHolder {
   @NotNull
   public final KSerializer<ScopeItem> serializer() {
      return ScopeItemSerializer.INSTANCE;
   }
}
