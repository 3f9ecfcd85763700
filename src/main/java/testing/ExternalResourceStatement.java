/*
 * Wraps a JUnit Statement in an ExternalResource's before and after hooks, calling them
 * reflectively because they are not public. Failures from the body and from after are gathered and
 * rethrown together.
 */
package testing;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

import org.junit.rules.ExternalResource;
import org.junit.runners.model.MultipleFailureException;
import org.junit.runners.model.Statement;

public final class ExternalResourceStatement extends Statement {
    public final ExternalResource resource;
    public final Statement statement;

    public ExternalResourceStatement(ExternalResource externalResource, Statement statement) {
        this.resource = externalResource;
        this.statement = statement;
    }

    @Override
    public final void evaluate() throws Throwable {
        ExternalResource externalResource = this.resource;
        // If before throws, the body and after are both skipped and that error propagates
        // directly.
        invoke(externalResource, "before");
        ArrayList<Throwable> errors = new ArrayList<>();
        try {
            this.statement.evaluate();
        } catch (Throwable e) {
            errors.add(e);
        } finally {
            try {
                invoke(externalResource, "after");
            } catch (Throwable e) {
                errors.add(e);
            }
        }
        // Returns normally for an empty list, rethrows the single throwable for one error, and
        // throws a MultipleFailureException when both the body and after failed.
        MultipleFailureException.assertEmpty(errors);
    }

    private static void invoke(ExternalResource externalResource, String name) throws Throwable {
        Method method = ExternalResource.class.getDeclaredMethod(name);
        method.setAccessible(true);
        try {
            method.invoke(externalResource);
        } catch (InvocationTargetException e) {
            // Unwrapping rethrows the hook's own exception rather than the reflection wrapper.
            throw e.getCause();
        }
    }
}
