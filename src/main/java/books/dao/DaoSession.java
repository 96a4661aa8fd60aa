package books.dao;

import com.garsatra.books.bean.BookChapterBean;
import com.garsatra.books.bean.BookContentBean;
import com.garsatra.books.bean.BookMark;
import com.garsatra.books.bean.RecommendBook;
import com.garsatra.books.dao.BookChapterBeanDao;
import com.garsatra.books.dao.BookContentBeanDao;
import com.garsatra.books.dao.BookMarkDao;
import com.garsatra.books.dao.RecommendBookDao;

import java.util.Map;

import daoconfig.DaoSettings;
import database.SqlDatabase;
import session.BaseDaoSession;

public class DaoSession extends BaseDaoSession {

    public final BookChapterBeanDao bookChapterBeanDao;

    public final BookMarkDao bookMarkDao;

    public final RecommendBookDao recommendBookDao;

    public DaoSession(SqlDatabase db, int type, Map daoConfigMap) {
        super(db);

        // setType is applied to a new DaoSettings built from the map entry, not to the entry
        // itself, so every DAO config gets the same session type.
        DaoSettings bookChapterBeanDaoConfig = new DaoSettings((DaoSettings) daoConfigMap.get(BookChapterBeanDao.class));
        bookChapterBeanDaoConfig.setType(type);

        DaoSettings bookContentBeanDaoConfig = new DaoSettings((DaoSettings) daoConfigMap.get(BookContentBeanDao.class));
        bookContentBeanDaoConfig.setType(type);

        DaoSettings bookMarkDaoConfig = new DaoSettings((DaoSettings) daoConfigMap.get(BookMarkDao.class));
        bookMarkDaoConfig.setType(type);

        DaoSettings recommendBookDaoConfig = new DaoSettings((DaoSettings) daoConfigMap.get(RecommendBookDao.class));
        recommendBookDaoConfig.setType(type);
        //bookChapterBeanDao：dao操作类
        bookChapterBeanDao = new BookChapterBeanDao(bookChapterBeanDaoConfig, this);
        // This DAO is kept only in a local variable; after construction it is reachable only
        // through entityToDao.
        BookContentBeanDao bookContentBeanDao = new BookContentBeanDao(bookContentBeanDaoConfig, this);
        bookMarkDao = new BookMarkDao(bookMarkDaoConfig, this);
        recommendBookDao = new RecommendBookDao(recommendBookDaoConfig, this);
        // Each entity class maps to exactly one DAO here, and lookups by entity class rely on
        // these four entries.
        entityToDao.put(BookChapterBean.class, bookChapterBeanDao);
        entityToDao.put(BookContentBean.class, bookContentBeanDao);
        entityToDao.put(BookMark.class, bookMarkDao);
        entityToDao.put(RecommendBook.class, recommendBookDao);
    }
}
