/*
 * Singleton BaseSidState for a custom tab; all instances compare equal and print as "CustomTab".
 */
package org.koin.generated.DefaultKy;

public final class CustomTabType extends BaseSidState {
    public static final CustomTabType INSTANCE = new CustomTabType();

    public CustomTabType() {
        super(0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality depends on type alone because the class adds no fields, so any CustomTabType
        // equals INSTANCE, consistent with the constant hashCode.
        if (!(other instanceof CustomTabType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 295594735;
    }

    @Override
    public final String toString() {
        return "CustomTab";
    }
}
