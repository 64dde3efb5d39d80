/*
 * Asks a store API for the published version code of a package, authenticating with an
 * RSA-encrypted signature. queryVersionCode resolves the certificate under the assets folder
 * "VersionCheck/cer/" and calls queryPackageInfo. That method builds the RequestData JSON and
 * takes its MD5. It wraps the hash and the secret in a "sig" JSON, encrypts it with the
 * certificate's public key and posts both as form parameters to a URL from a string resource.
 * getVersionCode then reads packageInfo.versionCode from the reply. Failures become null or -1.
 */
package com.pridelor.libbase.appupdate.checker;

import android.content.Context;
import android.text.TextUtils;

import com.pridelor.libbase.appupdate.entity.CredentialConfig;
import com.pridelor.libbase.appupdate.utils.HttpUtils;
import com.pridelor.libbase.qlog.LogHelper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class XiaoMiVersionChecker {
    private static final String TAG = "XiaoMiVersionChecker";

    /**
     * Each chunk of at most 117 input bytes is encrypted separately and the ciphertexts are
     * concatenated, e.g. 300 bytes split as 117, 117 and 66 give three key-sized blocks; the total
     * is returned as lowercase hex.
     */
    public static String rsaEncryptToHex(String plainText, PublicKey publicKey) throws Exception {
        // PKCS1 填充下按 117 字节分块加密
        final int blockSize = 117;

        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);

        byte[] input = plainText.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream cipherTextStream = new ByteArrayOutputStream();

        for (int offset = 0; offset < input.length; ) {
            int inputLen = Math.min(input.length - offset, blockSize);
            // doFinal resets the cipher after every call, so each chunk is padded and encrypted on
            // its own.
            byte[] block = cipher.doFinal(input, offset, inputLen);
            cipherTextStream.write(block);
            offset += inputLen;
        }

        byte[] cipherText = cipherTextStream.toByteArray();

        // 输出十六进制字符串
        StringBuilder sb = new StringBuilder();
        for (byte b : cipherText) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    /**
     * Returns -1 for empty input, unparsable JSON, a missing "packageInfo" object or a missing
     * versionCode.
     */
    public static int getVersionCode(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            return -1;
        }
        try {
            // 1. 解析 JSON
            JSONObject root = new JSONObject(jsonStr);

            // 2. 获取 packageInfo
            JSONObject packageInfo = root.optJSONObject("packageInfo");
            if (packageInfo != null) {
                return packageInfo.optInt("versionCode", -1);
            }
        } catch (JSONException e) {
            LogHelper.logDebug(TAG, "getVersionCode error : " + e.getMessage());
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Opens the file from the app's assets, parses it as an X.509 certificate and returns only its
     * public key.
     */
    public static PublicKey loadPublicKey(Context context, String cerFilePath) throws Exception {
        InputStream is = context.getAssets().open(cerFilePath);
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        X509Certificate cert = (X509Certificate) cf.generateCertificate(is);
        return cert.getPublicKey();
    }

    /**
     * Returns the 32-character lowercase hex MD5 of the UTF-8 input.
     */
    public static String md5Hex(String input) throws Exception {
        MessageDigest md = MessageDigest.getInstance("MD5");
        byte[] digest = md.digest(input.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    public static int queryVersionCode(Context context, String pkg, CredentialConfig config) {
        try {
            // config's certificate name is taken relative to the assets folder
            // "VersionCheck/cer/"; any exception gives -1.
            String cerFilePath = "VersionCheck/cer/" + config.getCer_file_path();
            String rsp = queryPackageInfo(context, cerFilePath, config.getAccess_key(), config.getAccess_secret(), pkg);
            return getVersionCode(rsp);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return -1;
    }

    // 发送请求
    public static String queryPackageInfo(Context context, String cerFilePath, String accessKey, String accessSecret, String pkgName) {
        // Returns the raw response body, or null if building, encrypting or sending throws.
        try {

            // 1. 创建 RequestData
            JSONObject requestDataJson = new JSONObject();
            requestDataJson.put("packageName", pkgName);
            requestDataJson.put("userName", accessKey);

            // This exact string is both hashed for the signature and sent as RequestData, so the
            // server's hash of the sent data can match.
            String requestDataStr = requestDataJson.toString();

            // 2. 计算 RequestData 的 md5
            String md5Sig = md5Hex(requestDataStr);

            // 3. 拼 sig
            JSONObject sigRoot = new JSONObject();
            JSONArray sigArray = new JSONArray();
            JSONObject sigItem = new JSONObject();
            sigItem.put("name", "RequestData");
            sigItem.put("hash", md5Sig);
            sigArray.put(sigItem);

            sigRoot.put("sig", sigArray);
            // The access secret is sent only inside the encrypted "sig" payload, never in the
            // clear.
            sigRoot.put("password", accessSecret);

            // 4. RSA 公钥加密
            PublicKey publicKey = loadPublicKey(context, cerFilePath);
            String sigEncrypted = rsaEncryptToHex(sigRoot.toString(), publicKey);

            // 5. 发送查询请求
            Map<String, Object> params = new HashMap<>();
            params.put("RequestData", requestDataStr);
            params.put("SIG", sigEncrypted);
            // The endpoint comes from the xiaomi_market_api_url string resource, and no extra
            // headers are sent.
            return HttpUtils.postParams(context.getString(com.pridelor.libbase.R.string.xiaomi_market_api_url), params, null);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

}
