/*
 * Social network identifiers; toString returns the short code rather than the constant name, e.g.
 * VKONTAKTE gives "vk".
 */
package ru.calvovel.catalit;

public enum Socnet {
    TWITTER("tw"),
    FACEBOOK("fb"),
    VKONTAKTE("vk"),
    GOOGLE_PLUS("gp"),
    OK("ok"),
    MAILRU("ma"),
    SBERBANK("sb");

    private final String text;

    Socnet(String text) {
        this.text = text;
    }

    public String toString() {
        return text;
    }
}
