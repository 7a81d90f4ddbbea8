/*
 * Handles a purchase-history query result. On an OK response with a non-null record list, it turns
 * each product of each record into a BillingInfo, asks the update policy which infos need
 * updating, and then either queues a follow-up task through the UI executor or passes the infos
 * straight to t.a. SafeRunnable invokes the body through runSafety. Whatever the response, the run
 * ends by calling a.e.a with a.
 */
package io.appmetrica.analytics.billingv6.impl

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchaseHistoryRecord
import io.appmetrica.analytics.billinginterface.internal.BillingInfo
import io.appmetrica.analytics.billinginterface.internal.ProductType
import io.appmetrica.analytics.coreutils.internal.executors.SafeRunnable

internal class l(
    @JvmField val a: p_2,
    @JvmField val b: BillingResult,
    @JvmField val c: List<PurchaseHistoryRecord>?
) : SafeRunnable() {

    override fun runSafety() {
        if (b.responseCode == BillingClient.BillingResponseCode.OK) {
            if (c != null) {
                // The map is keyed by each info's productId, so when a later product has the same
                // id it overwrites the earlier entry.
                val billingInfo = mutableMapOf<String, BillingInfo>().also { billingInfoMap ->
                    for (record in c) {
                        for (purchaseProduct in record.products) {
                            val billingInfo = BillingInfo(
                                when (a.d) {
                                    BillingClient.ProductType.INAPP -> ProductType.INAPP
                                    BillingClient.ProductType.SUBS -> ProductType.SUBS
                                    else -> ProductType.UNKNOWN
                                },
                                purchaseProduct,
                                record.purchaseToken,
                                record.purchaseTime,
                                0
                            )
                            billingInfoMap[billingInfo.productId] = billingInfo
                        }
                    }
                }

                // The policy compares the new infos with what billingInfoManager has stored, using
                // a.a as the config, and returns only the entries to update.
                val billingInfoToUpdate =
                    a.c.updatePolicy
                        .getBillingInfoToUpdate(a.a, billingInfo, a.c.billingInfoManager)

                if (billingInfoToUpdate.isNotEmpty()) {
                    // The keys are copied into a list before the task is created, so the list
                    // handed to o_2 is fixed at this point.
                    val infoToUpdate = billingInfoToUpdate.keys.toList()
                    val task =
                        k_2(
                            a.d,
                            a.b,
                            a.c,
                            {
                                // This lambda calls t.a with both the full map and the subset to
                                // update, and it runs only when k_2 invokes it.
                                t.a(
                                    billingInfo,
                                    billingInfoToUpdate,
                                    a.d,
                                    a.c.billingInfoManager
                                )
                            },
                            c,
                            a.e
                        )
                    // The task is added to a.e.c before o_2 is submitted, so it is already
                    // registered when the executor runs o_2.
                    a.e.c.add(task)
                    a.c.uiExecutor.execute(
                        o_2(
                            a,
                            infoToUpdate,
                            task
                        )
                    )
                } else {
                    // When there is nothing to update, t.a is called at once with the full map and
                    // the empty update map.
                    t.a(
                        billingInfo,
                        billingInfoToUpdate,
                        a.d,
                        a.c.billingInfoManager
                    )
                }
            }
        }
        // This call sits outside both checks, so it is reached for a non-OK response or a null
        // list as well.
        a.e.a(a)
    }
}
