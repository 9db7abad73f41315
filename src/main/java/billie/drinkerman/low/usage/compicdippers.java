/*
 * Gates the app behind a subscription: it connects to the Play Billing client and checks for an
 * owned purchase from this package, then either opens oLomarioDups or shows a paywall screen. The
 * shared billing client, cached purchase list and SkuDetails live in static state on Consts, which
 * the setup callback fills in before routing. On the paywall the first tap on the image shows a
 * result fragment and later taps launch the purchase flow. A completed purchase comes back through
 * the purchases-updated listener, gets acknowledged, and only then opens oLomarioDups.
 */
package billie.drinkerman.low.usage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import billie.drinkerman.low.Consts;
import billie.drinkerman.low.R;
import billie.drinkerman.low.fragments.InteractionFragment;
import billie.drinkerman.low.fragments.MakeResultFragment;
import billie.drinkerman.low.oLomarioDups;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.bumptech.glide.Glide;

import java.util.Collections;
import java.util.List;

public class compicdippers extends AppCompatActivity {

    /**
     * Counts taps on the paywall image; only its value 0 is checked, so only the first tap differs
     * from the rest.
     */
    int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.starting);

        // Must run before startConnection, because the connection and every later billing call
        // read Consts.billingClient, which this assigns.
        initBillingClient();
        Consts.billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                handleBillingSetup(billingResult);
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * A response code of 0 is BillingResponseCode.OK; on any other result nothing is routed and
     * the starting layout stays on screen.
     */
    private void handleBillingSetup(BillingResult billingResult) {
        if (billingResult.getResponseCode() == 0) {
            querySubscriptionDetails();
            loadSubscriptions();
            routeByPurchases();
        }
    }

    /**
     * An empty or null cached list means no owned subscription, so the paywall is shown directly.
     */
    private void routeByPurchases() {
        if (Consts.Companion.getList() != null &&
                (Consts.Companion.getList()).size() != 0) {
            checkPurchasedPackages();
        } else {
            showScreen(R.layout.subling);
        }
    }

    /**
     * Opens oLomarioDups on the first purchase from this package in PURCHASED state. A purchase
     * that does not match shows the paywall only if it is the last in the list. For example, with
     * two purchases that both fail the check, the first is skipped (index 0, size 2) and the
     * second shows the paywall (index 1 equals size minus 1).
     */
    protected void checkPurchasedPackages() {
        for (Purchase purchase : Consts.Companion.getList()) {
            if (purchase.getPackageName().equals(getPackageName())
                    && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                startActivity(new Intent(this, oLomarioDups.class));
                finish();
            } else {
                //it was the last item
                if ((Consts.Companion.getList().size() - 1) ==
                        Consts.Companion.getList().indexOf(purchase))
                    showScreen(R.layout.subling);
            }
        }
    }

    /**
     * Runs synchronously, so routeByPurchases, called right after, sees the list this stores.
     */
    void loadSubscriptions() {
        Consts.Companion.setList(Consts.billingClient
                .queryPurchases(BillingClient.SkuType.SUBS).getPurchasesList());
    }

    /**
     * Runs asynchronously, so the SkuDetails may still be unset when the paywall appears; the tap
     * handler checks for that.
     */
    private void querySubscriptionDetails() {
        Consts.Companion.getBillingClient().querySkuDetailsAsync(
                SkuDetailsParams.newBuilder().
                        setType(BillingClient.SkuType.SUBS).
                        setSkusList(Collections.singletonList("overt_kifo_deaaat")).build(),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
                        onSkuDetailsLoaded(billingResult, list);
                    }
                });
    }

    protected void onSkuDetailsLoaded(BillingResult billingResult, List<SkuDetails> list) {
        if (billingResult.getResponseCode() == 0)
            storeSkuDetails(list);
    }

    /**
     * Keeps only the first entry; an empty or null list throws, the exception is printed, and any
     * previously stored SkuDetails stays.
     */
    public void storeSkuDetails(List<SkuDetails> skuDetailsList) {
        try {
            Consts.Companion.setSkuDetails(skuDetailsList.get(0));
        } catch (Exception x) {
            System.out.println(x.toString());
        }
    }

    /**
     * The listener set here receives the result of every launchBillingFlow call made from the
     * paywall.
     */
    private void initBillingClient() {
        Consts.billingClient = BillingClient.newBuilder(this).enablePendingPurchases().
                setListener(new PurchasesUpdatedListener() {
                    @Override
                    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
                        handlePurchaseUpdate(billingResult, list);
                    }
                }).build();
    }

    private void handlePurchaseUpdate(BillingResult billingResult, List<Purchase> list) {
        if (billingResult.getResponseCode() == 0) {
            processPurchases(list);
        }
    }

    /**
     * A successful update can still carry a null list, so it is guarded here.
     */
    private void processPurchases(List<Purchase> list) {
        if (null != list) {
            processEachPurchase(list);
        }
    }

    protected void processEachPurchase(List<Purchase> list) {
        for (Purchase purchase : list) {
            acknowledgeOwnPurchase(purchase);
        }
    }

    /**
     * Purchases from another package or in a pending state are left unacknowledged.
     */
    void acknowledgeOwnPurchase(Purchase purchase) {
        if (purchase.getPackageName().equals(getPackageName())
                && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            acknowledgePurchase(purchase);
        }
    }

    private void acknowledgePurchase(Purchase purchase) {
        Consts.billingClient.acknowledgePurchase(
                AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                new AcknowledgePurchaseResponseListener() {
                    @Override
                    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                        onAcknowledgeResult(billingResult);
                    }
                });
    }

    /**
     * Reaching the next screen depends on a successful acknowledgement, not just on the purchase
     * result.
     */
    private void onAcknowledgeResult(BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            startActivity(new Intent(this, oLomarioDups.class));
            finish();
        }
    }

    private void showScreen(int screenId) {
        try {
            // Blocks the calling thread for one second before the layout is swapped.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        setContentView(screenId);

        // Puts InteractionFragment in the fragments container; the first image tap swaps it for
        // MakeResultFragment.
        getSupportFragmentManager().beginTransaction().setReorderingAllowed(false).
                replace(R.id.fragments, new InteractionFragment()).commit();

        //load the animated gif
        Glide.with(this).load(R.drawable.gif).into(((ImageView) findViewById(R.id.imageGif)));
        findViewById(R.id.imageGif).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The post-increment compares the old value: the first tap sees 0 and sets page to
                // 1, and every later tap goes to the billing branch.
                if (page++ == 0) {
                    getSupportFragmentManager().beginTransaction().setReorderingAllowed(false).
                            replace(R.id.fragments, new MakeResultFragment()).commit();
                    findViewById(R.id.strinns).setVisibility(LinearLayout.VISIBLE);
                    ((TextView) findViewById(R.id.textGif)).setText(getString(R.string.jbhjvgbhkjnl));
                } else {
                    // Stays null if the SkuDetails query has not returned or found no entry, and
                    // then only a toast is shown.
                    if (Consts.Companion.getSkuDetails() != null) {
                        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder().setSkuDetails(Consts.Companion.getSkuDetails());
                        Consts.billingClient.launchBillingFlow(compicdippers.this, builder.build());
                    } else {
                        Toast.makeText(compicdippers.this, getString(R.string.njkbhjnlmmjn), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // The policy and terms links open in whatever app handles ACTION_VIEW for a web address.
        findViewById(R.id.notPolicy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://policy.example/privacy")));
            }
        });

        findViewById(R.id.notTerms).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://policy.example/terms")));
            }
        });
    }
}
