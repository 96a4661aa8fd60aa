/*
 * Maps RecommendBook objects to rows of the RECOMMEND_BOOK table and back, keyed by the string _id
 * rather than by a SQLite row id. To write, one of the two bindValues overloads fills 30 numbered
 * statement parameters from the entity's getters. To read, the two readEntity methods either build
 * a new entity or refill an existing one from the cursor columns offset+0 to offset+29. The key
 * methods readKey, getKey, hasKey and updateKeyAfterInsert all work only on _id. Property
 * ordinals, bind indices and cursor offsets share a single column order and must stay aligned.
 */
package com.garsatra.books.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garsatra.books.bean.RecommendBook;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import books.dao.DaoSession;

/**
* DAO for table "RECOMMEND_BOOK".
*/
public class RecommendBookDao extends AbstractDao<RecommendBook, String> {

    /**
     * Name of the table whose columns are listed in Properties.
     */
    public static final String TABLENAME = "RECOMMEND_BOOK";

    /**
     * Properties of entity RecommendBook.<br/>
     * Can be used for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals here fix the bind index (ordinal + 1) in both binding methods and the cursor
         * offset in readEntity. Reordering or inserting a property means changing all three together. Only
         * _id passes true as the fourth argument.
         */
        public final static Property _id = new Property(0, String.class, "_id", true, "_ID");
        /**
         * String properties map to nullable text. Both binding methods skip a null string, so its
         * parameter stays NULL after clearBindings. Both read methods check isNull and turn a NULL
         * column back into null.
         */
        public final static Property Intro = new Property(1, String.class, "intro", false, "INTRO");
        public final static Property TopTime = new Property(2, String.class, "topTime", false, "TOP_TIME");
        /**
         * Primitive boolean properties can never be null on the entity, so both binding methods
         * bind them unconditionally with no null check.
         */
        public final static Property IsSeleted = new Property(3, boolean.class, "isSeleted", false, "IS_SELETED");
        public final static Property ShowCheckBox = new Property(4, boolean.class, "showCheckBox", false, "SHOW_CHECK_BOX");
        public final static Property Path = new Property(5, String.class, "path", false, "PATH");
        public final static Property BookName = new Property(6, String.class, "bookName", false, "BOOK_NAME");
        public final static Property HasCp = new Property(7, boolean.class, "hasCp", false, "HAS_CP");
        public final static Property IsTop = new Property(8, boolean.class, "isTop", false, "IS_TOP");
        /**
         * Follower is a primitive int, like ChaptersCount, ReadChapter, DurChapter and
         * ChaptersRealCount. It is always bound and is read back with getInt and no isNull check.
         */
        public final static Property Follower = new Property(9, int.class, "follower", false, "FOLLOWER");
        public final static Property Score = new Property(10, double.class, "score", false, "SCORE");
        public final static Property LastChapter = new Property(11, String.class, "lastChapter", false, "LAST_CHAPTER");
        public final static Property AuthorName = new Property(12, String.class, "authorName", false, "AUTHOR_NAME");
        public final static Property Cover = new Property(13, String.class, "cover", false, "COVER");
        public final static Property RecentReadingTime = new Property(14, String.class, "recentReadingTime", false, "RECENT_READING_TIME");
        /**
         * RecentReadMills is the only long property. It is bound with bindLong and read with
         * getLong, so the full 64-bit value round-trips without narrowing.
         */
        public final static Property RecentReadMills = new Property(15, long.class, "recentReadMills", false, "RECENT_READ_MILLS");
        public final static Property UpdateTime = new Property(16, String.class, "updateTime", false, "UPDATE_TIME");
        public final static Property FirstTime = new Property(17, String.class, "firstTime", false, "FIRST_TIME");
        public final static Property Gender = new Property(18, String.class, "gender", false, "GENDER");
        public final static Property ChaptersCount = new Property(19, int.class, "chaptersCount", false, "CHAPTERS_COUNT");
        public final static Property ReadChapter = new Property(20, int.class, "readChapter", false, "READ_CHAPTER");
        public final static Property DurChapter = new Property(21, int.class, "durChapter", false, "DUR_CHAPTER");
        /**
         * Integer.class, not int.class, makes this the one numeric property that can hold null.
         * Compare the primitive int properties around it, which are never null.
         */
        public final static Property DurChapterPage = new Property(22, Integer.class, "durChapterPage", false, "DUR_CHAPTER_PAGE");
        public final static Property DurChapterName = new Property(23, String.class, "durChapterName", false, "DUR_CHAPTER_NAME");
        public final static Property IsAddMore = new Property(24, boolean.class, "isAddMore", false, "IS_ADD_MORE");
        public final static Property IsRecentRead = new Property(25, boolean.class, "isRecentRead", false, "IS_RECENT_READ");
        public final static Property HasUpdate = new Property(26, boolean.class, "hasUpdate", false, "HAS_UPDATE");
        public final static Property WillClearCache = new Property(27, boolean.class, "willClearCache", false, "WILL_CLEAR_CACHE");
        public final static Property HasReadBefore = new Property(28, boolean.class, "hasReadBefore", false, "HAS_READ_BEFORE");
        /**
         * ChaptersRealCount has the last ordinal, 29. The statements therefore use parameters 1 to
         * 30 and the readers stop at offset+29. A new property would take ordinal 30, parameter 31
         * and offset+30.
         */
        public final static Property ChaptersRealCount = new Property(29, int.class, "chaptersRealCount", false, "CHAPTERS_REAL_COUNT");
    }


    /**
     * Hands the table and column configuration and the session to AbstractDao. This class declares
     * no fields of its own beyond the constants.
     */
    public RecommendBookDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Binds the entity's values to an SQLite statement. */
    @Override
    public void bindValues(SQLiteStatement stmt, RecommendBook entity) {
        // A reused statement keeps earlier bindings until they are cleared. Without this call, a
        // null string skipped below would silently keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();
 
        // The key goes to parameter 1 and matches Properties._id with ordinal 0. A null _id leaves
        // the parameter NULL.
        String _id = entity.get_id();
        if (_id != null) {
            stmt.bindString(1, _id);
        }
 
        String intro = entity.getIntro();
        if (intro != null) {
            stmt.bindString(2, intro);
        }
 
        String topTime = entity.getTopTime();
        if (topTime != null) {
            stmt.bindString(3, topTime);
        }
        // Booleans are stored as 1 or 0. readEntity reads them back with getShort != 0, so any nonzero
        // value counts as true.
        stmt.bindLong(4, entity.getIsSeleted() ? 1L: 0L);
        stmt.bindLong(5, entity.getShowCheckBox() ? 1L: 0L);
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(6, path);
        }
 
        String bookName = entity.getBookName();
        if (bookName != null) {
            stmt.bindString(7, bookName);
        }
        // Parameters 8 and 9 use the same 1 or 0 boolean encoding as parameters 4 and 5.
        stmt.bindLong(8, entity.getHasCp() ? 1L: 0L);
        stmt.bindLong(9, entity.getIsTop() ? 1L: 0L);
        // The int is widened to long for binding, and readEntity reads it back with getInt.
        stmt.bindLong(10, entity.getFollower());
        // A double is the only floating value in the row. readEntity reads it back with getDouble.
        stmt.bindDouble(11, entity.getScore());
 
        String lastChapter = entity.getLastChapter();
        if (lastChapter != null) {
            stmt.bindString(12, lastChapter);
        }
 
        String authorName = entity.getAuthorName();
        if (authorName != null) {
            stmt.bindString(13, authorName);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(14, cover);
        }
 
        String recentReadingTime = entity.getRecentReadingTime();
        if (recentReadingTime != null) {
            stmt.bindString(15, recentReadingTime);
        }
        // Bound without a null check because getRecentReadMills returns a primitive long.
        stmt.bindLong(16, entity.getRecentReadMills());
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(17, updateTime);
        }
 
        String firstTime = entity.getFirstTime();
        if (firstTime != null) {
            stmt.bindString(18, firstTime);
        }
 
        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(19, gender);
        }
        // Parameters 20 to 22 hold the three primitive int columns. Like follower, each is widened
        // to long by bindLong.
        stmt.bindLong(20, entity.getChaptersCount());
        stmt.bindLong(21, entity.getReadChapter());
        stmt.bindLong(22, entity.getDurChapter());
 
        // durChapterPage is the only nullable numeric field. A null leaves parameter 23 as NULL,
        // and readEntity turns a NULL column back into null through isNull.
        Integer durChapterPage = entity.getDurChapterPage();
        if (durChapterPage != null) {
            // Auto-unboxing turns the Integer into an int, which is then widened to long. The
            // DatabaseStatement overload calls intValue() explicitly, and both produce the same
            // stored value.
            stmt.bindLong(23, durChapterPage);
        }
 
        String durChapterName = entity.getDurChapterName();
        if (durChapterName != null) {
            stmt.bindString(24, durChapterName);
        }
        stmt.bindLong(25, entity.getIsAddMore() ? 1L: 0L);
        stmt.bindLong(26, entity.getIsRecentRead() ? 1L: 0L);
        stmt.bindLong(27, entity.getHasUpdate() ? 1L: 0L);
        stmt.bindLong(28, entity.getWillClearCache() ? 1L: 0L);
        stmt.bindLong(29, entity.getHasReadBefore() ? 1L: 0L);
        // Parameter 30 is the last one, matching the 30 entries in Properties. Every column is
        // bound or deliberately left NULL, so no parameter keeps a stale value.
        stmt.bindLong(30, entity.getChaptersRealCount());
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column. With offset 0 that is column 0, and with offset 4 it would be
        // column 4. A NULL key comes back as null rather than as an empty string.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public RecommendBook readEntity(Cursor cursor, int offset) {
        // The constructor arguments must appear in the same order as the property ordinals. Each
        // cursor index is offset plus the ordinal: with offset 0, _id comes from column 0 and
        // chaptersRealCount from column 29. With offset 10 they would come from columns 10 and 39.
        // A nonzero offset lets this read a row whose columns do not start at position 0.
        RecommendBook entity = new RecommendBook( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // intro
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // topTime
            cursor.getShort(offset + 3) != 0, // isSeleted
            cursor.getShort(offset + 4) != 0, // showCheckBox
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // path
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // bookName
            cursor.getShort(offset + 7) != 0, // hasCp
            cursor.getShort(offset + 8) != 0, // isTop
            cursor.getInt(offset + 9), // follower
            cursor.getDouble(offset + 10), // score
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // lastChapter
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // authorName
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // cover
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // recentReadingTime
            cursor.getLong(offset + 15), // recentReadMills
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // updateTime
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // firstTime
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // gender
            cursor.getInt(offset + 19), // chaptersCount
            cursor.getInt(offset + 20), // readChapter
            cursor.getInt(offset + 21), // durChapter
            cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22), // durChapterPage
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // durChapterName
            cursor.getShort(offset + 24) != 0, // isAddMore
            cursor.getShort(offset + 25) != 0, // isRecentRead
            cursor.getShort(offset + 26) != 0, // hasUpdate
            cursor.getShort(offset + 27) != 0, // willClearCache
            cursor.getShort(offset + 28) != 0, // hasReadBefore
            cursor.getInt(offset + 29) // chaptersRealCount
        );
        // A new RecommendBook is created on every call. The method itself keeps no reference to
        // it.
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    public String updateKeyAfterInsert(RecommendBook entity, long rowId) {
        // The rowId from the insert is ignored because the key is the string _id that the entity
        // already carries. The result is that _id unchanged, which may be null if the entity had
        // none.
        return entity.get_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(RecommendBook entity) {
        // A null entity yields a null key instead of throwing, unlike hasKey below, which calls
        // get_id without a check.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true reports that stored RecommendBook rows may be updated, not only inserted
        // and deleted.
        return true;
    }
    
    /** Binds the entity's values to a wrapped database statement. */
    @Override
    public void bindValues(DatabaseStatement stmt, RecommendBook entity) {
        // The binding order, the indices and the skipping of null strings mirror the other one. Any
        // column change has to be made in both methods.
        stmt.clearBindings();
 
        // As in the SQLiteStatement overload, _id fills parameter 1 and is skipped when null.
        String _id = entity.get_id();
        if (_id != null) {
            stmt.bindString(1, _id);
        }
 
        String intro = entity.getIntro();
        if (intro != null) {
            stmt.bindString(2, intro);
        }
 
        String topTime = entity.getTopTime();
        if (topTime != null) {
            stmt.bindString(3, topTime);
        }
        // The same 1 or 0 encoding as in the other bindValues, so both binding paths store identical values.
        stmt.bindLong(4, entity.getIsSeleted() ? 1L: 0L);
        stmt.bindLong(5, entity.getShowCheckBox() ? 1L: 0L);
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(6, path);
        }
 
        String bookName = entity.getBookName();
        if (bookName != null) {
            stmt.bindString(7, bookName);
        }
        stmt.bindLong(8, entity.getHasCp() ? 1L: 0L);
        stmt.bindLong(9, entity.getIsTop() ? 1L: 0L);
        stmt.bindLong(10, entity.getFollower());
        stmt.bindDouble(11, entity.getScore());
 
        String lastChapter = entity.getLastChapter();
        if (lastChapter != null) {
            stmt.bindString(12, lastChapter);
        }
 
        String authorName = entity.getAuthorName();
        if (authorName != null) {
            stmt.bindString(13, authorName);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(14, cover);
        }
 
        String recentReadingTime = entity.getRecentReadingTime();
        if (recentReadingTime != null) {
            stmt.bindString(15, recentReadingTime);
        }
        stmt.bindLong(16, entity.getRecentReadMills());
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(17, updateTime);
        }
 
        String firstTime = entity.getFirstTime();
        if (firstTime != null) {
            stmt.bindString(18, firstTime);
        }
 
        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(19, gender);
        }
        stmt.bindLong(20, entity.getChaptersCount());
        stmt.bindLong(21, entity.getReadChapter());
        stmt.bindLong(22, entity.getDurChapter());
 
        Integer durChapterPage = entity.getDurChapterPage();
        if (durChapterPage != null) {
            // The explicit intValue() unboxes the Integer, and the resulting int is widened to
            // long for bindLong.
            stmt.bindLong(23, durChapterPage.intValue());
        }
 
        String durChapterName = entity.getDurChapterName();
        if (durChapterName != null) {
            stmt.bindString(24, durChapterName);
        }
        stmt.bindLong(25, entity.getIsAddMore() ? 1L: 0L);
        stmt.bindLong(26, entity.getIsRecentRead() ? 1L: 0L);
        stmt.bindLong(27, entity.getHasUpdate() ? 1L: 0L);
        stmt.bindLong(28, entity.getWillClearCache() ? 1L: 0L);
        stmt.bindLong(29, entity.getHasReadBefore() ? 1L: 0L);
        // Stops at parameter 30 like the other overload. A column added to only one of them would
        // make the two write paths store different rows.
        stmt.bindLong(30, entity.getChaptersRealCount());
    }

    /** Reads the row into an existing entity, in the same column order as readEntity above. */
    @Override
    public void readEntity(Cursor cursor, RecommendBook entity, int offset) {
        // The method assigns fields directly instead of going through a constructor or setters.
        // RecommendBook's fields must therefore stay accessible from this package for the method
        // to compile. Each value of the entity passed in is overwritten, including _id.
        entity._id = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        entity.intro = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.topTime = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        // A stored 1 becomes true and 0 becomes false. Any other nonzero short would also read as
        // true.
        entity.isSeleted = cursor.getShort(offset + 3) != 0;
        entity.showCheckBox = cursor.getShort(offset + 4) != 0;
        entity.path = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.bookName = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.hasCp = cursor.getShort(offset + 7) != 0;
        entity.isTop = cursor.getShort(offset + 8) != 0;
        entity.follower = cursor.getInt(offset + 9);
        // A stored score such as 8.5 is read back with getDouble as 8.5. Only the floating column
        // uses getDouble.
        entity.score = cursor.getDouble(offset + 10);
        entity.lastChapter = cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11);
        entity.authorName = cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12);
        entity.cover = cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13);
        entity.recentReadingTime = cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14);
        // getLong matches the bindLong used when writing, so a millisecond count beyond the int
        // range survives the round trip.
        entity.recentReadMills = cursor.getLong(offset + 15);
        entity.updateTime = cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16);
        entity.firstTime = cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17);
        entity.gender = cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18);
        entity.chaptersCount = cursor.getInt(offset + 19);
        entity.readChapter = cursor.getInt(offset + 20);
        entity.durChapter = cursor.getInt(offset + 21);
        // A NULL column gives null. Otherwise getInt autoboxes the value into the Integer field,
        // so a stored 3 becomes Integer 3.
        entity.durChapterPage = cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22);
        entity.durChapterName = cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23);
        entity.isAddMore = cursor.getShort(offset + 24) != 0;
        entity.isRecentRead = cursor.getShort(offset + 25) != 0;
        entity.hasUpdate = cursor.getShort(offset + 26) != 0;
        entity.willClearCache = cursor.getShort(offset + 27) != 0;
        entity.hasReadBefore = cursor.getShort(offset + 28) != 0;
        // This is the last column read, at offset+29. It lines up with parameter 30 in both
        // binding methods.
        entity.chaptersRealCount = cursor.getInt(offset + 29);
    }

    /**
     * The entity counts as having a key whenever _id is not null, so an empty string also counts.
     * A null entity throws here rather than returning false.
     */
    @Override
    public boolean hasKey(RecommendBook entity) {
        return entity.get_id() != null;
    }

}
