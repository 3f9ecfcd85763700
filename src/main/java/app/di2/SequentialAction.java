/*
 * Zero-argument action with two modes chosen by id: creating a single-instance factory's value on
 * demand, or running two actions one after the other.
 */
package app.di2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.koin.core.instance.ResolutionContext;
import org.koin.core.instance.SingleInstanceFactory;

public final class SequentialAction implements Function0 {

    public final Object instance;
    public final Object key;
    public final int id;

    public SequentialAction(int i, Object instance, Object key) {
        this.id = i;
        this.instance = instance;
        this.key = key;
    }


    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0: {
                SingleInstanceFactory factory = (SingleInstanceFactory) this.instance;
                ResolutionContext context = (ResolutionContext) this.key;
                // create the single instance only once
                if (!factory.isCreated(context)) {
                    // The created value goes into the factory's b field; when isCreated already
                    // holds for the context, create is not called.
                    factory.b = factory.create(context);
                }

                return Unit.INSTANCE;
            }
            // Any id but 0: instance runs before key, and an exception from the first skips the
            // second.
            default:
                ((Function0) this.instance).invoke();
                ((Function0) this.key).invoke();
                return Unit.INSTANCE;
        }
    }
}
