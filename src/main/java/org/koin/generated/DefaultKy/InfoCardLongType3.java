/*
 * Singleton IconModel built with the "type_3" key; all instances are equal and print as
 * InfoCardLongType3.
 */
package org.koin.generated.DefaultKy;

public final class InfoCardLongType3 extends IconModel {
    public static final InfoCardLongType3 INSTANCE = new InfoCardLongType3();

    public InfoCardLongType3() {
        super("type_3", 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Type alone decides equality because the class adds no state, which matches the constant
        // hashCode.
        if (!(other instanceof InfoCardLongType3)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1765448655;
    }

    @Override
    public final String toString() {
        return "InfoCardLongType3";
    }
}
