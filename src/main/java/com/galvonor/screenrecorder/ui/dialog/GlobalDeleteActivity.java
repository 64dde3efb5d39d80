/*
 * Asks for confirmation before deleting the file at a path passed in the launch intent. Cancel
 * simply finishes. Delete runs ExportHelper.deleteFile on the IO executor, then posts
 * RecordStopEvent(1, 0) on the EventBus and finishes. The dialog is not cancelable, so only its
 * two buttons close the screen.
 */
package com.galvonor.screenrecorder.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.galvonor.screenrecorder.R;

import unnamed.BaseFragment;
import unnamed.EventBus;
import unnamed.ExportHelper;
import unnamed.RecordStopEvent;
import unnamed.ScreenRecorderApp;

public class GlobalDeleteActivity extends BaseFragment {
    public static final String EXTRA_DELETE_PATH = "delete_path";
    private String deletePath;
    private ExportHelper deleteHelper;

    /**
     * NEW_TASK lets callers start this from a non-Activity context. NO_HISTORY and
     * EXCLUDE_FROM_RECENTS keep the screen out of the back stack and the recents list.
     */
    public static void start(Context context, String deletePath) {
        Intent intent = new Intent(context, GlobalDeleteActivity.class);
        intent.putExtra(EXTRA_DELETE_PATH, deletePath);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_global_delete);
        // Null when the extra is missing.
        deletePath = getIntent().getStringExtra(EXTRA_DELETE_PATH);
        deleteHelper = ExportHelper.getInstance();
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.confirm_delete_file))
                .setMessage(getString(R.string.delete_file_not_reset))
                .setNegativeButton(getString(R.string.dialog_text_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setPositiveButton(getString(R.string.text_delete), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ScreenRecorderApp application = (ScreenRecorderApp) getApplication();
                        application.getExecutors().getIoExecutor().execute(new Runnable() {
                            @Override
                            public void run() {
                                deleteHelper.deleteFile(GlobalDeleteActivity.this, deletePath);
                                EventBus.getDefault().post(new RecordStopEvent(1, 0));
                                finish();
                            }
                        });
                    }
                })
                .setCancelable(false)
                .show();
    }
}
