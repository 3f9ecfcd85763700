/*
 * Singleton IconModel built with the "type_1" key; all instances are equal and print as
 * InfoCardLongType1.
 */
package org.koin.generated.DefaultKy;

public final class InfoCardLongType1 extends IconModel {
    public static final InfoCardLongType1 INSTANCE = new InfoCardLongType1();

    public InfoCardLongType1() {
        super("type_1", 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Type alone decides equality because the class adds no state, which matches the constant
        // hashCode.
        if (!(other instanceof InfoCardLongType1)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1765448657;
    }

    @Override
    public final String toString() {
        return "InfoCardLongType1";
    }
}
