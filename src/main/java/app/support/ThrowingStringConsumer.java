/*
 * Turns each accepted string into a thrown SecurityException that carries it as the message.
 */
package app.support;

import androidx.core.util.Consumer;

public final class ThrowingStringConsumer implements Consumer<String>
{
    @Override
    public void accept (String s)
    {
        throw new SecurityException(s);
    }
}
