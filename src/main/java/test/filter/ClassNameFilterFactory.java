/*
 * Turns a comma-separated list of class names into Class objects, loaded relative to this
 * factory's class, and leaves building the Filter from that list to subclasses.
 */
package test.filter;

import java.util.ArrayList;
import java.util.List;

import org.junit.internal.Classes;
import org.junit.runner.FilterFactory;
import org.junit.runner.FilterFactoryParams;
import org.junit.runner.manipulation.Filter;

public abstract class ClassNameFilterFactory implements FilterFactory {
    @Override
    public Filter createFilter(FilterFactoryParams args) throws FilterNotCreatedException {
        try {
            // String.split drops trailing empty entries, so "a.B,c.D," yields two names; the names
            // are not trimmed.
            String[] classNames = args.getArgs().split(",");
            List<Class<?>> classes = new ArrayList();
            for (String className : classNames) {
                classes.add(Classes.getClass(className, getClass()));
            }
            return createFilter(classes);
        } catch (ClassNotFoundException e) {
            throw new FilterNotCreatedException(e);
        }
    }

    public abstract Filter createFilter(List<Class<?>> list);
}
