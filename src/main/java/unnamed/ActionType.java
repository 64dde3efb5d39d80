/*
 * Groups fixed Chinese display and tracking strings under nested static holders, read by qualified
 * name such as PageLabels.label1. The fields are not final, so any code can reassign one and every
 * later reader sees the new text.
 */
package unnamed;

/**
 * 记录一些类型
 */
public class ActionType {

    public static class DrawingToolLabels {
        public static String label1 = "画笔";
        public static String label2 = "摄像头";
    }
    /**
     * label1 repeats the brush text of DrawingToolLabels.label1 but is a separate field, so
     * changing one leaves the other as it is.
     */
    public static class CropToolLabels {
        public static String label1 = "画笔";
        public static String label2 = "裁剪";
    }

    /**
     * Field order is clip, rotate, speed, cancel save, wait.
     */
    public static class EditToolLabels {
        public static String label1 = "剪辑";
        public static String label2 = "旋转";
        public static String label3 = "速度";
        public static String label4 = "取消保存";
        public static String label5 = "等待";
    }

    /**
     * Screens or entry points: home, notification bar, floating window, exception, shake.
     */
    public static class PageLabels {
        public static String label1 = "首页";
        public static String label2 = "通知栏";
        public static String label3 = "悬浮窗";
        public static String label4 = "异常";
        public static String label5 = "摇一摇";
    }

    public static class AnalyticsEvents {
        public static String event1 = "视频列表头部";
        public static String event2 = "视频录制完成";
        public static String event3 = "编辑视频完成页面";
    }

    /**
     * 设置的标记
     */
    public static class SettingsLabels {
        /**
         * The number in each name follows field order only.
         */
        public static String label1 = "意见反馈";
        public static String label2 = "服务条款";
        public static String label3 = "隐私政策";
        public static String label4 = "常见问题";
        public static String label5 = "评价我们";
        public static String label6 = "内录插头介绍";
        public static String label7 = "关于";
        public static String label8 = "填写订单号";
        public static String label9 = "QQ群";
        public static String label10 = "显示点击操作";
    }

    public static class MenuKeys {
        /**
         * Each value equals its own field name character for character, so keys stored or received
         * as text match these fields exactly.
         */
        public static String titleTeamAndHelp = "titleTeamAndHelp";
        public static String myIntroduce = "myIntroduce";

        public static String myTitleRecordSetting = "myTitleRecordSetting";
        public static String myItemRecordSetting = "myItemRecordSetting";

        public static String myVip = "myVip";
        public static String myFeedBack = "myFeedBack";
        public static String myFaq = "myFaq";
        public static String myQQTeam = "myQQTeam";
        public static String myEvaluate = "myEvaluate";

        public static String vipFuntion = "vipFuntion";
        public static String myLogin = "myLogin";
        public static String tutorial = "tutorial";
        public static String hideVipEntrance = "hideVipEntrance";
        public static String facefusion = "facefusion";
    }
    public static class SchemeJumpMessages {
        /**
         * Outcomes of jumping to another app by URL scheme: app missing, no scheme, failure,
         * success, refusal, in progress, and screen closed within three seconds of tapping.
         */
        public static String message1 = "没安装淘宝";
        public static String message2 = "没有SCHEME,没弹窗";
        public static String message3 = "跳转失败";
        public static String message4 = "跳转成功";
        public static String message5 = "拦截到SCHEME并且弹窗,但是用户拒绝跳转";
        public static String message6 = "跳转中";
        public static String message7 = "点了跳转但是不到三秒界面销毁";
    }
}
