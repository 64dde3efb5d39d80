/*
 * Fetches the privacy update config on a background thread and reports the result on the main
 * thread. run sends a GET to the URL in the privacy_config_url string with package name and
 * channel headers, reads the body and parses it as JSON. A body code of 600 yields a
 * PrivacyUpdateEntity. The outcome is written into the controller's updateEntity or errorMessage
 * field, and the matching task is posted to the controller's main handler, which reads that field
 * back when it runs.
 */
package com.pridelor.libbase.privacy;

import com.pridelor.libbase.R;
import android.content.Context;
import android.text.TextUtils;

import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.utils.ChannelUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class ConfigFetchThread extends Thread {
    public final PrivacyUpdateController controller;
    public final Context context;
    public final PrivacyUpdateController.PrivacyUpdateCallback callback;
    public ConfigFetchThread(PrivacyUpdateController controller, Context context, PrivacyUpdateController.PrivacyUpdateCallback callback){
        this.controller=controller;
        this.context=context;
        this.callback=callback;
    }

    @Override
    public void run() {
        boolean isSuccess = false;
        InputStream inputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            URL url = new URL(context.getString(R.string.privacy_config_url));
            //2、打开一个连接
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            //3、设置一下基本的信息
            conn.setRequestMethod("GET");
            conn.setRequestProperty("packageName", context.getPackageName());
            conn.setRequestProperty("channel", ChannelUtils.getChannel(context));

            // Connect and read each time out after 500 ms. A slow server therefore ends in the
            // catch block, with the timeout's message as the error.
            conn.setConnectTimeout(500);
            conn.setReadTimeout(500);
            conn.connect();

            if (conn.getResponseCode() == 200) {
                //4、获取到服务器返回来的流数据
                inputStream = conn.getInputStream();
                //5、io读取流数据
                byteArrayOutputStream = new ByteArrayOutputStream();
                // Copies the body in 1 KB chunks until read returns -1, then decodes it with the
                // platform default charset.
                byte[] data = new byte[1024];
                int len = -1;
                while ((len = inputStream.read(data)) != -1) {
                    byteArrayOutputStream.write(data, 0, len);
                }
                String result = byteArrayOutputStream.toString();
                JSONObject jsonObject = new JSONObject(result);
                // Only a body code of 600 counts as success. Any other value leaves isSuccess
                // false, and so does a missing key, which makes getInt or getString throw.
                int code=jsonObject.getInt("code");
                if(code==600){
                     JSONObject dataResult=jsonObject.getJSONObject("data");
                    int  renewPrivacy= dataResult.getInt("renewPrivacy");
                    String  updatedTime= dataResult.getString("updatedTime");
                    String  title= dataResult.getString("title");
                    String  updateDesc= dataResult.getString("updateDesc");
                    String  privacyVersionStr= dataResult.getString("privacyVersion");
                    // An empty version string is read as 0. A non-numeric one makes parseInt
                    // throw, and the fetch fails.
                    if(TextUtils.isEmpty(privacyVersionStr)){
                        privacyVersionStr="0";
                    }
                    int  privacyVersion=Integer.parseInt(privacyVersionStr);
                    controller.updateEntity=new PrivacyUpdateEntity(renewPrivacy,updatedTime,title,updateDesc,privacyVersion);
                    LogHelper.logDebug(PrivacyUpdateController.TAG,"PrivacyUpdateController : "+controller.updateEntity.toString());
                    isSuccess=true;
                }else{
                    // Example: a body code of 500 stores the failure text ending in code:500.
                    controller.errorMessage="请求失败 code:"+code;
                }
            } else {
                controller.errorMessage="请求失败 code:"+conn.getResponseCode();
            }
        } catch (Exception e) {
            controller.errorMessage=e.getMessage();
            e.printStackTrace();
        } finally {
            try {
                if (byteArrayOutputStream != null) {
                    byteArrayOutputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                controller.errorMessage=e.getMessage();
                e.printStackTrace();
            }
        }

        // Nothing is posted when callback is null, but on success updateEntity has already been
        // set.
        if(isSuccess){
            if (callback != null) {
                controller.mainHandler.post(new ResultDispatcher(this));
            }
        }else{
            if (callback != null) {
                controller.mainHandler.post(()->notifyError(callback));
            }
        }
    }
    private  void notifyError(PrivacyUpdateController.PrivacyUpdateCallback callback){
        callback.onError(new Throwable(controller.errorMessage));
    }

}
