/*
 * Callback contract with three events: loaded, a ResultEvent result, and closed.
 */
package org.koin.generated.DefaultKy;

public interface StateCallbacks {
    void onLoaded();

    void onResult(ResultEvent result);

    void onClosed();
}
