/*
 * Represents an amount of time as whole seconds plus a nanosecond part. The factories normalize
 * their input so the nanos lie in 0..999,999,999 and the sign sits in the seconds; for example,
 * -1.5 s is stored as seconds -2 and nanos 500,000,000. toMillis, toNanos and toString undo that
 * split. Adding the amount to a temporal applies the seconds first and then the nanos.
 * Serialization writes a p_2 delegate in place of the fields.
 */
package j$.time;

import j$.time.temporal.ChronoUnit;
import j$.time.temporal.Temporal;
import j$.time.temporal.TemporalAmount;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.math.BigInteger;

public final class Duration implements TemporalAmount, Comparable<Duration>, Serializable {
    public static final Duration ZERO = new Duration(0, 0);
    private static final long serialVersionUID = 3078945930695997490L;
    // nanosecond part within the second
    public final int b;
    // whole seconds
    public final long a;

    static {
        BigInteger.valueOf(1000000000L);
    }

    public static Duration ofMinutes(long minutes) {
        // multiplyExact throws ArithmeticException when minutes times 60 overflows a long.
        return B(Math.multiplyExact(minutes, (long) 60), 0);
    }

    public static Duration ofSeconds(long seconds, long nanoAdjustment) {
        // Floor division and floor modulus move whole seconds out of a negative adjustment, so
        // ofSeconds(3, -1) gives seconds 2 and nanos 999,999,999.
        return B(Math.addExact(seconds, Math.floorDiv(nanoAdjustment, 1000000000L)), (int) Math.floorMod(nanoAdjustment, 1000000000L));
    }

    public static Duration ofMillis(long millis) {
        long secs = millis / 1000;
        int millisOfSecond = (int) (millis % 1000);
        // Java's remainder keeps the dividend's sign, so a negative remainder borrows one second.
        // For example, -1500 ms first gives secs -1 and -500, which is corrected to secs -2 and
        // 500 ms.
        if (millisOfSecond < 0) {
            millisOfSecond += 1000;
            secs--;
        }
        return B(secs, millisOfSecond * 1000000);
    }

    public static Duration J(long nanos) {
        long secs = nanos / 1000000000;
        int nanoOfSecond = (int) (nanos % 1000000000);
        if (nanoOfSecond < 0) {
            nanoOfSecond = (int) (nanoOfSecond + 1000000000);
            secs--;
        }
        return B(secs, nanoOfSecond);
    }

    public static Duration B(long seconds, int nanoOfSecond) {
        // The OR is zero only when both parts are zero, so every zero amount built here reuses
        // ZERO.
        return (seconds | ((long) nanoOfSecond)) == 0 ? ZERO : new Duration(seconds, nanoOfSecond);
    }

    public Duration(long seconds, int nanoOfSecond) {
        this.a = seconds;
        this.b = nanoOfSecond;
    }

    public boolean isZero() {
        return (this.a | ((long) this.b)) == 0;
    }

    public boolean isNegative() {
        // Only the seconds decide the sign, because the factories never leave the nanosecond part
        // negative.
        return this.a < 0;
    }

    public long getSeconds() {
        return this.a;
    }

    public int getNano() {
        return this.b;
    }

    @Override
    public final Temporal o(Temporal temporal) {
        Temporal temporal2 = temporal;
        long seconds = this.a;
        // Zero parts are skipped, so the temporal's b method is called only for nonzero seconds or
        // nanos.
        if (seconds != 0) {
            temporal2 = temporal2.b(seconds, ChronoUnit.SECONDS);
        }
        int nanos = this.b;
        return nanos != 0 ? temporal2.b((long) nanos, ChronoUnit.NANOS) : temporal2;
    }

    @Override
    public final Temporal v(Instant instant) {
        Temporal with = instant;
        long seconds = this.a;
        if (seconds != 0) {
            with = instant.c(seconds, ChronoUnit.SECONDS);
        }
        int nanos = this.b;
        if (nanos != 0) {
            with = ((Instant) with).c((long) nanos, ChronoUnit.NANOS);
        }
        return with;
    }

