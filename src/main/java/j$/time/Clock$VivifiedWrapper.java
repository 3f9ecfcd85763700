/*
 * Adapts a platform java.time.Clock to this package's Clock type by forwarding each call to the
 * wrapped clock and converting the returned instant through TimeConversions.
 */
package j$.time;

public final class Clock$VivifiedWrapper extends Clock {
    public final java.time.Clock a;

    public Clock$VivifiedWrapper(java.time.Clock delegate) {
        super(0);
        this.a = delegate;
    }

    /**
     * A null clock gives null instead of a wrapper.
     */
    public static Clock convert(java.time.Clock clock) {
        if (clock == null) {
            return null;
        }
        return new Clock$VivifiedWrapper(clock);
    }

    @Override
    public boolean equals(Object obj) {
        // Another wrapper is unwrapped first, so two wrappers over equal platform clocks compare
        // equal.
        if (obj instanceof Clock$VivifiedWrapper) {
            obj = ((Clock$VivifiedWrapper) obj).a;
        }
        return this.a.equals(obj);
    }

    @Override
    public int hashCode() {
        return this.a.hashCode();
    }

    @Override
    public Instant instant() {
        return TimeConversions.convert(this.a.instant());
    }

    @Override
    public long millis() {
        return this.a.millis();
    }
}
