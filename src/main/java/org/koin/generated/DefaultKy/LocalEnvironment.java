/*
 * Singleton SidNamedBase that passes a fixed string and 0 to its base; all instances compare equal
 * and print as "LOCAL".
 */
package org.koin.generated.DefaultKy;

public final class LocalEnvironment extends SidNamedBase {
    public static final LocalEnvironment INSTANCE = new LocalEnvironment();

    public LocalEnvironment() {
        super("6148523063446f764c327876593246736147397a64446f344d4467774c3239705a474d3d", 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality depends only on type, in line with the constant hashCode, because the class
        // keeps no fields of its own.
        if (!(other instanceof LocalEnvironment)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 470747904;
    }

    @Override
    public final String toString() {
        return "LOCAL";
    }
}
