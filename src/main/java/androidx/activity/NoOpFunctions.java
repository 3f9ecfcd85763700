/*
 * Holds a single static method that does nothing when called.
 */
package androidx.activity;

public final class NoOpFunctions {
    public static void noOp() {
    }
}
