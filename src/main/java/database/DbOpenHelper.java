package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import books.dao.BookDaoMaster;
import org.greenrobot.greendao.database.StandardDatabase;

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
        // Runs only when the database file is first created. The raw handle is wrapped in a
        // StandardDatabase before the tables are built.
        BookDaoMaster.createAllTables(new StandardDatabase(db), false);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {

    }

}
