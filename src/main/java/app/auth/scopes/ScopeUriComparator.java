/*
 * Comparator that orders Scope objects in ascending order of their scope URI strings, offered as
 * one shared instance.
 */
package app.auth.scopes;

import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeUriComparator implements Comparator {
    /**
     * The comparator keeps no state, so callers can reuse this single instance.
     */
    public static final ScopeUriComparator instance = new ScopeUriComparator();

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Both arguments are cast to Scope, so passing any other type throws ClassCastException.
        Scope scope = (Scope) obj2;
        Scope scope1 = (Scope) obj;
        Parcelable.Creator<GoogleSignInAccount> creator = GoogleSignInAccount.CREATOR;
        return scope1.getScopeUri().compareTo(scope.getScopeUri());
    }
}
