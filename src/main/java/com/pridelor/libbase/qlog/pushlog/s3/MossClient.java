package com.pridelor.libbase.qlog.pushlog.s3;

/**
 * Log storage on the S3-compatible (MinIO) server.
 */
public class MossClient extends OssClient {
    public MossClient(String endpoint, String accessKey, String secretKey, String sessionToken, String bucket) {
        super(endpoint, accessKey, secretKey, sessionToken, bucket);
    }
}
