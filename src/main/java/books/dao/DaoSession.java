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

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    public final BookChapterBeanDao bookChapterBeanDao;

    public final BookMarkDao bookMarkDao;

    public final RecommendBookDao recommendBookDao;

    public DaoSession(Database db, IdentityScopeType type, Map daoConfigMap) {
        super(db);

        // The scope type is applied to a new DaoConfig built from the map entry, not to the entry
        // itself, so every DAO config gets the same session type.
        DaoConfig bookChapterBeanDaoConfig = new DaoConfig((DaoConfig) daoConfigMap.get(BookChapterBeanDao.class));
        bookChapterBeanDaoConfig.initIdentityScope(type);

        DaoConfig bookContentBeanDaoConfig = new DaoConfig((DaoConfig) daoConfigMap.get(BookContentBeanDao.class));
        bookContentBeanDaoConfig.initIdentityScope(type);

        DaoConfig bookMarkDaoConfig = new DaoConfig((DaoConfig) daoConfigMap.get(BookMarkDao.class));
        bookMarkDaoConfig.initIdentityScope(type);

        DaoConfig recommendBookDaoConfig = new DaoConfig((DaoConfig) daoConfigMap.get(RecommendBookDao.class));
        recommendBookDaoConfig.initIdentityScope(type);
        //bookChapterBeanDao：dao操作类
        bookChapterBeanDao = new BookChapterBeanDao(bookChapterBeanDaoConfig, this);
        // This DAO is kept only in a local variable; after construction it is reachable only
        // through the registered DAOs.
        BookContentBeanDao bookContentBeanDao = new BookContentBeanDao(bookContentBeanDaoConfig, this);
        bookMarkDao = new BookMarkDao(bookMarkDaoConfig, this);
        recommendBookDao = new RecommendBookDao(recommendBookDaoConfig, this);
        // Each entity class maps to exactly one DAO here, and lookups by entity class rely on
        // these four entries.
        registerDao(BookChapterBean.class, bookChapterBeanDao);
        registerDao(BookContentBean.class, bookContentBeanDao);
        registerDao(BookMark.class, bookMarkDao);
        registerDao(RecommendBook.class, recommendBookDao);
    }
}
