package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import books.dao.BookDaoMaster;
import l0.c_2;

/**
 * This class stays abstract because SQLiteOpenHelper requires onUpgrade, which is left to
 * subclasses.
 */
public abstract class DbOpenHelper extends SQLiteOpenHelper {

    public final Context context;

    public DbOpenHelper(Context context, String name,
                        SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is first created. The raw handle is wrapped in c_2
        // before the tables are built.
        BookDaoMaster.createAllTables(new c_2(db), false);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {

    }

}
