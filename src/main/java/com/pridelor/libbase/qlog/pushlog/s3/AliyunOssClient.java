package com.pridelor.libbase.qlog.pushlog.s3;

/**
 * Log storage on Aliyun OSS, reached through its S3-compatible API.
 */
public class AliyunOssClient extends OssClient {
    public AliyunOssClient(String endpoint, String accessKey, String secretKey, String sessionToken, String bucket) {
        super(endpoint, accessKey, secretKey, sessionToken, bucket);
    }
}
