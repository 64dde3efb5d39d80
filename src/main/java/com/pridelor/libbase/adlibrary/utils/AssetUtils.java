/*
 * Reads a text asset as UTF-8 and returns its lines joined together. If an error occurs, it
 * returns whatever was read so far, which is empty when the asset can't be opened.
 */
package com.pridelor.libbase.adlibrary.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AssetUtils {
        public static String readAssetText(Context context, String textName){
        StringBuilder sb = new StringBuilder();
        try {
            InputStream is = context.getAssets().open(textName);
            BufferedReader br = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            String line;
            while ((line = br.readLine()) != null) {
                // readLine drops line terminators, so a file holding "a", a newline and "b" comes
                // back as "ab".
                sb.append(line);
            }
            br.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
