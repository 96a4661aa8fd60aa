/*
 * Maps BookMark objects to the BOOK_MARK table for greenDAO, with a Long key stored in the _id
 * column. The key can come from SQLite: bindValues leaves _id unbound when id is null, and
 * updateKeyAfterInsert copies the new rowid back onto the entity. readEntity restores all eight
 * columns from a cursor row, reading column i at offset + i.
 */
package com.garsatra.books.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garsatra.books.bean.BookMark;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import books.dao.DaoSession;

/**
* DAO for table "BOOK_MARK".
*/
public class BookMarkDao extends AbstractDao<BookMark, Long> {

    public static final String TABLENAME = "BOOK_MARK";

    /**
     * Properties of entity BookMark.<br/>
     * Can be used for referencing column names.
    */
    public static class Properties {
        /**
         * Property 0 is the primary key; its column is named _id, unlike the upper-case names of
         * the other columns.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property NoteUrl = new Property(1, String.class, "noteUrl", false, "NOTE_URL");
        public final static Property BookName = new Property(2, String.class, "bookName", false, "BOOK_NAME");
        public final static Property ChapterName = new Property(3, String.class, "chapterName", false, "CHAPTER_NAME");
        public final static Property ChapterIndex = new Property(4, int.class, "chapterIndex", false, "CHAPTER_INDEX");
        public final static Property PageIndex = new Property(5, int.class, "pageIndex", false, "PAGE_INDEX");
        public final static Property BookContent = new Property(6, String.class, "bookContent", false, "BOOK_CONTENT");
        public final static Property Content = new Property(7, String.class, "content", false, "CONTENT");
    }


    public BookMarkDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public void bindValues(SQLiteStatement stmt, BookMark entity) {
        // Clears old bindings so that null text fields are written as NULL.
        stmt.clearBindings();
        // A null id leaves _id NULL, so SQLite assigns the next rowid.
        if (entity.getId() != null) {
            stmt.bindLong(1, entity.getId());
        }
        if (entity.getNoteUrl() != null) {
            stmt.bindString(2, entity.getNoteUrl());
        }
        if (entity.getBookName() != null) {
            stmt.bindString(3, entity.getBookName());
        }
        if (entity.getChapterName() != null) {
            stmt.bindString(4, entity.getChapterName());
        }
        // chapterIndex and pageIndex are ints and are bound every time.
        stmt.bindLong(5, entity.getChapterIndex());
        stmt.bindLong(6, entity.getPageIndex());
        if (entity.getBookContent() != null) {
            stmt.bindString(7, entity.getBookContent());
        }
        if (entity.getContent() != null) {
            stmt.bindString(8, entity.getContent());
        }
    }

    @Override
    public void bindValues(DatabaseStatement stmt, BookMark entity) {
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at column offset and is read as a Long, or null when that cell is NULL.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public BookMark readEntity(Cursor cursor, int offset) {
        // Builds an empty BookMark and fills it through the three-argument readEntity, so both
        // read paths share one column mapping.
        BookMark entity = new BookMark();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BookMark entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setNoteUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBookName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setChapterName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setChapterIndex(cursor.getInt(offset + 4));
        entity.setPageIndex(cursor.getInt(offset + 5));
        entity.setBookContent(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setContent(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    @Override
    public Long updateKeyAfterInsert(BookMark entity, long rowId) {
        // Stores the new rowid on the entity so that later greenDAO updates or deletes of the same
        // object find its row; an insert that gets rowid 12 leaves getId() returning 12.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BookMark entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(BookMark entity) {
        // hasKey stays false until an id is set, either by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
