/*
 * Builds a table that maps StandName ordinals to case numbers 1 through 6, for switch statements
 * over StandName.
 */
package org.koin.generated.DefaultKy;

import sid.sdk.global.models.StandName;

public abstract class StandNameWhenMappings {
   public static final int[] $SwitchMap$sid$sdk$global$models$StandName;

   static {
      // The array is sized to the enum at runtime, so any constant not listed below keeps the
      // default 0.
      int[] mapping = new int[StandName.values().length];
      // Each entry is guarded separately: if a constant is absent from the enum at runtime, the
      // NoSuchFieldError is swallowed and only that entry stays 0. For example, PROM's ordinal
      // slot receives 5.
      try {
         mapping[StandName.CLOUD_IFT.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {}
      try {
         mapping[StandName.CLOUD_PSI.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {}
      try {
         mapping[StandName.ESA_IFT.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {}
      try {
         mapping[StandName.ESA_PSI.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {}
      try {
         mapping[StandName.PROM.ordinal()] = 5;
      } catch (NoSuchFieldError ignored) {}
      try {
         mapping[StandName.LOCAL.ordinal()] = 6;
      } catch (NoSuchFieldError ignored) {}
      $SwitchMap$sid$sdk$global$models$StandName = mapping;
   }
}
