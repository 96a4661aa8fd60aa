/*
 * Maps BookContentBean objects to the BOOK_CONTENT_BEAN table for greenDAO, keyed by
 * durChapterUrl. All four columns are nullable: bindValues binds only non-null fields after
 * clearing the statement, and both readEntity forms turn NULL cells into null. The id field is
 * read and written directly on the entity, without a getter or setter.
 */
package com.garsatra.books.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garsatra.books.bean.BookContentBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import books.dao.DaoSession;

/**
* DAO for table "BOOK_CONTENT_BEAN".
*/
public class BookContentBeanDao extends AbstractDao<BookContentBean, String> {

    public static final String TABLENAME = "BOOK_CONTENT_BEAN";

    /**
     * Properties of entity BookContentBean.<br/>
     * Can be used for referencing column names.
    */
    public static class Properties {
        public final static Property DurChapterUrl = new Property(0, String.class, "durChapterUrl", true, "DUR_CHAPTER_URL");
        /**
         * durChapterIndex is an Integer here, so unlike an int property its column may hold NULL.
         */
        public final static Property DurChapterIndex = new Property(1, Integer.class, "durChapterIndex", false, "DUR_CHAPTER_INDEX");
        public final static Property TimeMillis = new Property(2, Long.class, "timeMillis", false, "TIME_MILLIS");
        public final static Property Id = new Property(3, String.class, "id", false, "ID");
    }


    public BookContentBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public void bindValues(SQLiteStatement stmt, BookContentBean entity) {
        // Resets every parameter to NULL so that fields skipped below do not keep the previous
        // entity's values.
        stmt.clearBindings();
        if (entity.getDurChapterUrl() != null) {
            stmt.bindString(1, entity.getDurChapterUrl());
        }
        if (entity.getDurChapterIndex() != null) {
            stmt.bindLong(2, entity.getDurChapterIndex());
        }
        if (entity.getTimeMillis() != null) {
            stmt.bindLong(3, entity.getTimeMillis());
        }
        if (entity.id != null) {
            stmt.bindString(4, entity.id);
        }
    }

    @Override
    public void bindValues(DatabaseStatement stmt, BookContentBean entity) {
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getString(offset);
    }

    @Override
    public BookContentBean readEntity(Cursor cursor, int offset) {
        // Passes the four columns in constructor order; if that order changed, values of the same
        // type, such as durChapterUrl and id, would be swapped without any error.
        return new BookContentBean(
            cursor.isNull(offset) ? null : cursor.getString(offset), // durChapterUrl
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // durChapterIndex
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // timeMillis
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // id
        );
    }

    @Override
    public void readEntity(Cursor cursor, BookContentBean entity, int offset) {
        entity.setDurChapterUrl(cursor.isNull(offset) ? null : cursor.getString(offset));
        entity.setDurChapterIndex(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setTimeMillis(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        // id is assigned as a field, the same way bindValues reads it.
        entity.id = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
    }

    @Override
    public String updateKeyAfterInsert(BookContentBean entity, long rowId) {
        // The SQLite rowid is ignored; the chapter URL set before insert stays the key.
        return entity.getDurChapterUrl();
    }

    @Override
    public String getKey(BookContentBean entity) {
        return entity != null ? entity.getDurChapterUrl() : null;
    }

    @Override
    public boolean hasKey(BookContentBean entity) {
        // hasKey and getKey both read durChapterUrl, so an entity without a URL counts as having
        // no key.
        return entity.getDurChapterUrl() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
