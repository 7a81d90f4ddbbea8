/*
 * Combines a purchases query result with the history records and product details held by a to
 * build ProductInfo entries, then sends them. On an OK response it indexes the purchases and the
 * history records by product id. It then keeps only the details whose product appears in the
 * history and whose type is INAPP or SUBS. The resulting list goes to
 * a.a.billingInfoSender.sendInfo, and a.b() follows. Whatever the response, the run ends by
 * calling a.e.a with a.
 */
package io.appmetrica.analytics.billingv6.impl

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import io.appmetrica.analytics.billinginterface.internal.ProductInfo
import io.appmetrica.analytics.billinginterface.internal.ProductType
import io.appmetrica.analytics.coreutils.internal.executors.SafeRunnable

internal class q(
    @JvmField val a: r_2,
    @JvmField val b: BillingResult,
    @JvmField val c: MutableList<Purchase>
) : SafeRunnable() {

    override fun runSafety() {
        if (b.responseCode == BillingClient.BillingResponseCode.OK) {
            // Each purchase is entered once for every product it lists, and a later purchase
            // overwrites an earlier one for the same product, so if P1 and P2 both list X, X maps
            // to P2.
            val purchaseProductToPurchase = c.fold(mutableMapOf<String, Purchase>()) { map, purchase ->
                purchase.products.fold(map) { map, purchaseProduct ->
                    map.apply { set(purchaseProduct, purchase) }
                }
            }
            // The history records in a.c are indexed the same way, so a product shared by two
            // records maps to the later record.
            val purchaseProductToPurchaseHistoryRecord =
                a.c.fold(mutableMapOf<String, PurchaseHistoryRecord>()) { map, record ->
                    record.products.fold(map) { map, purchaseProduct ->
                        map.apply { set(purchaseProduct, record) }
                    }
                }

            val productInfos = a.d.mapNotNull { it: ProductDetails ->
                // Если он в истории покупок - покупка уже прошла
                val purchaseHistoryRecord = purchaseProductToPurchaseHistoryRecord[it.productId]
                // Details with no matching history record are dropped, so a product that appears
                // only among the current purchases produces no entry.
                if (purchaseHistoryRecord == null) {
                    null
                } else {
                    // The purchase can be missing, and then auto-renewing is false and the
                    // original JSON falls back to "{}".
                    val purchase = purchaseProductToPurchase[it.productId]

                    when (it.productType) {
                        BillingClient.ProductType.INAPP -> {
                            // The outer branch has already matched INAPP, so the inner when yields
                            // INAPP, and price micros and currency come from the one-time offer,
                            // or 0 and "" when that offer is null.
                            ProductInfo(
                                when (it.productType) {
                                    BillingClient.ProductType.INAPP -> ProductType.INAPP
                                    BillingClient.ProductType.SUBS -> ProductType.SUBS
                                    else -> ProductType.UNKNOWN
                                },
                                it.productId,
                                purchaseHistoryRecord.quantity,
                                it.oneTimePurchaseOfferDetails?.priceAmountMicros ?: 0,
                                it.oneTimePurchaseOfferDetails?.priceCurrencyCode ?: "",
                                0,
                                null,
                                1,
                                null,
                                purchaseHistoryRecord.signature,
                                purchaseHistoryRecord.purchaseToken,
                                purchaseHistoryRecord.purchaseTime,
                                purchase?.isAutoRenewing == true,
                                purchase?.originalJson ?: "{}"
                            )
                        }

                        BillingClient.ProductType.SUBS -> {
                            // Subscriptions get price 0 and an empty currency, while quantity,
                            // signature, token and time come from the history record.
                            ProductInfo(
                                when (it.productType) {
                                    BillingClient.ProductType.INAPP -> ProductType.INAPP
                                    BillingClient.ProductType.SUBS -> ProductType.SUBS
                                    else -> ProductType.UNKNOWN
                                },
                                it.productId,
                                purchaseHistoryRecord.quantity,
                                0,
                                "",
                                0,
                                null,
                                1,
                                null,
                                purchaseHistoryRecord.signature,
                                purchaseHistoryRecord.purchaseToken,
                                purchaseHistoryRecord.purchaseTime,
                                purchase?.isAutoRenewing == true,
                                purchase?.originalJson ?: "{}"
                            )
                        }

                        else -> null
                    }
                }
            }

            // sendInfo is called even with an empty list, for example when no details match any
            // history record.
            a.a.billingInfoSender.sendInfo(productInfos)
            a.b()

        }
        // This call runs for OK and failed responses alike, while a.b() above runs only on OK.
        a.e.a(a)
    }
}
