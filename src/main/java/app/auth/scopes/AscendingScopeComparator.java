/*
 * Orders Google API Scope objects by the natural string order of their scope URIs, so sorting
 * gives ascending URI order.
 */
package app.auth.scopes;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class AscendingScopeComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ((Scope) obj).getScopeUri().compareTo(((Scope) obj2).getScopeUri());
    }
}
