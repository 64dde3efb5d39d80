/*
 * Groups analytics label strings into nested classes by topic: settings items, menu keys, main
 * tabs, jump outcomes and watermark labels. Every field is public static and non-final, so callers
 * read them directly and could reassign them at runtime.
 */
package com.pridelor.libbase.event;

public class EventType {
    // 应用设置
    public static class SettingsItems {
        public static String FEEDBACK = "意见反馈";
        public static String TERMS = "服务条款";
        public static String PRIVACY = "隐私政策";
        public static String FAQ = "常见问题";
        public static String RATE_US = "评价我们";
        public static String INSERT_INTRO = "内录插头介绍";
        public static String ABOUT = "关于";
        public static String ORDER_NUMBER = "填写订单号";
        public static String QQ_GROUP = "QQ群";
    }

    /**
     * Unlike the other groups, which hold Chinese display text, these values are camelCase
     * identifiers.
     */
    public static class MenuKeys {
        public static String TITLE_QQ_TEAM = "titleQQTeam";
        public static String TUTORIAL = "tutorial";
        public static String MY_VIP = "myVip";
        public static String DOWNLOAD = "download";

    }

    // Tab栏
    public static class MainTabs {
        public static String HOME = "首页";
        public static String MINE = "我的";
        public static String VIDEO_MANAGE = "视频管理";
    }

    // 跳转结果
    public static class JumpMessages {
        public static String NO_TAOBAO = "没安装淘宝";
        public static String NO_SCHEME_NO_DIALOG = "没有SCHEME,没弹窗";
        public static String JUMP_FAILED = "跳转失败";
        public static String JUMP_SUCCESS = "跳转成功";
        public static String INTERCEPT_USER_REJECTED = "拦截到SCHEME并且弹窗,但是用户拒绝跳转";
        public static String JUMPING = "跳转中";
        public static String CLICKED_WINDOW_DESTROYED = "点了跳转但是不到三秒界面销毁";

    }

    // 水印标签
    public static class WatermarkLabels {
        public static String WATERMARK_DOWNLOAD = "去水印下载";
    }
}
