/*
 * Stand-in for the app store's billing library (com.android.billingclient.api), which needs the store's
 * billing service. It answers as a store does for a user who has not paid. See BillingClient.
 */
package com.android.billingclient.api;

public final class BillingResult {
    private final int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
