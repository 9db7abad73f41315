/*
 * Stand-in for the app store's billing library (com.android.billingclient.api), which needs the store's
 * billing service. It answers as a store does for a user who has not paid. See BillingClient.
 */
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
