/*
 * Singleton SidNamedBase labelled "PSI", passing a fixed string and 0 to its base constructor.
 */
package org.koin.generated.DefaultKy;

public final class PsiEnvironment extends SidNamedBase {
    public static final PsiEnvironment INSTANCE = new PsiEnvironment();

    public PsiEnvironment() {
        super("6148523063484d364c7939705a43317763326b7563324a6c63693579645339766157526a", 0);
    }

    @Override
    public boolean equals(Object other) {
        // Equality depends on type: any PsiEnvironment equals this one, and hashCode returns a
        // constant consistent with that.
        if (this == other) {
            return true;
        } else {
            return other instanceof PsiEnvironment;
        }
    }

    @Override
    public int hashCode() {
        return 2016134043;
    }

    @Override
    public String toString() {
        return "PSI";
    }
}
