/*
 * Read-only view of a tag: its id, its name and its count of arts.
 */
package ru.calvovel.android.models;

public interface TagMainInfo {

    long getTagId();

    String getName();

    int getArtsCount();
}
