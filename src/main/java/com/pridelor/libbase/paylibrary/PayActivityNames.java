/*
 * Holds the string names of the pay execute, pay success and browse screens.
 */
package com.pridelor.libbase.paylibrary;

public interface PayActivityNames {
    String PAY_EXECUTE_ACTIVITY = "qnet_activity_pay_execute";
    String PAY_SUCCESS_ACTIVITY = "qnet_activity_pay_success";
    String BROWSE_ACTIVITY = "qnet_pay_activity_browse";
}
