/*
 * Callback for session creation: success delivers a SidResponse, failure an error code and a
 * message.
 */
package ru.calvovel.android.network.request;

import ru.calvovel.android.network.response.SidResponse;

public interface SidCallback{
	void onSidCreated(SidResponse sidResponse);
	void onSidFailed(int error, String message);
}
