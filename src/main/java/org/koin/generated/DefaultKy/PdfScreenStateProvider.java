/*
 * Supplies PdfScreenState.DEFAULT as the starting state; every call returns that same constant.
 */
package org.koin.generated.DefaultKy;

public abstract class PdfScreenStateProvider {
    public static PdfScreenState defaultState() {
        return PdfScreenState.DEFAULT;
    }
}
