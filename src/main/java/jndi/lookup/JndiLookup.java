/*
 * Resolves a name through the default JNDI initial context and returns the bound object's string
 * form, or null when nothing is bound or the lookup fails.
 */
package jndi.lookup;

import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;

import org.tinylog.Level;
import org.tinylog.provider.InternalLogger;

public final class JndiLookup {
    public static String lookup(String name) {
        Object result = null;
        try {
            result = InitialContext.doLookup(name);
        } catch (NameNotFoundException e) {
            // No value found
        } catch (NamingException e) {
            InternalLogger.log(Level.ERROR, e, "Failed to look up \"" + name + "\"");
        }
        if (result == null) {
            return null;
        }
        return result.toString();
    }
}
