/*
 * Gives typed access to the AuthStorage held by SIDLoginManager's lazy delegate.
 */
package org.koin.generated.DefaultKy;

public final class AppDelegate {
   public static final AuthStorage getClassValue() {
      return (AuthStorage) SIDLoginManager.deviceInfo$delegate.getValue();
   }
}
