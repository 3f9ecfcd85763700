/*
 * Singleton IconModel for the "type_unknown" key; all instances compare equal and share one fixed
 * hash code.
 */
package org.koin.generated.DefaultKy;

public final class InfoCardTypeUnknown extends IconModel {
    public static final InfoCardTypeUnknown INSTANCE = new InfoCardTypeUnknown();

    public InfoCardTypeUnknown() {
        // Passing 0 selects the two-argument constructor, which forwards only the type string.
        super("type_unknown", 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof InfoCardTypeUnknown;
        }
    }

    @Override
    public int hashCode() {
        return -2036584024;
    }

    @Override
    public String toString() {
        return "InfoCardLongTypeUnknown";
    }
}
