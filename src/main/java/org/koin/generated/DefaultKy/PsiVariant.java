package org.koin.generated.DefaultKy;

/**
 * Singleton environment variant; equality is by type, so any PsiVariant instance equals INSTANCE.
 */
public final class PsiVariant extends EnvironmentType {
    public static final PsiVariant INSTANCE = new PsiVariant();

    public PsiVariant() {
        // The two encoded strings and the trailing 0 are passed to EnvironmentType unchanged and
        // are not interpreted here.
        super("4e7a51305a6d4d324d6a517759544269596a5a6a596a426b59544a694e6a566b4f446c6a596d45334d4445355a6a597a4f5451314d6d466b4e6d45324f54526d4d4759774d6d4d34595463784e6a51344e6a633359673d3d", "6148523063484d364c79397763326c6a62476c6a61334e30636d5668625335305a584e30623235736157356c4c6e4e695a584a69595735724c6e4a314f6a67774f54637662575630636d6c6a63793970626d356c6369317759584a30626d56796379397a596d56794c576c6b", 0);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        return this == obj || obj instanceof PsiVariant;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // A fixed hash keeps hashCode consistent with the type-based equals.
        return 948490104;
    }

    @Override // java.lang.Object
    public String toString() {
        return "PSI";
    }
}
