// Stand-in for MMKV's MMKVLogLevel: the log levels of the key-value store.
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelDebug,
    LevelInfo,
    LevelWarning,
    LevelError,
    LevelNone
}
