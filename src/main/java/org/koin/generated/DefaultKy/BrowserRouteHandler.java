/*
 * Singleton BaseSidState value labelled "Browser", built by passing 0 to its base constructor.
 */
package org.koin.generated.DefaultKy;

public final class BrowserRouteHandler extends BaseSidState {
    public static final BrowserRouteHandler INSTANCE = new BrowserRouteHandler();

    public BrowserRouteHandler() {
        super(0);
    }

    @Override
    public boolean equals(Object other) {
        // Equality depends on type, not identity: any BrowserRouteHandler equals this one, and
        // hashCode returns a constant to match.
        if (this == other) {
            return true;
        } else {
            return other instanceof BrowserRouteHandler;
        }
    }

    @Override
    public int hashCode() {
        return 828899955;
    }

    @Override
    public String toString() {
        return "Browser";
    }
}
