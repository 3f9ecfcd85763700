/*
 * One shared Intent, built at class load, for binding the express integrity service in
 * com.android.vending.
 */
package integrity.express;

import android.content.Intent;

public final class ExpressServiceIntent {
    public static final Intent bindIntent = new Intent("com.google.android.play.core.expressintegrityservice.BIND_EXPRESS_INTEGRITY_SERVICE").setPackage("com.android.vending");

}
