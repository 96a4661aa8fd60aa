package database;

import android.database.Cursor;

import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * Wraps a database handle behind one interface, so callers compile statements, run raw queries and
 * manage transactions without depending on the handle's own type.
 */
public interface SqlDatabase {

    /**
     * 进行事务操作
     */
    void beginTransaction();

    /**
     * 执行SQL语句
     *
     * @param sql 语句
     */
    void execSQL(String sql);

    /**
     * 编译SQL语句
     *
     * @param sql 语句
     * @return 返回Statement
     */
    DatabaseStatement compileStatement(String sql);

    /**
     * 获取原始数据库
     *
     * @return 返回数据库
     */
    Object getUnderlyingDatabase();

    /**
     * 结束事务
     */
    void endTransaction();

    /**
     * 查询数据库
     *
     * @param sql           SQL语句
     * @param selectionArgs 条件
     * @return 返回Cursor
     */
    Cursor rawQuery(String sql, String[] selectionArgs);

    /**
     * 执行带Args的语句
     *
     * @param sql      语句
     * @param bindArgs 参数
     */
    void execSQLWithArgs(String sql, Object[] bindArgs);

    boolean isOpen();

    void close();

}
