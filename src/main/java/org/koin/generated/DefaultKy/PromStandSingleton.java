/*
 * Singleton SidNamedBase built with one fixed string and 0; all instances are equal and print as
 * "PROM".
 */
package org.koin.generated.DefaultKy;

public final class PromStandSingleton extends SidNamedBase {
    public static final PromStandSingleton INSTANCE = new PromStandSingleton();

    public PromStandSingleton() {
        super("6148523063484d364c7939705a43357a596d56794c6e4a314c3239705a474d3d", 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Type alone decides equality because the class adds no fields, and the hashCode is
        // constant to match.
        if (!(other instanceof PromStandSingleton)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1924354805;
    }

    @Override
    public final String toString() {
        return "PROM";
    }
}
