/*
 * Wraps an AWS S3 SDK client bound to one bucket and a custom endpoint, and uploads or deletes
 * objects by key. One constructor takes fixed access and secret keys; the other takes temporary
 * session credentials with a token. Both fix the region to US_EAST_1, replace the host with the
 * given endpoint, and use path-style addressing.
 */
package com.pridelor.libbase.qlog.pushlog.s3;

import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.BasicSessionCredentials;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.amazonaws.services.s3.model.PutObjectRequest;

import java.io.File;

public class OssClient {


    private final AmazonS3 client;
    private final String bucket;


    public OssClient(String endpoint, String accessKey, String secretKey, String bucket){
        this.bucket = bucket;
        // The anonymous credentials return the captured keys on every request.
        this.client = new AmazonS3Client(new AWSCredentials() {
            @Override
            public String getAWSAccessKeyId() {
                return  accessKey;
            }

            @Override
            public String getAWSSecretKey() {
                return secretKey;
            }
        }, Region.getRegion(Regions.US_EAST_1));
        // setEndpoint replaces the host that the US_EAST_1 region would otherwise give.
        this.client.setEndpoint(endpoint);
        // Bucket in the path: the storage host is named by a setting and has no per-bucket host names.
        this.client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
    }

    public OssClient(String endpoint, String accessKey, String secretKey, String sessionToken,String bucket){
        this.bucket = bucket;
        // The session token is sent with each request. These credentials stay fixed in this
        // client, so fresh credentials need a new OssClient.
        AWSCredentials awsCredentials = new BasicSessionCredentials( accessKey,secretKey,sessionToken);
        this.client = new AmazonS3Client(awsCredentials, Region.getRegion(Regions.US_EAST_1));
        this.client.setEndpoint(endpoint);
        // Bucket in the path: the storage host is named by a setting and has no per-bucket host names.
        this.client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
    }

    public void deleteObject(String file) throws Exception {
        this.client.deleteObject(this.bucket,file);
    }

    /**
     * stsFile is the object key in the bucket. A missing local file fails with
     * IllegalArgumentException before any network call, and SDK errors propagate to the caller.
     */
    public void uploadFile(String stsFile,File file) throws Exception {
        if (!file.exists()){
            throw new IllegalArgumentException("文件不存在: " + file.getAbsolutePath());
        }
        PutObjectRequest fileRequest = new PutObjectRequest(this.bucket, stsFile,file);
        this.client.putObject(fileRequest);
    }

}
