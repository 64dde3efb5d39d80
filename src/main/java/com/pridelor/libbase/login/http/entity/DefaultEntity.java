package com.pridelor.libbase.login.http.entity;

/**
 * Body of the account calls that answer only with a code and a message.
 */
public class DefaultEntity {
}
