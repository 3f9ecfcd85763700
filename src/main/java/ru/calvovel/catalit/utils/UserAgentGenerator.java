/*
 * Declares one method, getUserAgent, through which implementers supply a user-agent string.
 */
package ru.calvovel.catalit.utils;

public interface UserAgentGenerator {
    String getUserAgent();
}
