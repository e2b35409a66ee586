/* Stand-in for the PaymentSdkV2 billing SDK, which no registry serves: the callback it answers a charge through. */
package com.telrelix.PaymentSdkV2;

public interface PaymentCb {
    // result = 1 success, 2 fail, 4 userCancel, anything else unknown
    void PaymentResult(int result, String[] cbParam);
}
