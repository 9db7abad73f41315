/*
 * Shared mutable state lives in a companion object, so every caller reads and writes the same
 * single copy.
 */
package billie.drinkerman.low

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails

class Consts {
    companion object{
        lateinit var billingClient:BillingClient
        var list: List<Purchase>? = null
        var skuDetails:SkuDetails?= null
        /**
         * This is lateinit, so it must be assigned before its first read or it throws.
         */
        lateinit var cat:String
    }
}
