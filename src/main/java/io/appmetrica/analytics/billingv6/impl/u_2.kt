/*
 * Decides which billing infos should be sent, checking each entry on its own. Before the first
 * in-app check has occurred, an in-app purchase is kept only if its age is within the configured
 * first-collection maximum. Otherwise an entry is kept when the manager holds no info with the
 * same purchase token. An already known subscription is kept again once the send frequency has
 * passed. The time source is a constructor parameter and defaults to SystemTimeProvider.
 */
package io.appmetrica.analytics.billingv6.impl

import io.appmetrica.analytics.billinginterface.internal.BillingInfo
import io.appmetrica.analytics.billinginterface.internal.ProductType
import io.appmetrica.analytics.billinginterface.internal.config.BillingConfig
import io.appmetrica.analytics.billinginterface.internal.storage.BillingInfoManager
import io.appmetrica.analytics.billinginterface.internal.update.UpdatePolicy
import io.appmetrica.analytics.coreutils.internal.time.SystemTimeProvider
import java.util.concurrent.TimeUnit

internal class u_2 @JvmOverloads constructor(
    @JvmField val a: SystemTimeProvider = SystemTimeProvider()
) : UpdatePolicy {
    override fun getBillingInfoToUpdate(
        config: BillingConfig,
        billingInfo: Map<String, BillingInfo>,
        billingInfoManager: BillingInfoManager
    ): Map<String, BillingInfo> {
        return mutableMapOf<String, BillingInfo>().also { mergeInfo ->
            billingInfo.entries.forEach {
                val currentInfo = it.value
                // The clock is read once per entry, so entries in one call can see slightly
                // different times.
                val time = a.currentTimeMillis()
                val needUpdate = if (
                    currentInfo.type == ProductType.INAPP
                    && !billingInfoManager.isFirstInappCheckOccurred
                ) {
                    // check update for first time
                    val isOldInappOld =
                        time - currentInfo.purchaseTime >
                                // For example, a max age of 86400 s becomes 86,400,000 ms, so a
                                // purchase 90,000,000 ms old counts as too old and is skipped.
                                TimeUnit.SECONDS.toMillis(config.firstCollectingInappMaxAgeSeconds)
                    !isOldInappOld
                } else {
                    val oldInfo = billingInfoManager[currentInfo.productId]
                    // A matching token means the manager already holds this exact purchase, while
                    // a missing stored info or a different token marks the entry as new.
                    if (oldInfo != null && oldInfo.purchaseToken == currentInfo.purchaseToken) {
                        // an already sent subscription is resent only after the send frequency has passed
                        if (currentInfo.type == ProductType.SUBS) {
                            // For example, with a frequency of 3600 s and a last send exactly
                            // 3,600,000 ms ago, the result is true because the comparison is >=.
                            time - oldInfo.sendTime >= TimeUnit.SECONDS.toMillis(config.sendFrequencySeconds)
                        } else {
                            // An in-app or UNKNOWN-type entry whose token is already stored is
                            // never selected.
                            false
                        }
                    } else {
                        true
                    }
                }
                if (needUpdate) {
                    // The result keeps the caller's own key rather than the info's productId.
                    mergeInfo[it.key] = it.value
                }
            }
        }
    }
}
