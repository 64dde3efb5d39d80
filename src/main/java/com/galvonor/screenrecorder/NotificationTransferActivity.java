/*
 * Acts as a relay for notification taps: it reads the action of the launching or re-delivered
 * intent, maps each of eight known action strings to a RecordManager command, and then finishes
 * itself. onCreate handles the first launch and onNewIntent handles intents delivered to an
 * existing instance, both using the same mapping. An unknown, empty or absent action dispatches
 * nothing but still finishes.
 */
package com.galvonor.screenrecorder;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import unnamed.BaseFragment;
import unnamed.RecordManager;

public class NotificationTransferActivity extends BaseFragment {
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		if (intent != null) {
			String action = intent.getAction();
			// TextUtils.isEmpty is true for both null and empty actions, so neither reaches the
			// comparisons.
			if (!TextUtils.isEmpty(action)) {
				if ("PAUSE_ACTION".equals(action)) {
					RecordManager.dispatchAction(this, "NOTIFY_PAUSE");
				} else if ("GOON_ACTION".equals(action)) {
					RecordManager.dispatchAction(this, "NOTIFY_RESUME");
				} else if ("STOP_ACTION".equals(action)) {
					RecordManager.dispatchAction(this, "NOTIFY_STOP");
				} else if ("RECORD_ACTION".equals(action)) {
					RecordManager.dispatchAction(this, "NOTIFY_RECODE");
				} else if ("SCREEN_ACTION".equals(action)) {
					RecordManager.dispatchAction(this, "NOTIFY_SKIP_SETTING");
				} else if ("MAIN_ACTION".equals(action)) {
					RecordManager.dispatchAction(this, "NOTIFY_MAIN");
				} else if ("TOOL_ACTION".equals(action)) {
					RecordManager.dispatchAction(this, "NOTIFY_TOOL");
				} else if ("EXIT_ACTION".equals(action)) {
					RecordManager.dispatchAction(this, "NOTIFY_EXIT");
				}
			}
		}
		// Runs on every path, including unmatched actions, so the activity never stays open after
		// dispatching.
		finish();
	}
	
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent != null) {
			String action = intent.getAction();
			if (!TextUtils.isEmpty(action)) {
				if ("PAUSE_ACTION".equals(action)) {
					RecordManager.dispatchAction(this, "NOTIFY_PAUSE");
				} else if ("GOON_ACTION".equals(action)) {
					RecordManager.dispatchAction(this, "NOTIFY_RESUME");
				} else if ("STOP_ACTION".equals(action)) {
					RecordManager.dispatchAction(this, "NOTIFY_STOP");
				} else if ("RECORD_ACTION".equals(action)) {
					RecordManager.dispatchAction(this, "NOTIFY_RECODE");
				} else if ("SCREEN_ACTION".equals(action)) {
					RecordManager.dispatchAction(this, "NOTIFY_SKIP_SETTING");
				} else if ("MAIN_ACTION".equals(action)) {
					RecordManager.dispatchAction(this, "NOTIFY_MAIN");
				} else if ("TOOL_ACTION".equals(action)) {
					RecordManager.dispatchAction(this, "NOTIFY_TOOL");
				} else if ("EXIT_ACTION".equals(action)) {
					RecordManager.dispatchAction(this, "NOTIFY_EXIT");
				}
			}
		}
		finish();
	}
}
