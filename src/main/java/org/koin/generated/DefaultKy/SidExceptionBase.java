/*
 * Abstract checked exception base; its mask constructor delegates to the no-argument one.
 */
package org.koin.generated.DefaultKy;

public abstract class SidExceptionBase extends Exception {
   public SidExceptionBase(int mask) {
      this();
   }

   public SidExceptionBase() {}
}
