/*
 * Runs a task that needs a valid sid, and defers it until the account manager can supply one.
 * tryToRun either calls _preformTask with the current sid or parks the task in the static sTasks
 * list and registers an account delegate. That delegate retries on login or sid refresh, and
 * reports failure to the caller's ErrorHandler on logout or a failed login. The wrapped handler
 * passed to _preformTask treats the auth-related codes the same way the executor does: it requests
 * relogin and parks the task instead of reporting the error.
 */
package ru.calvovel.catalit;

import java.util.ArrayList;
import java.util.List;

import ru.calvovel.catalit.libhelpers.LibAccountManager;
import ru.calvovel.catalit.models.CatalitUser;

abstract class UserTask {
    /**
     * Keeps parked tasks reachable and ensures each task's delegate is registered at most once.
     */
    private static List<UserTask> sTasks = new ArrayList<>();

    private LTCatalitClient.ErrorHandler mErrorHandler;
    private LibAccountManager.Delegate mAccountDelegate;

    public UserTask(LTCatalitClient.ErrorHandler errorHandler){
        // Auth-related codes trigger a relogin unless one is running and park the task; any other
        // code goes to the caller's handler and unparks the task.
        mErrorHandler = (errorCode, msg) -> {
            if (errorCode == 200003
                    || errorCode == 101005
                    || errorCode == 101000) {

                if (LTCatalitClient.getInstance().getConfiguration().getAccountManagerInterface().loginIsInProgress() == false) {
                    LTCatalitClient.getInstance().getConfiguration().getAccountManagerInterface().relogin();
                }
                _enqueue();
            }else{
                if (errorHandler != null){
                    errorHandler.handleError(errorCode, msg);
                }
                _dequeue();
            }
        };

        // Registered only while the task is parked; login and sid refresh just call tryToRun
        // again, which may park it once more.
        mAccountDelegate = new LibAccountManager.ActualizeSidDelegate() {
            @Override
            public void sidActualizeComplete(boolean success) {
                tryToRun();
            }

            @Override
            public void userDidLogin() {
                tryToRun();
            }

            @Override
            public void userDidLogout() {
                // Logout reports 200003 with no message, while a failed login passes the manager's
                // own code and message through.
                _dequeue();
                if (errorHandler != null){
                    errorHandler.handleError(200003, null);
                }
            }

            @Override
            public void didFailToLogin(String userName, String password, int errorCode, String errorMsg) {
                _dequeue();
                if (errorHandler != null){
                    errorHandler.handleError(errorCode, errorMsg);
                }
            }
        };
    }

    private void _dequeue(){
        sTasks.remove(this);
        LTCatalitClient.getInstance().getConfiguration().getAccountManagerInterface().removeDelegate(mAccountDelegate);
    }

    private void _enqueue(){
        if (sTasks.contains(this) == false){
            sTasks.add(this);
            LTCatalitClient.getInstance().getConfiguration().getAccountManagerInterface().addDelegate(mAccountDelegate);
        }

    }

    public void tryToRun(){
        // The user is fetched first but dereferenced only after isAuthorized is true. Example: an
        // authorized user whose sid is null parks and waits for sidActualizeComplete.
        CatalitUser currentUser = LTCatalitClient.getInstance().getConfiguration().getAccountManagerInterface().getUser();
        if (LTCatalitClient.getInstance().getConfiguration().getAccountManagerInterface().isAuthorized() == false){
            if (LTCatalitClient.getInstance().getConfiguration().getAccountManagerInterface().loginIsInProgress() == false) {
                LTCatalitClient.getInstance().getConfiguration().getAccountManagerInterface().reloginOrCreateAutoUser();
            }
            _enqueue();
        }else if(LTCatalitClient.getInstance().getConfiguration().getAccountManagerInterface().isActualizeSidInprogress()){
            _enqueue();
        }else if (currentUser.getSid() == null){
            _enqueue();
        }else {
            // Unparking happens before the task runs, so a handler that parks it again during
            // _preformTask is not undone afterwards.
            _dequeue();
            _preformTask(currentUser.getSid(), mErrorHandler);
        }
    }

    /**
     * Subclasses perform the call with the given sid and should report errors through the given
     * handler, so auth errors get the relogin-and-retry handling.
     */
    protected abstract void _preformTask(String sid, LTCatalitClient.ErrorHandler errorHandler);
}
