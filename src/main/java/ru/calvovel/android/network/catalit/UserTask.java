/*
 * Base for work that needs a session id: tryToRun either runs _preformTask with the current user's
 * sid, or parks the task until the account manager reports a login or a sid refresh. Parked tasks
 * sit in a static list and are registered as account delegates, and _enqueue and _dequeue keep
 * list membership and delegate registration in step. The wrapped error handler turns session
 * errors from the task into relogin and requeue, and passes other errors to the caller's handler.
 */
package ru.calvovel.android.network.catalit;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import ru.calvovel.android.models.User;

abstract class UserTask {

	/**
	 * Long.MAX_VALUE acts as a match for any user in _belongsToUser.
	 */
	private long mUserId = Long.MAX_VALUE;
	private LTCatalitClient.ErrorHandler mErrorHandler;
	private LTAccountManager.Delegate mAccountDelegate;

	private static List<UserTask> sTasks = new ArrayList<>();
	
	public UserTask(final LTCatalitClient.ErrorHandler errorHandler) {
		mErrorHandler = new LTCatalitClient.ErrorHandler() {
			@Override
			public void handleError(int errorCode, String message) {
				// session errors: relogin and wait for the result
				if (errorCode == 200003 ||
					errorCode == 101005 || 
					errorCode == 101000 ) {

					LTAccountManager na = LTAccountManager.getInstance();
					// Relogin starts only if none is running; the task then waits as a delegate
					// and reruns through sidActualizeComplete or userDidLogin.
					if(!na.loginIsInProgress())
						na.relogin();
					
					_enqueue();				
					
       	    	} else {
       	    		if(errorHandler != null) {
       	    			errorHandler.handleError(errorCode, message);
       	    		}
       	    		_dequeue();
       	    	}
			}
		};
		
		mAccountDelegate = new LTAccountManager.ActualizeSidDelegate() {
			@Override
			public void didFailToLogin(String login, String password,
					int errorCode, String errorMessage) {
				_dequeue();
				if(errorHandler != null) {
					errorHandler.handleError(errorCode, errorMessage);
				}
			}
			
			@Override
			public void sidActualizeComplete(boolean success) {
				// The retry happens whatever the success flag says; tryToRun checks the session
				// state itself.
				tryToRun();
			}
			
			@Override
			public void userDidLogin() {
				tryToRun();
			}
			
			@Override
			public void userDidLogout() {
				_dequeue();
				if(errorHandler != null) {
					errorHandler.handleError(200003, null);
				}
			}
		};
	}

	public void tryToRun() {
		LTAccountManager na = LTAccountManager.getInstance();
		User user = na.getUser();
		// Checks run in order: not authorized (starting relogin or an auto user), sid refresh in
		// progress, or no sid yet each park the task; only with a sid is it dequeued and run.
		if(!na.isAuthorized()) {
			if(!na.loginIsInProgress())
				na.reloginOrCreateAutoUser();
			
			_enqueue();
			return;
		}
		
		if(LTAccountManager.getInstance().isActualizeSidInprogress()) {
			_enqueue();
			return;
		}
		
		if (user.getSid() == null) {
			_enqueue();
			return;
		}
		
		_dequeue();
		
		// A task for a different user is dequeued but not run and gets no error callback.
		if(_belongsToUser(user)) {
			_preformTask(user.getSid(), mErrorHandler);
		}
	}

	private void _enqueue() {
        // The contains check keeps a task from being listed twice or adding its delegate twice.
        if(!sTasks.contains(this)) {
            sTasks.add(this);
            LTAccountManager.getInstance().addDelegate(mAccountDelegate);
        }
	}

	private void _dequeue() {
		sTasks.remove(this);
		LTAccountManager na = LTAccountManager.getInstance();
		na.removeDelegate(mAccountDelegate);
	}

	protected abstract void _preformTask(@NonNull String sid, LTCatalitClient.ErrorHandler errorHandler);

	private boolean _belongsToUser(User user) {
		return user.getUserId() == mUserId || Long.MAX_VALUE == mUserId;
	}
}
