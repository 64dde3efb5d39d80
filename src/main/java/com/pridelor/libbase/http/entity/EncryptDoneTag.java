package com.pridelor.libbase.http.entity;

/**
 * Request tag that marks a request whose query or body is already encrypted.
 */
public class EncryptDoneTag {
}
