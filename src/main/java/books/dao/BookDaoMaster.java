/*
 * Creates and drops the four book tables (chapters, cached content, bookmarks, recommended books)
 * on a greenDAO Database, and declares an open-helper base that passes a fixed version of 3. Each
 * CREATE statement fixes the columns and primary key of one table. DROP removes the same four
 * names, so calling dropAllTables and then createAllTables leaves all four tables empty.
 */
package books.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;

import database.DbOpenHelper;

public class BookDaoMaster {

    /**
     * 创建所有表
     *
     * @param ifNotExists
     *     true使用存在即非创建
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS and leaves an
        // existing table untouched; with false, creating a table that already exists makes execSQL
        // fail. Chapters are keyed by their LINK text, so two chapters with the same link cannot
        // both be stored.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "")
                + "\"BOOK_CHAPTER_BEAN\" (\"LINK\" TEXT PRIMARY KEY NOT NULL ,\"TITLE\" TEXT,\"ID\" TEXT,\"DUR_CHAPTER_INDEX\" INTEGER NOT NULL ,\"CURRENCY\" INTEGER NOT NULL ,\"UNREADBLE\" INTEGER NOT NULL ,\"IS_VIP\" INTEGER NOT NULL ,\"START\" INTEGER,\"END\" INTEGER);");
        // Content rows are keyed by chapter URL, and the key is the only NOT NULL column.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "")
                + "\"BOOK_CONTENT_BEAN\" (\"DUR_CHAPTER_URL\" TEXT PRIMARY KEY NOT NULL ,\"DUR_CHAPTER_INDEX\" INTEGER,\"TIME_MILLIS\" INTEGER,\"ID\" TEXT);");
        // Bookmarks use an INTEGER PRIMARY KEY _id, which SQLite treats as the rowid and fills in
        // when a row is inserted with a null id.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "")
                + "\"BOOK_MARK\" (\"_id\" INTEGER PRIMARY KEY ,\"NOTE_URL\" TEXT,\"BOOK_NAME\" TEXT,\"CHAPTER_NAME\" TEXT,\"CHAPTER_INDEX\" INTEGER,\"PAGE_INDEX\" INTEGER,\"BOOK_CONTENT\" TEXT,\"CONTENT\" TEXT);");
        // Recommended books are keyed by a text _ID. Every flag and counter column except
        // DUR_CHAPTER_PAGE is NOT NULL, so inserts must supply them.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "")
                + "\"RECOMMEND_BOOK\" (\"_ID\" TEXT PRIMARY KEY NOT NULL ,\"INTRO\" TEXT,\"TOP_TIME\" TEXT,\"IS_SELETED\" INTEGER NOT NULL ,\"SHOW_CHECK_BOX\" INTEGER NOT NULL ,\"PATH\" TEXT,\"BOOK_NAME\" TEXT,\"HAS_CP\" INTEGER NOT NULL ,\"IS_TOP\" INTEGER NOT NULL ,\"FOLLOWER\" INTEGER NOT NULL ,\"SCORE\" REAL NOT NULL ,\"LAST_CHAPTER\" TEXT,\"AUTHOR_NAME\" TEXT,\"COVER\" TEXT,\"RECENT_READING_TIME\" TEXT,\"RECENT_READ_MILLS\" INTEGER NOT NULL ,\"UPDATE_TIME\" TEXT,\"FIRST_TIME\" TEXT,\"GENDER\" TEXT,\"CHAPTERS_COUNT\" INTEGER NOT NULL ,\"READ_CHAPTER\" INTEGER NOT NULL ,\"DUR_CHAPTER\" INTEGER NOT NULL ,\"DUR_CHAPTER_PAGE\" INTEGER,\"DUR_CHAPTER_NAME\" TEXT,\"IS_ADD_MORE\" INTEGER NOT NULL ,\"IS_RECENT_READ\" INTEGER NOT NULL ,\"HAS_UPDATE\" INTEGER NOT NULL ,\"WILL_CLEAR_CACHE\" INTEGER NOT NULL ,\"HAS_READ_BEFORE\" INTEGER NOT NULL ,\"CHAPTERS_REAL_COUNT\" INTEGER NOT NULL );");
    }

    /**
     * 将所有表全部删除
     *
     * @param ifExists true判断表是否存在
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table fails, and the statements after it in this
        // sequence are not run.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK_CHAPTER_BEAN\"");
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK_CONTENT_BEAN\"");
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK_MARK\"");
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECOMMEND_BOOK\"");
    }

    /**
     * Abstract, so it is used only through a subclass; it adds nothing to DbOpenHelper but the
     * fixed version.
     */
    public abstract static class DevOpenHelper extends DbOpenHelper {

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            // Passes 3 as the version argument.
            super(context, name, factory, 3);
        }
    }

}
