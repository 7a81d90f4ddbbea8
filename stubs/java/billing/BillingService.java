// Stand-in for the app store's billing service (see the README, "Stand-ins"): a payment service
// isn't rebuilt, so every purchase answers unpaid; only a test's own call to setPaid changes that.
package billing;

public final class BillingService {

    private static boolean paid;

    private BillingService() {
    }

    /** Whether the purchase of the product went through: unpaid unless a test said otherwise. */
    public static boolean purchase(String product) {
        return paid;
    }

    /** For tests only. */
    public static void setPaid(boolean value) {
        paid = value;
    }
}
