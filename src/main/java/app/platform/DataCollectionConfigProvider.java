/*
 * Builds a new DataCollectionConfigStorage on each get() call and sets its a field to whether data
 * collection is on by default. A value saved in SharedPreferences wins, then the manifest
 * meta-data under the same key, then true. The preferences file name ends with the app's f()
 * string, so each FirebaseApp reads its own file.
 */
package app.platform;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.google.firebase.FirebaseApp;
import com.google.firebase.events.Publisher;
import com.google.firebase.inject.Provider;
import com.google.firebase.internal.DataCollectionConfigStorage;

public final class DataCollectionConfigProvider implements Provider {
    public final FirebaseApp firebaseApp;
    public final Context context;

    public DataCollectionConfigProvider(FirebaseApp firebaseApp, Context context) {
        this.firebaseApp = firebaseApp;
        this.context = context;
    }

    @Override
    public final Object get() {
        PackageManager pm;
        ApplicationInfo appInfo;
        final Object lock = FirebaseApp.k;
        final FirebaseApp app = this.firebaseApp;
        final DataCollectionConfigProvider dataCollectionConfigProvider = this;
        final String appFid = app.f();
        final Publisher publisher = (Publisher) app.d.get(Publisher.class);
        Context storageContext = dataCollectionConfigProvider.context;
        final DataCollectionConfigStorage storage = new DataCollectionConfigStorage();
        // From API 24 the preferences come from device-protected storage, which can be read before
        // the user first unlocks the device; older versions read through the plain context.
        if (Build.VERSION.SDK_INT >= 24) {
            storageContext = ContextCompat.createDeviceProtectedStorageContext(storageContext);
        }
        final SharedPreferences prefs =
                storageContext.getSharedPreferences("com.google.firebase.common.prefs:" + appFid, 0);
        boolean enabled = true;
        // With no saved entry and manifest meta-data set to false, enabled ends as false; with a
        // saved true it stays true whatever the manifest says.
        if (prefs.contains("firebase_data_collection_default_enabled")) {
            enabled = prefs.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            // Fall back to the manifest meta-data value, if any
            try {
                pm = storageContext.getPackageManager();
                if (pm != null) {
                    // Flag 128 is the platform's GET_META_DATA value; without it metaData would be
                    // null and the manifest value would never be read.
                    appInfo = pm.getApplicationInfo(storageContext.getPackageName(), 128);
                    if (appInfo != null) {
                        final BaseBundle metaData = appInfo.metaData;
                        if (metaData != null && metaData.containsKey("firebase_data_collection_default_enabled")) {
                            enabled = appInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                // Keep the default value
            }
        }
        // If the package lookup threw NameNotFoundException or a step found null, enabled keeps
        // its starting value of true.
        storage.a = enabled;
        return storage;
    }
}
