/*
 * Read-only contract for an event's type, name and ordered property map.
 */
package org.koin.generated.DefaultKy;

import java.util.LinkedHashMap;

public interface AdaptiveEventContract {
   String getType();

   LinkedHashMap getProperties();

   String getName();
}
