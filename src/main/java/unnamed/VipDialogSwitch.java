package unnamed;

import com.galvonor.screenrecorder.R;

/**
 * Switch that lets a build skip the VIP dialog before recording (resource vip_dialog_disabled).
 */
public class VipDialogSwitch {

    public static boolean isDisabled() {
        return ScreenRecorderApp.getAppContext2().getResources().getBoolean(R.bool.vip_dialog_disabled);
    }
}
