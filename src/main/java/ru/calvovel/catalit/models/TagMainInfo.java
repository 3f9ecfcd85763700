/*
 * Read-only contract for a tag summary: its id, name and number of arts.
 */
package ru.calvovel.catalit.models;

public interface TagMainInfo {
	long getTagId();
	int getArtsCount();
	String getName();
}