    public long toMillis() {
        long tempSeconds;
        long millisPart;
        long seconds = this.a;
        long nanosPart = (long) this.b;
        // One second moves into the nanos, which makes the fraction negative so integer division
        // truncates toward zero. For example, seconds -1 with nanos 999,500,000 becomes 0 seconds
        // and -500,000 nanos, giving 0 ms.
        if (seconds < 0) {
            tempSeconds = seconds + 1;
            nanosPart -= 1000000000;
            millisPart = nanosPart / 1000000;
        } else {
            tempSeconds = seconds;
            millisPart = nanosPart / 1000000;
        }
        return Math.addExact(Math.multiplyExact(tempSeconds, (long) 1000), millisPart);
    }

    public long toNanos() {
        long tempSeconds = this.a;
        long nanosPart = (long) this.b;
        // The same shift keeps the smallest long reachable. J(Long.MIN_VALUE) stores seconds
        // -9,223,372,037, and multiplying that by 10^9 would overflow. Instead, -9,223,372,036
        // times 10^9 plus -854,775,808 gives Long.MIN_VALUE exactly.
        if (tempSeconds < 0) {
            tempSeconds++;
            nanosPart -= 1000000000;
        }
        return Math.addExact(Math.multiplyExact(tempSeconds, 1000000000L), nanosPart);
    }

    public int compareTo(Duration duration) {
        int compare = Long.compare(this.a, duration.a);
        return compare != 0 ? compare : this.b - duration.b;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Duration) {
            Duration duration = (Duration) obj;
            if (this.a == duration.a && this.b == duration.b) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        long seconds = this.a;
        return ((int) (seconds ^ (seconds >>> 32))) + (this.b * 51);
    }

    @Override
    public final String toString() {
        String nanoDigits;
        if (this == ZERO) {
            return "PT0S";
        }
        long effectiveSeconds = this.a;
        // A negative amount with a fraction is printed toward zero. Seconds -1 plus half a second
        // becomes effective seconds 0, and the sign is restored below as "-0".
        if (effectiveSeconds < 0 && this.b > 0) {
            effectiveSeconds++;
        }
        long hours = effectiveSeconds / 3600;
        int minutes = (int) ((effectiveSeconds % 3600) / 60);
        int secs = (int) (effectiveSeconds % 60);
        StringBuilder sb = new StringBuilder(24);
        sb.append("PT");
        if (hours != 0) {
            sb.append(hours).append('H');
        }
        if (minutes != 0) {
            sb.append(minutes).append('M');
        }
        // Exact hours or minutes stop here, so 60 s prints PT1M with no seconds field.
        if (secs == 0 && this.b == 0 && sb.length() > 2) {
            return sb.toString();
        }
        if (this.a < 0 && this.b > 0) {
            if (secs == 0) {
                sb.append("-0");
            } else {
                sb.append(secs);
            }
        } else {
            sb.append(secs);
        }
        if (this.b > 0) {
            // Adding 10^9, or subtracting from 2×10^9 when negative, gives a ten-digit string that
            // keeps the fraction's leading zeros, and its leading digit is then overwritten with
            // the dot. For -0.5 s the result is 1500000000, which is trimmed to 15 and printed as
            // PT-0.5S.
            int length = sb.length();
            if (this.a < 0) {
                nanoDigits = Long.toString(2000000000 - ((long) this.b));
            } else {
                nanoDigits = Long.toString(((long) this.b) + 1000000000);
            }
            sb.append(nanoDigits);
            do {
                if (sb.charAt(sb.length() - 1) != '0') {
                    break;
                }
                sb.setLength(sb.length() - 1);
            } while (sb.length() > 0);
            sb.setCharAt(length, '.');
        }
        sb.append('S');
        return sb.toString();
    }

    private Object writeReplace() {
        // Java serialization writes this returned object, tagged with byte 1, in place of the
        // Duration.
        return new p_2((byte) 1, this);
    }

    private void readObject(ObjectInputStream objectInputStream) throws InvalidObjectException {
        // A stream carrying Duration fields directly is rejected, so only the delegate form can
        // restore one.
        throw new InvalidObjectException("Deserialization via serialization delegate");
    }
}
