/*
 * Maps BookChapterBean objects to the BOOK_CHAPTER_BEAN table for greenDAO, keyed by the link
 * string. bindValues writes an entity's nine fields into a statement by 1-based index in the order
 * set by Properties, and readEntity reads them back from a cursor row at the same positions
 * shifted by offset. The entity supplies its own key, so updateKeyAfterInsert ignores the SQLite
 * rowid and returns link.
 */
package com.garsatra.books.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garsatra.books.bean.BookChapterBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import books.dao.DaoSession;

/**
* DAO for table "BOOK_CHAPTER_BEAN".
*/
public class BookChapterBeanDao extends AbstractDao<BookChapterBean, String> {

    public static final String TABLENAME = "BOOK_CHAPTER_BEAN";

    /**
     * Properties of entity BookChapterBean.<br/>
     * Can be used for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 8 fix each column's cursor position and its bind index, which is ordinal +
         * 1; Link is the only property marked as primary key.
         */
        public final static Property Link = new Property(0, String.class, "link", true, "LINK");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Id = new Property(2, String.class, "id", false, "ID");
        public final static Property DurChapterIndex = new Property(3, int.class, "durChapterIndex", false, "DUR_CHAPTER_INDEX");
        public final static Property Currency = new Property(4, int.class, "currency", false, "CURRENCY");
        public final static Property Unreadble = new Property(5, boolean.class, "unreadble", false, "UNREADBLE");
        public final static Property IsVip = new Property(6, boolean.class, "isVip", false, "IS_VIP");
        public final static Property Start = new Property(7, Long.class, "start", false, "START");
        public final static Property End = new Property(8, Long.class, "end", false, "END");
    }


    public BookChapterBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public void bindValues(SQLiteStatement stmt, BookChapterBean entity) {
        // Clears the values of the previous entity from the reused statement, so a field skipped
        // below because it is null is written as NULL and not as an old value.
        stmt.clearBindings();
        if (entity.getLink() != null) {
            stmt.bindString(1, entity.getLink());
        }
        if (entity.getTitle() != null) {
            stmt.bindString(2, entity.getTitle());
        }
        if (entity.getId() != null) {
            stmt.bindString(3, entity.getId());
        }
        // Primitive fields are bound every time, with no null case.
        stmt.bindLong(4, entity.getDurChapterIndex());
        stmt.bindLong(5, entity.getCurrency());
        // Booleans are stored as 1 or 0; readEntity turns any nonzero short back into true.
        stmt.bindLong(6, entity.getUnreadble() ? 1L : 0L);
        stmt.bindLong(7, entity.getIsVip() ? 1L : 0L);
        if (entity.getStart() != null) {
            stmt.bindLong(8, entity.getStart());
        }
        if (entity.getEnd() != null) {
            stmt.bindLong(9, entity.getEnd());
        }
    }

    @Override
    public void bindValues(DatabaseStatement stmt, BookChapterBean entity) {
        // Unwraps greenDAO's statement to the Android SQLiteStatement; the cast holds only when
        // the database is backed by Android SQLite.
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getString(offset);
    }

    @Override
    public BookChapterBean readEntity(Cursor cursor, int offset) {
        BookChapterBean entity = new BookChapterBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BookChapterBean entity, int offset) {
        // Column i of the entity sits at offset + i, matching the Properties ordinals; with offset
        // 3, for example, title is read from column 4 and end from column 11.
        entity.setLink(cursor.isNull(offset) ? null : cursor.getString(offset));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDurChapterIndex(cursor.getInt(offset + 3));
        entity.setCurrency(cursor.getInt(offset + 4));
        // The int and boolean columns skip the isNull check because their setters take primitives.
        entity.setUnreadble(cursor.getShort(offset + 5) != 0);
        entity.setIsVip(cursor.getShort(offset + 6) != 0);
        entity.setStart(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setEnd(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
    }

    @Override
    public String updateKeyAfterInsert(BookChapterBean entity, long rowId) {
        // rowId is not used: the key is the link already set on the entity before insert.
        return entity.getLink();
    }

    @Override
    public String getKey(BookChapterBean entity) {
        return entity != null ? entity.getLink() : null;
    }

    @Override
    public boolean hasKey(BookChapterBean entity) {
        return entity.getLink() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
