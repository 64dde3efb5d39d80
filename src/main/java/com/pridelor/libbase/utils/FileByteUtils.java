/*
 * Thin wrappers: readFileBytes returns ByteReader's bytes for a path, or null after printing the
 * stack trace on IOException, and encodeBytes passes the bytes to a new BytesEncoder.
 */
package com.pridelor.libbase.utils;

import java.io.IOException;

import unnamed.ByteReader;
import unnamed.BytesEncoder;

public class FileByteUtils {

    public static byte[] readFileBytes(String filePath){
        byte[] bytes = null;
        try {
            bytes = new ByteReader().readFile(filePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bytes;
    }


    public static String encodeBytes(byte[] bytes){
        return new BytesEncoder().encode(bytes);
    }
}
