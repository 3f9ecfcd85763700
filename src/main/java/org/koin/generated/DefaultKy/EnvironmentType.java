/*
 * Abstract base that stores two fixed strings for an environment, each set once at construction.
 */
package org.koin.generated.DefaultKy;

public abstract class EnvironmentType {
   public final String first;
   public final String second;

   /**
    * Delegates to the two-string constructor; mask does not affect the stored values.
    */
   public EnvironmentType(String first, String second, int mask) {
      this(first, second);
   }

   public EnvironmentType(String first, String second) {
      this.first = first;
      this.second = second;
   }
}
