/*
 * Rebuilds the database schema without losing rows. While the old tables still exist, each DAO
 * table present in sqlite_master is copied into a temporary _TEMP table. The callback then drops
 * and creates all tables. Each copy's rows are then inserted into the new table, and the copy is
 * dropped. The copies must be made before dropAllTables, so the call order cannot change.
 */
package migration;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Schema upgrade that keeps rows: the tables of the given DAOs are copied aside, all tables are
 * dropped and created anew, and the copied rows are put back in the columns both versions share.
 */
public final class MigrationHelper {

    /**
     * The caller supplies the schema operations. migrate calls dropAllTables with true and then
     * createAllTables with false.
     */
    public interface MigrationCallback {
        void createAllTables(Database db, boolean ifNotExists);

        void dropAllTables(Database db, boolean ifExists);
    }

    @SafeVarargs
    public static void migrate(SQLiteDatabase sqliteDatabase, MigrationCallback callback,
                               Class<? extends AbstractDao<?, ?>>... daoClasses) {
        Database db = new StandardDatabase(sqliteDatabase);
        List<DaoConfig> kept = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig config = new DaoConfig(db, daoClass);
            // A DAO whose table does not exist yet is skipped. Its table is just created empty.
            Cursor cursor = db.rawQuery("SELECT 1 FROM sqlite_master WHERE type='table' AND name=?",
                    new String[]{config.tablename});
            boolean exists = cursor.moveToFirst();
            cursor.close();
            if (exists) {
                // CREATE TABLE ... AS SELECT fails if the name is already taken, so any _TEMP
                // table of that name is dropped first.
                db.execSQL("DROP TABLE IF EXISTS \"" + config.tablename + "_TEMP\"");
                // The copy has its own _TEMP name, so dropping and recreating the real table
                // leaves it alone.
                db.execSQL("CREATE TEMPORARY TABLE \"" + config.tablename + "_TEMP\" AS SELECT * FROM \""
                        + config.tablename + "\"");
                kept.add(config);
            }
        }
        // The drop uses IF EXISTS because some tables may be absent. The create uses false because
        // every table was just dropped.
        callback.dropAllTables(db, true);
        callback.createAllTables(db, false);
        for (DaoConfig config : kept) {
            String temp = "\"" + config.tablename + "_TEMP\"";
            // LIMIT 0 reads only the old column names and no rows.
            Cursor cursor = db.rawQuery("SELECT * FROM " + temp + " LIMIT 0", null);
            List<String> oldColumns = Arrays.asList(cursor.getColumnNames());
            cursor.close();
            // A column the old table lacks gets 0 when it holds a primitive (NOT NULL), else NULL.
            List<String> into = new ArrayList<>();
            List<String> values = new ArrayList<>();
            for (Property property : config.properties) {
                String column = "\"" + property.columnName + "\"";
                // Example: old columns A and B, new properties A, B, C (int) and D (String). This
                // gives INSERT INTO T ("A","B","C") SELECT "A","B",0 FROM T_TEMP. D is left out
                // and gets NULL, and old columns with no property are discarded.
                if (oldColumns.contains(property.columnName)) {
                    into.add(column);
                    values.add(column);
                } else if (property.type.isPrimitive()) {
                    into.add(column);
                    values.add("0");
                }
            }
            db.execSQL("INSERT INTO \"" + config.tablename + "\" (" + TextUtils.join(",", into) + ") SELECT "
                    + TextUtils.join(",", values) + " FROM " + temp);
            // Each copy is dropped once its rows are back in the new table.
            db.execSQL("DROP TABLE " + temp);
        }
    }
}
