/*
 * Builds Retrofit calls for book content, chapters, a device bookshelf and bookmark uploads, each
 * returning an RxJava Observable against the same base URL. getBookContent is the only call that
 * signs its request. It derives a time-based MD5 token from the URL's last two path segments and
 * appends device, timestamp, app and token query parameters before fetching. The other calls pass
 * their arguments straight to BookService or AppService methods.
 */
package app.api;

import com.garsatra.books.bean.BookContentBean;
import com.garsatra.books.bean.BookselfList;
import com.garsatra.books.bean.UpBean;
import com.garsatra.books.bean.UpBody;
import com.garsatra.books.bean.UpResponse;
import com.garsatra.books.bean.WebChapterBean;
import com.garsatra.books.data.GsonSwitcher;

import app.client.RetrofitBuilderBase;
import app.network.AppService;
import app.network.BookService;
import app.prefs.PrefsHelper;
import io.reactivex.Observable;
import app.util.DeviceInfo;
import app.util.LanguageUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.SneakyThrows;

public class BookApi extends RetrofitBuilderBase {
   @SneakyThrows
   public Observable<BookContentBean> getBookContent(String url) {
      long currentTimeMillis = System.currentTimeMillis();
      // The slot changes every 10 seconds, e.g. 1,700,000,000,000 ms gives 170,000,000 + 5 =
      // 170,000,005.
      long relative = currentTimeMillis / 10000 + 5;
      // The URL needs at least two segments, or the next line throws
      // ArrayIndexOutOfBoundsException; trailing empty segments are dropped by split, so "a/b/"
      // still yields "b" and "a".
      String[] split = url.split("/");
      // The token is the hex MD5 of the last path segment, the time slot and the segment before it.
      String input = split[split.length - 1] + relative + split[split.length - 2];
      MessageDigest md5 = MessageDigest.getInstance("MD5");
      byte[] digest = md5.digest(input.getBytes(StandardCharsets.UTF_8));
      StringBuilder hexString = new StringBuilder();
      for (byte b : digest) {
         // Masking with 0xff turns each byte into 0 to 255, so it always prints as exactly two
         // lowercase hex digits.
         hexString.append(String.format("%02x", b & 0xff));
      }
      String token = hexString.toString();
      HashMap<String, String> map = new HashMap<>();
      map.put("dev_id", DeviceInfo.getDeviceUuid());
      map.put("ts", String.valueOf(currentTimeMillis));
      map.put("app_vc", String.valueOf(1210));
      map.put("app_name", "com.example.app");
      map.put("app_vn", "2.1.0");
      map.put("token", token);
      BookService service = this.getRetrofit("https://api.service.example").create(BookService.class);
      StringBuilder fullUrl = new StringBuilder(url);
      if (!map.isEmpty()) {
         // Uses "?" when the URL has no query yet, or "&" when it has one that does not already
         // end in "&".
         if (!url.contains("?")) {
            fullUrl.append("?");
         } else if (!url.endsWith("&")) {
            fullUrl.append("&");
         }
         ArrayList<String> params = new ArrayList<>(map.size());
         // HashMap iteration decides the parameter order, so that order is not fixed.
         for (Map.Entry<String, String> entry : map.entrySet()) {
            params.add(entry.getKey() + "=" + entry.getValue());
         }
         fullUrl.append(String.join("&", params));
      }
      return service.fetchBookContent(fullUrl.toString());
   }

   public Observable<WebChapterBean> getWebChapter(String url) {
      BookService service = this.getRetrofit("https://api.service.example").create(BookService.class);
      return service.fetchChapter(url, "1");
   }

   public Observable<BookselfList> getBookshelf(String deviceId) {
      // Removes the prefix wherever it occurs, not only at the start.
      deviceId = deviceId.replace("dev_copy_qz_", "");

      BookService service = this.getRetrofit("https://api.service.example").create(BookService.class);
      return service.fetchNewUserRecommend(PrefsHelper.getUserGender(), deviceId, LanguageUtils.language);
   }

   public Observable<UpResponse> uploadBookUpdates(List<UpBean> updates) {
      UpBody body = new UpBody();
      body.deviceId = DeviceInfo.getDeviceUuid();
      // The updates are sent as a single JSON string field, not as a nested object.
      body.data = GsonSwitcher.getInstance().toJson(updates);
      AppService service = this.getRetrofit("https://api.service.example").create(AppService.class);
      return service.updateMarks(body);
   }
}
