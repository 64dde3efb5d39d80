/*
 * Holds the key string "adid" in a public, non-final static field that any code can reassign.
 */
package com.pridelor.libbase.count.sdk;

/**
 * 其他数据的key值
 */
public class CountKeys {

    public static String adIdKey = "adid";

}
