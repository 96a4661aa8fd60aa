/*
 * Declares Retrofit GET endpoints for browsing and reading books: categories, tags, search,
 * recommendations, rankings, bookshelf update checks, configuration, book details, chapter lists
 * and chapter content. Each method returns an RxJava Observable that makes the request when
 * subscribed. Every path is absolute except fetchBookContent, whose whole URL comes from the
 * caller. Most calls carry a language query parameter.
 */
package app.network;

import com.garsatra.books.bean.BookContentBean;
import com.garsatra.books.bean.BookInfo;
import com.garsatra.books.bean.BookselfList;
import com.garsatra.books.bean.CateBookList;
import com.garsatra.books.bean.CategoryTags;
import com.garsatra.books.bean.ErrorList;
import com.garsatra.books.bean.HotBook;
import com.garsatra.books.bean.HotEndBook;
import com.garsatra.books.bean.HotWordsList;
import com.garsatra.books.bean.Level2CateList;
import com.garsatra.books.bean.RankingBookList;
import com.garsatra.books.bean.RankingList;
import com.garsatra.books.bean.RemoveAppData;
import com.garsatra.books.bean.SearchResultList;
import com.garsatra.books.bean.SearchSuggestList;
import com.garsatra.books.bean.WebChapterBean;
import com.garsatra.books.bean.ads.AdsRoot;
import com.garsatra.books.data.BookUpdateInfo;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * fetchPubConfig and fetchAds use the same config path and differ only in their query parameters
 * and the type the reply is parsed into. fetchBookInfo and fetchChapter put bookId into the path,
 * so it must not be null. checkBookUpdates sends the book ids as a single string.
 */
public interface BookService {
    /**
     * 分类书籍
     */
    @GET("https://api.novelhub.example/cate/list")
    Observable<CateBookList> fetchCateBooks(@Query("gender") int gender,
                                        @Query("type") String type,
                                        @Query("major") String major,
                                        @Query("minor") String minor,
                                        @Query("start") int start,
                                        @Query("limit") int limit,
                                        @Query("language") String language);

    /**
     * This call takes no parameters and returns the category tag index.
     */
    @GET("https://api.novelhub.example/cate/index")
    Observable<CategoryTags> fetchCategoryTags();

    /**
     * 获取用户二级分类
     */
    @GET("https://api.novelhub.example/cate/sub")
    Observable<Level2CateList> fetchSubCategories();

    /**
     * 热门搜索
     */
    @GET("https://api.novelhub.example/recommend/hotsearch")
    Observable<HotWordsList> fetchHotWords(@Query("language") String lang,
                                              @Query("type") int type);

    /**
     * 书籍搜索结果
     */
    @GET("https://api.novelhub.example/search/result")
    Observable<SearchResultList> searchResults(@Query("query") String query,
                                                                                @Query("language") String language);

    /**
     * 书籍搜索建议
     */
    @GET("https://api.novelhub.example/search/suggest")
    Observable<SearchSuggestList> searchSuggest(@Query("query") String query,
                                                  @Query("language") String language);

    /**
     * 热门推荐
     */
    @GET("https://api.novelhub.example/recommend/find")
    Observable<HotBook> fetchRecommendFind(@Query("type") int type,
                                                   @Query("language") String language);

    /**
     * 完本书推荐
     */
    @GET("https://api.novelhub.example/recommend/over")
    Observable<HotEndBook> fetchRecommendOver(@Query("type") int type,
                                          @Query("language") String language);

    /**
     * 排行榜列表
     */
    @GET("https://api.novelhub.example/topnew/index")
    Observable<RankingList> fetchRankingList();


    /**
     * 标签书籍列表
     */
    @GET("https://api.novelhub.example/tag/list")
    Observable<CateBookList> fetchTagBooks(@Query("gender") int gender,
                                       @Query("type") String type,
                                       @Query("tags") String tags,
                                       @Query("start") int start,
                                       @Query("limit") int limit,
                                       @Query("language") String language);

    /**
     * 排行榜书籍列表
     */
    @GET("https://api.novelhub.example/topnew/list")
    Observable<RankingBookList> fetchRankingBooks(@Query("rankid") String rankid,
                                              @Query("language") String language,
                                              @Query("gender") int gender);

    /**
     * 新用户推荐
     */
    @GET("https://api.novelhub.example/recommend/newuser")
    Observable<BookselfList> fetchNewUserRecommend(@Query("type") int type,
                                               @Query("deviceId") String deviceId,
                                               @Query("language") String language);

    /**
     * 检查书籍更新
     */
    @GET("https://api.novelhub.example/bookcase/check")
    Observable<List<BookUpdateInfo>> checkBookUpdates(@Query("view") String timeStr,
                                               @Query("id") String bookIds,
                                               @Query("language") String language);

    /**
     * 删减App配置数据
     */
    @GET("https://api.novelhub.example/pub/config")
    Observable<RemoveAppData> fetchPubConfig(@Query("type") String type,
                                                 @Query("system") String system,
                                                 @Query("channel") String channel,
                                                 @Query("app_name") String app_name);

    /**
     * 删减App广告配置数据
     */
    @GET("https://api.novelhub.example/pub/config")
    Observable<AdsRoot> fetchAds(@Query("type") String type);

    /**
     * 获取书籍详情
     */
    @GET("https://api.novelhub.example/info/{bookId}")
    Observable<BookInfo> fetchBookInfo(@Path("bookId") String bookId,
                                                   @Query("language") String language);

    /**
     * 获取章节列表
     */
    @GET("https://api.novelhub.example/read/{bookId}")
    Observable<WebChapterBean> fetchChapter(@Path("bookId") String bookId,
                                                 @Query("https") String https);


    /**
     * 获取书籍内容
     */
    @GET
    Observable<BookContentBean> fetchBookContent(@Url String url);

    /**
     * This call takes no parameters, and its reply is parsed into ErrorList.
     */
    @GET("https://api.novelhub.example/feedback/sorts-my")
    Observable<ErrorList> fetchMySorts();

    /**
     * This call uses the same ErrorList type as fetchMySorts and differs only in its path.
     */
    @GET("https://api.novelhub.example/feedback/sorts-book")
    Observable<ErrorList> fetchBookSorts();


}
