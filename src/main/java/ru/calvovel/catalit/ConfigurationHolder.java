/*
 * A static, process-wide slot for the active Configuration. It returns null until it is set, and
 * each set replaces the previous value.
 */
package ru.calvovel.catalit;

public class ConfigurationHolder {

    private static Configuration sConfiguration;

    public static Configuration getConfiguration() {
        return sConfiguration;
    }

    public static void setConfiguration(Configuration configuration) {
        ConfigurationHolder.sConfiguration = configuration;
    }
}
