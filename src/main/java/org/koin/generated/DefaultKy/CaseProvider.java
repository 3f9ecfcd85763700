/*
 * Static accessor that returns the shared InfoCardState singleton.
 */
package org.koin.generated.DefaultKy;

public abstract class CaseProvider {
    public static InfoCardState getCase() {
        return InfoCardState.INSTANCE;
    }
}
