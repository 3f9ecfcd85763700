/*
 * Lazily created singleton reached through getInstance, together with the listener interfaces for
 * login outcomes and session id refresh. The holder class is initialized on the first getInstance
 * call, and JVM class initialization guarantees the instance is created only once.
 */
package ru.calvovel.catalit.libhelpers;

public class LibAccountManager{

    public static LibAccountManager getInstance() {
        return InstanceHolder.sInstance;
    }

    public static interface Delegate {
        public abstract void userDidLogin();

        public abstract void userDidLogout();

        public abstract void didFailToLogin(String localizedDescription, String serverErrorDescription, int errorType, String serverErrorCode);
    }

    public static interface ActualizeSidDelegate extends Delegate {
        public abstract void sidActualizeComplete(boolean success);
    }

    private static class InstanceHolder {
        public static final LibAccountManager sInstance = new LibAccountManager();
    }
}
