/*
 * Exposes four shared singleton configs as constants. Loading the class also reads a default id
 * and builds an EmptyCallback with a null argument, and keeps neither.
 */
package org.koin.generated.DefaultKy;

/**
 * Shared holder instances.
 */
public abstract class SidConstants {
    public static final ActionHolder defaultConfig = ActionHolder.INSTANCE;
    public static final EmptyActionLambda errorConfig = EmptyActionLambda.instance;
    public static final TextConfigHolder textConfig = TextConfigHolder.INSTANCE;
    public static final NoOpFunction1 styleConfig = NoOpFunction1.INSTANCE;

    static {
        int defaultId = EmptyUnitAction2.DEFAULT_ID;
        new EmptyCallback(null);
    }
}
