/*
 * Stores a renamed channel string and a flag saying whether it has been reported, both in the
 * default MMKV store under two fixed keys. The single shared instance keeps no fields, so every
 * call reads or writes MMKV directly and sees the last stored value.
 */
package com.pridelor.libbase.data.cache;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

public class ChannelRenameCache {

    private static final String renameChannelKey = "rename_channel";
    private static final String postRenameKey = "is_post_rename_channel";

    // 静态内部类
    public static class SingletonHolder {
        private static final ChannelRenameCache INSTANCE = new ChannelRenameCache();

        private SingletonHolder() {}

        public static ChannelRenameCache getInstance() {
            return INSTANCE;
        }
    }

    public static ChannelRenameCache getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * 是否已经上报重命名渠道给远端
     *
     * @return true is done
     */
    public boolean isPostRenameChannel() {
        // Stays false until setPostRenameChannel(true) has been called.
        return MMKV.defaultMMKV().decodeBool(postRenameKey, false);
    }

    public String getRenameChannel() {
        // Returns "" until a non-empty channel has been stored.
        return MMKV.defaultMMKV().decodeString(renameChannelKey, "");
    }

    /**
     * 缓存重命名渠道，空值不缓存
     *
     * @param channel 渠道
     */
    public void setRenameChannel(String channel) {
        // A null or empty channel leaves any earlier value in place.
        if (!TextUtils.isEmpty(channel)) {
            MMKV.defaultMMKV().encode(renameChannelKey, channel);
        }
    }

    /**
     * 标识已经上报重命名渠道
     */
    public void setPostRenameChannel(boolean channel) {
        MMKV.defaultMMKV().encode(postRenameKey, channel);
    }
}
