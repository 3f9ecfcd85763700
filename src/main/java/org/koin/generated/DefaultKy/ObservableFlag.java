/*
 * Observable whose setChanged is public and whose clearChanged does nothing, so once setChanged is
 * called, hasChanged stays true even after notifyObservers.
 */
package org.koin.generated.DefaultKy;

import java.util.Observable;

public final class ObservableFlag extends Observable {
   @Override
   public final void setChanged() {
      super.setChanged();
   }

   @Override
   public final void clearChanged() {
   }
}
