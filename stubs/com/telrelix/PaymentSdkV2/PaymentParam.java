/* Stand-in for the PaymentSdkV2 billing SDK, which no registry serves: a charge's pay point. */
package com.telrelix.PaymentSdkV2;

public class PaymentParam {
    final int payPoint;

    public PaymentParam(int payPoint) {
        this.payPoint = payPoint;
    }
}
