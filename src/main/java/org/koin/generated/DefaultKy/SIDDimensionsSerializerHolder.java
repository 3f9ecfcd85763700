/*
 * Accessor that returns the shared SIDDimensionsSerializer singleton as the KSerializer for
 * SIDDimensions.
 */
package org.koin.generated.DefaultKy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

import sid.sdk.global.models.SIDDimensions;

public final class SIDDimensionsSerializerHolder {
   @NotNull
   public final KSerializer<SIDDimensions> serializer() {
      return SIDDimensionsSerializer.INSTANCE;
   }
}
