/*
 * Opens the garsatra_db SQLite file once per process and wraps it in a greenDAO session covering
 * the chapter, content, bookmark and recommended-book DAOs. getInstance and getDaoSession both go
 * through the same lazy creation, so the first caller opens the file and later callers reuse it.
 * On a schema version change the open helper hands all four tables to MigrationHelper, which calls
 * back into BookDaoMaster to drop and recreate tables.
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

public class GarsaTraDatabase {
    public static volatile GarsaTraDatabase instance;
    public DaoSession daoSession;
    public SQLiteDatabase database;
    public RecommendBookDao recommendBookDao;
    public BookMarkDao bookMarkDao;

    public static class GarsaTraOpenHelper extends BookDaoMaster.DevOpenHelper {
        public GarsaTraOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory cursorFactory) {
            super(context, name, null);
        }

        @Override
        public void onUpgrade(SQLiteDatabase sqliteDatabase, int oldVersion, int newVersion) {
            // MigrationHelper receives drop and create callbacks plus the DAO classes whose tables
            // it must carry over; here all four DAOs take part.
            MigrationHelper.migrate(sqliteDatabase, new MigrationHelper.MigrationCallback() {
                @Override // migration.MigrationHelper.MigrationCallback
                public void createAllTables(Database db, boolean checkExists) {
                    BookDaoMaster.createAllTables(db, checkExists);
                }

                @Override // migration.MigrationHelper.MigrationCallback
                public void dropAllTables(Database db, boolean checkExists) {
                    BookDaoMaster.dropAllTables(db, checkExists);
                }
            }, RecommendBookDao.class, BookMarkDao.class, BookContentBeanDao.class, BookChapterBeanDao.class);
        }
    }

    public GarsaTraDatabase() {
        this.database = new GarsaTraOpenHelper(DDApplication.instance, "garsatra_db", null).getWritableDatabase();
        // Sets the locale that SQLite uses for localized collation on this connection.
        this.database.setLocale(Locale.CHINESE);
        // Each DAO needs its own DaoConfig bound to the same wrapped database before DaoSession
        // can construct it.
        HashMap hashMap = new HashMap();
        StandardDatabase db = new StandardDatabase(this.database);
        hashMap.put(BookChapterBeanDao.class, new DaoConfig(db, BookChapterBeanDao.class));
        hashMap.put(BookContentBeanDao.class, new DaoConfig(db, BookContentBeanDao.class));
        hashMap.put(BookMarkDao.class, new DaoConfig(db, BookMarkDao.class));
        hashMap.put(RecommendBookDao.class, new DaoConfig(db, RecommendBookDao.class));
        // Session identity scope lets the session cache loaded entities, so repeated loads of one
        // key within it return the same object.
        this.daoSession = new DaoSession(db, IdentityScopeType.Session, hashMap);
        this.recommendBookDao = daoSession.recommendBookDao;
        this.bookMarkDao = daoSession.bookMarkDao;
    }

    /**
     * Calls getDaoSession only for its side effect of creating the instance.
     */
    public static GarsaTraDatabase getInstance() {
        getDaoSession();
        return instance;
    }

    public static DaoSession getDaoSession() {
        if (instance == null) {
            synchronized (GarsaTraDatabase.class) {
                if (instance == null) {
                    instance = new GarsaTraDatabase();
                }
            }
        }
        return instance.daoSession;
    }
}
