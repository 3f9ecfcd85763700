/*
 * Callback passed with each element event, stream or report. It ignores results, always asks for
 * storage, always answers false to the AAID check, and carries a stop flag plus a public
 * forceReport flag that callers set.
 */
package com.huawei.hms.analytics.element;

import com.huawei.hms.analytics.core.storage.Event;
import com.huawei.hms.analytics.framework.config.ICallback;

import java.util.List;

public final class ElementEventCallback implements ICallback {
    public boolean forceReport = false;
    private boolean stopEventReport = false;
	private boolean storageNeeded = true;

	@Override
	public final void onResult(int i, long j, int i2, List<Event> list) {
	}

	@Override
	public final boolean isStopEvent() {
		return this.stopEventReport;
	}

	@Override
	public final void setStopEventReport(boolean stopEventReport) {
		this.stopEventReport = stopEventReport;
	}

	@Override
	public final boolean isNeedStorage() {
		return this.storageNeeded;
	}

	@Override
	public final boolean isAAIDChanged(String str, boolean z) {
		return false;
	}
}
