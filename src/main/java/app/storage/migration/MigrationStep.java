/*
 * A storage Migration whose one step passes the database to the static DivStorageImpl.c; it holds
 * no state.
 */
package app.storage.migration;

import com.yandex.div.storage.DivStorageImpl;
import com.yandex.div.storage.database.DatabaseOpenHelper;
import com.yandex.div.storage.database.Migration;

/** Migration that delegates to DivStorageImpl. */
public final class MigrationStep implements Migration {

    @Override
    public final void migrate(DatabaseOpenHelper.Database database) {
        DivStorageImpl.c(database);
    }

}
