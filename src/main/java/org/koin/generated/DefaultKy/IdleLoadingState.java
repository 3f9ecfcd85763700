/*
 * Singleton SsoDestination for the loading state; its text form is "Loading" and its hash code is
 * fixed.
 */
package org.koin.generated.DefaultKy;

public final class IdleLoadingState extends SsoDestination {
   public static final IdleLoadingState INSTANCE = new IdleLoadingState();

   public IdleLoadingState() {
      super(0);
   }

   @Override
   public final String toString() {
      return "Loading";
   }

   @Override
   public final int hashCode() {
      return 1014610055;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Any IdleLoadingState counts as equal, matching the constant hashCode, so a newly
         // constructed instance still equals INSTANCE.
         return !(other instanceof IdleLoadingState) ? false : true;
      }
   }
}
