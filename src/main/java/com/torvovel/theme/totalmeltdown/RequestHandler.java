/*
 * Handler through which RequestEmailThread reports back to RequestActivity. Code 0 shows the
 * no-apps-selected toast. Every other code, including the 1 sent when no email app is found, is
 * ignored.
 */
package com.torvovel.theme.totalmeltdown;

import android.os.Handler;
import android.os.Message;

class RequestHandler extends Handler {
	final RequestActivity activity;

	RequestHandler(RequestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			this.activity.showToast(this.activity.getString(R.string.request_toast_no_apps_selected));
			break;

		}
	}
}
