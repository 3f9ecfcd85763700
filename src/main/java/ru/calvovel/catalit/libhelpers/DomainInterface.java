package ru.calvovel.catalit.libhelpers;

/**
 * Callback method for domain changes.
 */
public interface DomainInterface {
    /**
     * Called after the service domain has changed.
     */
    public void onDomainChanged();
}
