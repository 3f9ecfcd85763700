/*
 * Declares an empty marker interface that event types can implement.
 */
package zaltafen.sdk.global.utils.events

interface SIDEvents
