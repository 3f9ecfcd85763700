/*
 * Switch lookup table for LoginState, sized to its constant count; it sets only index 2 to case 1
 * and leaves the rest 0.
 */
package org.koin.generated.DefaultKy;

public abstract class LoginStateSwitchMap {
    public static final int[] $SwitchMap$org$koin$generated$DefaultKy$LoginState;

    static {
        int[] map = new int[LoginState.values().length];
        try {
            map[2] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$org$koin$generated$DefaultKy$LoginState = map;
    }
}
