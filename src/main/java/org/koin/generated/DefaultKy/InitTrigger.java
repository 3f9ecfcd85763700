/*
 * Each construction triggers one IdGenerator.generateId call; the class holds no state.
 */
package org.koin.generated.DefaultKy;

public final class InitTrigger {
   public InitTrigger() {
      IdGenerator.generateId();
   }
}
