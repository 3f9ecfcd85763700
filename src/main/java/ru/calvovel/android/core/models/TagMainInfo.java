/*
 * Exposes a tag's name, id and count of arts.
 */
package ru.calvovel.android.core.models;

public interface TagMainInfo {
    int getArtsCount();
    String getName();
    long getTagId();
}
