/*
 * Opens the history_db SQLite file once per process with the same greenDAO schema and DAO set as
 * the main database, exposing the recommended-book DAO as bookDao. Creation is lazy and shared by
 * getInstance and getDaoSession. On a schema version change only the recommended-book table is
 * handed to MigrationHelper, while the drop and create callbacks still cover the whole schema.
 */
package app.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.garsatra.books.DDApplication;
import com.garsatra.books.dao.BookChapterBeanDao;
import com.garsatra.books.dao.BookContentBeanDao;
import com.garsatra.books.dao.BookMarkDao;
import com.garsatra.books.dao.RecommendBookDao;

import java.util.HashMap;
import java.util.Locale;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import books.dao.BookDaoMaster;
import books.dao.DaoSession;
import migration.MigrationHelper;

public class HistoryDatabase {
    public static volatile HistoryDatabase instance;
    public DaoSession daoSession;
    public SQLiteDatabase database;
    public RecommendBookDao bookDao;

    public static class HistoryOpenHelper extends BookDaoMaster.DevOpenHelper {
        public HistoryOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory cursorFactory) {
            super(context, name, null);
        }

        @Override
        public void onUpgrade(SQLiteDatabase sqliteDatabase, int oldVersion, int newVersion) {
            // Only RecommendBookDao is listed, so the migration carries over that table's data
            // alone.
            MigrationHelper.migrate(sqliteDatabase, new MigrationHelper.MigrationCallback() {
                @Override // migration.MigrationHelper.MigrationCallback
                public void createAllTables(Database db, boolean checkExists) {
                    BookDaoMaster.createAllTables(db, checkExists);
                }

                @Override // migration.MigrationHelper.MigrationCallback
                public void dropAllTables(Database db, boolean checkExists) {
                    BookDaoMaster.dropAllTables(db, checkExists);
                }
            }, RecommendBookDao.class);
        }
    }

    public HistoryDatabase() {
        this.database = new HistoryOpenHelper(DDApplication.instance, "history_db", null).getWritableDatabase();
        // Sets the locale SQLite uses for localized collation, matching garsatra_db.
        this.database.setLocale(Locale.CHINESE);
        // DaoSession expects a DaoConfig for every DAO in the schema, so all four are registered
        // even though only bookDao is kept.
        HashMap hashMap = new HashMap();
        StandardDatabase db = new StandardDatabase(this.database);
        hashMap.put(BookChapterBeanDao.class, new DaoConfig(db, BookChapterBeanDao.class));
        hashMap.put(BookContentBeanDao.class, new DaoConfig(db, BookContentBeanDao.class));
        hashMap.put(BookMarkDao.class, new DaoConfig(db, BookMarkDao.class));
        hashMap.put(RecommendBookDao.class, new DaoConfig(db, RecommendBookDao.class));
        this.daoSession = new DaoSession(db, IdentityScopeType.Session, hashMap);
        this.bookDao = daoSession.recommendBookDao;
    }

    /**
     * Returns the instance after getDaoSession has ensured it exists.
     */
    public static HistoryDatabase getInstance() {
        getDaoSession();
        return instance;
    }

    public static DaoSession getDaoSession() {
        // The database is opened on the first call. History_db is a separate file from
        // garsatra_db, although both use the same schema.
        if (instance == null) {
            synchronized (HistoryDatabase.class) {
                if (instance == null) {
                    instance = new HistoryDatabase();
                }
            }
        }
        return instance.daoSession;
    }
}
