/*
 * Sets batching: consecutive READ groups share one post, WRITE groups go alone.
 */
package ru.calvovel.catalit;

public enum RequestType {
    READ,
    WRITE
}
