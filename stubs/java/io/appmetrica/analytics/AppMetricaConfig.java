// Stand-in for the AppMetrica analytics SDK's configuration (see AppMetrica.java beside it).
package io.appmetrica.analytics;

/**
 * Only the API key is kept here; AppMetrica's builder takes more settings.
 */
public final class AppMetricaConfig {

    public final String apiKey;

    private AppMetricaConfig(String apiKey) {
        this.apiKey = apiKey;
    }

    public static Builder newConfigBuilder(String apiKey) {
        return new Builder(apiKey);
    }

    public static final class Builder {
        private final String apiKey;

        Builder(String apiKey) {
            this.apiKey = apiKey;
        }

        public AppMetricaConfig build() {
            return new AppMetricaConfig(apiKey);
        }
    }
}
