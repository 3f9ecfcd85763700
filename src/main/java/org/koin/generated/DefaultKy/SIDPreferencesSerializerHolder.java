/*
 * Accessor that returns the shared SIDPreferencesSerializer singleton as the KSerializer for
 * SIDPreferences.
 */
package org.koin.generated.DefaultKy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

import sid.sdk.global.models.SIDPreferences;

public final class SIDPreferencesSerializerHolder {
   @NotNull
   public final KSerializer<SIDPreferences> serializer() {
      return SIDPreferencesSerializer.INSTANCE;
   }
}
