/*
 * Runs one of two stored actions on demand and wraps every failure so it escapes without a
 * checked-exception declaration. Case 0 decodes a fixed sequence of DER values, one per adapter,
 * and hands the list to a callback. It only does so if the reader has nothing left; otherwise it
 * fails with ProtocolException. Any other case asks a genre view model to open more genres.
 */
package app.der;

import java.net.ProtocolException;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import okhttp3.tls.internal.der.DerAdapter;
import okhttp3.tls.internal.der.DerReader;

import ru.calvovel.android.shared.homepage.domain.models.ContentBlockGenre;
import ru.calvovel.android.shared.homepage.domain.models.HomeTab;
import ru.calvovel.android.shared.homepage.ui.holders.genre.GenreHolderViewModel;

public final class DerListReader implements Function0 {
   public final int caseIndex;
   /**
    * Named for case 0; in the default branch this slot holds the view model, reader holds the tab
    * and onResult the genre.
    */
   public final Object adapters;
   public final Object reader;
   public final Object onResult;

   public DerListReader(Object adapters, Object reader, Object onResult, int caseIndex) {
      this.caseIndex = caseIndex;
      this.adapters = adapters;
      this.reader = reader;
      this.onResult = onResult;
   }

   @Override
   public final Object invoke() {
      try {
         switch(this.caseIndex) {
         case 0: {
            DerAdapter[] adapters = (DerAdapter[])this.adapters;
            DerReader reader = (DerReader)this.reader;
            Function1 onResult = (Function1)this.onResult;
            ArrayList result = new ArrayList<>();

            // The list size doubles as the adapter index, so three adapters read positions 0, 1
            // and 2 in order, and an empty array reads nothing.
            while(result.size() < adapters.length) {
               result.add(adapters[result.size()].fromDer(reader));
            }

            // Trailing data after the last expected value is rejected rather than ignored.
            if (!reader.hasNext()) {
               return onResult.invoke(result);
            }

            throw new ProtocolException("unexpected " + reader.peekHeader() + " at " + reader);
         }
         default:
            ((GenreHolderViewModel)this.adapters).openMoreGenre((HomeTab)this.reader, (ContentBlockGenre)this.onResult, false);
            return Unit.INSTANCE;
         }
      } catch (Throwable error) {
         // ProtocolException and any other Throwable propagate as the same object; the throw
         // keyword only satisfies the compiler because sneakyRethrow never returns.
         throw sneakyRethrow(error);
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable error) throws T {
      // The cast to T is erased at runtime, so this throws the original Throwable without wrapping
      // it.
      throw (T) error;
   }
}
