/*
 * Supplies the network layer with one fixed User-Agent string, the same on every call.
 */
package ru.calvovel.android.network.catalit;

import ru.calvovel.catalit.utils.UserAgentGenerator;

public class LitresUserAgentGenerator implements UserAgentGenerator {
    @Override
    public String getUserAgent() {
        return "Android LitRes Audio app, v.1.0 (1)";
    }
}
