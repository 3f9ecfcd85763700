package androidx.window.layout

/**
 * An identity decorator. It does not modify the base implementation.
 */
object IdentityTrackerDecorator : WindowInfoTrackerDecorator {
    /**
     * Returns the same instance, so callers see the tracker unchanged.
     */
    override fun decorate(tracker: WindowInfoTracker): WindowInfoTracker = tracker
}
