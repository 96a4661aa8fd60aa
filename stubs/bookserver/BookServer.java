/*
 * Stand-in for the app's book server (api.novelhub.example): a small working replacement that
 * computes every answer from its own data set (books.json beside this class) and the request.
 * Plain HTTP on the loopback address; chapter and cover URLs are built from the request's Host.
 * Tests: BookServer s = BookServer.start(0); System.setProperty("books.api.url", s.url()); ... s.stop();
 * By hand: java -cp <classes>:<gson.jar> bookserver.BookServer [port]   (default 8765)
 */
package bookserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

public class BookServer {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] GENDERS = {"male", "female"};

    static class Chapter { String title, time, body; }

    static class Book {
        String _id, gender, bookName, authorName, major, subCate, intro;
        List<String> tags;
        int isEnd, follower;
        double score;
        List<Chapter> chapters;
    }

    static class Type { int id; String desc; }

    static class Rank { String key, title; }

    /** The app config the server hands out; its operator may change it while the server runs. */
    public static class Config { public int up_type, up_vc, read_ad_page; public String up_vn, up_info, up_applink, up_url, app, share, tts_appid, tts_appkey, tts_secret; public List<String> del_apps; }

    static class Data {
        Config config;
        List<Rank> rankings;
        List<Type> errorTypes, feedbackTypes;
        List<Book> books;
    }

    static class Up { int type; String zs_id; int chapter; }

    /** An answer with a non-2xx status. */
    static class Fail extends RuntimeException {
        final int status;

        Fail(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    private final Gson gson = new Gson();
    private final Data data;
    private final HttpServer http;
    private final Map<String, LinkedHashMap<String, Integer>> shelves = new HashMap<>();
    private final List<Map<String, String>> reports = new ArrayList<>();
    private final List<Map<String, String>> registrations = new ArrayList<>();

    private BookServer(int port) throws IOException {
        try (Reader r = new InputStreamReader(BookServer.class.getResourceAsStream("books.json"), StandardCharsets.UTF_8)) {
            this.data = this.gson.fromJson(r, Data.class);
        }
        this.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.http.createContext("/", this::handle);
        this.http.start();
    }

    /** Starts the server on the loopback address; port 0 picks a free port. */
    public static BookServer start(int port) throws IOException {
        return new BookServer(port);
    }

    public int port() {
        return this.http.getAddress().getPort();
    }

    public Config config() {
        return this.data.config;
    }

    /** The value for the app's books.api.url setting. */
    public String url() {
        return "http://" + this.http.getAddress().getAddress().getHostAddress() + ":" + port();
    }

    public void stop() {
        this.http.stop(0);
    }

    /** The feedback/refer bodies received, oldest first. */
    public synchronized List<Map<String, String>> reports() {
        return new ArrayList<>(this.reports);
    }

    /** The dev/regist forms received, oldest first. */
    public synchronized List<Map<String, String>> registrations() {
        return new ArrayList<>(this.registrations);
    }

    /** A device's shelf as kept from mark/update: book id → chapter, in the order added. */
    public synchronized Map<String, Integer> shelf(String deviceId) {
        return new LinkedHashMap<>(this.shelves.getOrDefault(deviceId, new LinkedHashMap<>()));
    }

    /** Appends a chapter timed now to a book; returns its new chapter count. */
    public synchronized int addChapter(String bookId, String title, String body) {
        Book b = book(bookId);
        if (b == null) {
            throw new IllegalArgumentException("unknown book " + bookId);
        }
        Chapter c = new Chapter();
        c.title = title;
        c.body = body;
        c.time = LocalDateTime.now().format(TIME);
        b.chapters.add(c);
        return b.chapters.size();
    }

    public static void main(String[] args) throws IOException {
        BookServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("Book server stand-in on " + s.url());
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        Object out;
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = host != null ? "http://" + host : url();
            synchronized (this) {
                out = route(ex.getRequestMethod(), ex.getRequestURI().getPath(),
                        params(ex.getRequestURI().getRawQuery()), body, base);
            }
        } catch (Fail e) {
            status = e.status;
            out = map("ok", false, "msg", e.getMessage());
        } catch (RuntimeException e) {
            status = 400;
            out = map("ok", false, "msg", "bad input: " + e);
        }
        boolean png = out instanceof byte[];
        byte[] bytes = png ? (byte[]) out : this.gson.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", png ? "image/png" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    private Object route(String method, String path, Map<String, String> q, String body, String base) {
        if ("POST".equals(method)) {
            switch (path) {
                case "/dev/regist":
                    this.registrations.add(params(body));
                    return map();
                case "/mark/update":
                    return markUpdate(body);
                case "/feedback/refer":
                    return refer(body);
                case "/pub/global-test":
                    return globalConfig();
            }
            throw new Fail(404, "no such path");
        }
        switch (path) {
            case "/cate/list": {
                String major = q.get("major"), minor = q.getOrDefault("minor", "");
                return pageOfBooks(q, base, b -> b.major.equals(major) && (minor.isEmpty() || minor.equals(b.subCate)));
            }
            case "/tag/list": {
                String tag = q.get("tags");
                return pageOfBooks(q, base, b -> b.tags.contains(tag));
            }
            case "/cate/index":
                return perGender(g -> Arrays.asList(
                        map("classname", "分类", "sorts", majors(g).stream().map(m -> map("name", m,
                                "cover", cover(base, g + "_" + majors(g).indexOf(m)))).collect(Collectors.toList())),
                        map("classname", "标签", "sorts", books(g).flatMap(b -> b.tags.stream()).distinct()
                                .map(t -> map("name", t, "cover", "")).collect(Collectors.toList()))));
            case "/cate/sub":
                return perGender(g -> majors(g).stream().map(m -> map("major", m, "mins", books(g)
                        .filter(b -> b.major.equals(m)).map(b -> b.subCate).distinct().collect(Collectors.toList())))
                        .collect(Collectors.toList()));
            case "/recommend/hotsearch": {
                String g = gender(q.get("type"), 0);
                return map("hotWords", Stream.concat(books(g).sorted(order("hot")).map(b -> b.bookName),
                        books(g).flatMap(b -> b.tags.stream()).distinct()).collect(Collectors.toList()));
            }
            case "/search/result": {
                String s = q.getOrDefault("query", "").trim().toLowerCase();
                return map("books", s.isEmpty() ? new ArrayList<>() : this.data.books.stream()
                        .filter(b -> Stream.concat(Stream.of(b.bookName, b.authorName, b.subCate), b.tags.stream())
                                .anyMatch(f -> f.toLowerCase().contains(s)))
                        .sorted(order("hot")).map(b -> summary(b, base)).collect(Collectors.toList()));
            }
            case "/search/suggest": {
                String s = q.getOrDefault("query", "").trim().toLowerCase();
                return map("keywords", s.isEmpty() ? new ArrayList<>() : this.data.books.stream()
                        .flatMap(b -> Stream.of(b.bookName, b.authorName)).filter(f -> f.toLowerCase().contains(s))
                        .distinct().limit(10).collect(Collectors.toList()));
            }
            case "/recommend/find": {
                String g = gender(q.get("type"), 1);
                return map("data", map("list_hot", list(books(g).sorted(order("hot")).limit(6), base),
                        "list_over", list(books(g).filter(b -> b.isEnd == 1).sorted(order("score")).limit(4), base)));
            }
            case "/recommend/over": {
                String g = gender(q.get("type"), 1);
                return map("data", map("list", list(books(g).filter(b -> b.isEnd == 1).sorted(order("score")), base)));
            }
            case "/topnew/index":
                return perGender(g -> this.data.rankings.stream().map(r -> map("id", g + "_" + r.key + "_week",
                        "monthRank", g + "_" + r.key + "_month", "totalRank", g + "_" + r.key + "_total",
                        "title", r.title, "cover", cover(base, "r_" + g + "_" + r.key))).collect(Collectors.toList()));
            case "/topnew/list":
                return rankingBooks(q, base);
            case "/recommend/newuser":
                return newUser(q, base);
            case "/bookcase/check":
                return Arrays.stream(q.getOrDefault("id", "").split(",")).map(this::book).filter(b -> b != null)
                        .map(b -> map("_id", b._id, "authorName", b.authorName, "lastChapter", last(b).title,
                                "updateTime", last(b).time, "firstTime", b.chapters.get(0).time,
                                "chaptersCount", b.chapters.size()))
                        .collect(Collectors.toList());
            case "/pub/config":
                if ("del-appname".equals(q.get("type"))) {
                    return map("data", map("list", this.data.config.del_apps));
                }
                if ("ad-order".equals(q.get("type"))) {
                    return map();
                }
                throw new Fail(400, "unknown config type");
            case "/feedback/sorts-my":
                return map("types", this.data.feedbackTypes);
            case "/feedback/sorts-book":
                return map("types", this.data.errorTypes);
        }
        String[] seg = path.substring(1).split("/");
        if (seg.length == 2 && seg[0].equals("info")) {
            Book b = book(seg[1]);
            if (b == null) {
                return map("ok", false, "msg", "书籍不存在");
            }
            Map<String, Object> m = summary(b, base);
            long days = ChronoUnit.DAYS.between(LocalDateTime.parse(b.chapters.get(0).time, TIME),
                    LocalDateTime.parse(last(b).time, TIME)) + 1;
            m.put("ok", true);
            m.put("avergeWord", (int) (words(b) / days));
            return m;
        }
        if (seg.length == 2 && seg[0].equals("read")) {
            Book b = book(seg[1]);
            if (b == null) {
                return map("ok", false);
            }
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < b.chapters.size(); i++) {
                list.add(map("title", b.chapters.get(i).title, "link", String.valueOf(i + 1)));
            }
            return map("ok", true, "data", map("_id", b._id, "chaptersCount", b.chapters.size(),
                    "firstTime", b.chapters.get(0).time, "chapter_url", base + "/chapter/" + b._id + "/", "chapterList", list));
        }
        if (seg.length == 3 && seg[0].equals("chapter")) {
            return content(seg[1], seg[2], q);
        }
        if (seg.length == 2 && seg[0].equals("cover") && seg[1].endsWith(".png")) {
            return png(seg[1].hashCode());
        }
        throw new Fail(404, "no such path");
    }

    /** cate/list and tag/list: gender 0/1, filter, finished only for type=over, sort, then start/limit. */
    private Object pageOfBooks(Map<String, String> q, String base, Predicate<Book> filter) {
        String g = gender(q.get("gender"), 0);
        String type = q.getOrDefault("type", "hot");
        int start = Integer.parseInt(q.getOrDefault("start", "0"));
        int limit = Integer.parseInt(q.getOrDefault("limit", "20"));
        if (start < 0 || limit < 0) {
            throw new Fail(400, "bad start or limit");
        }
        return map("books", list(books(g).filter(filter).filter(b -> !type.equals("over") || b.isEnd == 1)
                .sorted(order(type)).skip(start).limit(limit), base));
    }

    /** topnew/list: rankid "<gender>_<key>_<week|month|total>"; otherwise the first ranking, total, of gender 0/1. */
    private Object rankingBooks(Map<String, String> q, String base) {
        String[] id = q.getOrDefault("rankid", "").split("_");
        boolean known = id.length == 3 && Arrays.asList(GENDERS).contains(id[0])
                && this.data.rankings.stream().anyMatch(r -> r.key.equals(id[1]))
                && Arrays.asList("week", "month", "total").contains(id[2]);
        String[] rank = known ? id : new String[]{gender(q.get("gender"), 0), this.data.rankings.get(0).key, "total"};
        String newest = this.data.books.stream().map(b -> last(b).time).max(String::compareTo).get();
        int days = rank[2].equals("week") ? 7 : rank[2].equals("month") ? 30 : 0;
        String from = days == 0 ? "" : LocalDateTime.parse(newest, TIME).minusDays(days).format(TIME);
        return map("rankid", String.join("_", rank), "books", list(books(rank[0])
                .filter(b -> last(b).time.compareTo(from) >= 0).sorted(order(rank[1])).limit(20), base));
    }

    /**
     * recommend/newuser: the device's saved shelf (restore), else for a device registered through dev/regist the
     * top 3 of gender 1/2 with readChapter 0, else (a code the server doesn't know) no books.
     */
    private Object newUser(Map<String, String> q, String base) {
        String device = q.getOrDefault("deviceId", "");
        Map<String, Integer> shelf = this.shelves.getOrDefault(device, new LinkedHashMap<>());
        List<Object> books = new ArrayList<>();
        if (!shelf.isEmpty()) {
            shelf.forEach((id, chapter) -> {
                Book b = book(id);
                if (b != null) {
                    Map<String, Object> m = summary(b, base);
                    m.put("readChapter", chapter);
                    books.add(m);
                }
            });
        } else if (this.registrations.stream().anyMatch(r -> device.equals(r.get("deviceId")))) {
            books(gender(q.get("type"), 1)).sorted(order("hot")).limit(3).forEach(b -> {
                Map<String, Object> m = summary(b, base);
                m.put("readChapter", 0);
                books.add(m);
            });
        }
        return map("books", books);
    }

    /** mark/update: data is a JSON string of [{type, zs_id, chapter}]; type 0 keeps the book, 1 removes it. */
    private Object markUpdate(String body) {
        JsonObject o = JsonParser.parseString(body).getAsJsonObject();
        String device = o.get("deviceId").getAsString();
        JsonElement d = o.get("data");
        Up[] ups = d == null || d.isJsonNull() ? new Up[0] : this.gson.fromJson(d.getAsString(), Up[].class);
        for (Up up : ups) {
            if (up.zs_id == null || up.type < 0 || up.type > 1) {
                throw new Fail(400, "bad update entry");
            }
        }
        LinkedHashMap<String, Integer> shelf = this.shelves.computeIfAbsent(device, k -> new LinkedHashMap<>());
        for (Up up : ups) {
            if (up.type == 0) {
                shelf.put(up.zs_id, up.chapter);
            } else {
                shelf.remove(up.zs_id);
            }
        }
        return map("ok", true, "code", 0, "msg", 0);
    }

    /** feedback/refer: stores the report; ok when extra is non-blank and type is a known id. */
    private Object refer(String body) {
        Map<String, String> r = new LinkedHashMap<>();
        JsonParser.parseString(body).getAsJsonObject().entrySet()
                .forEach(e -> r.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString()));
        this.reports.add(r);
        String extra = r.get("extra"), type = r.get("type");
        return map("ok", extra != null && !extra.trim().isEmpty() && Stream.concat(this.data.errorTypes.stream(),
                this.data.feedbackTypes.stream()).anyMatch(t -> String.valueOf(t.id).equals(type)));
    }

    private Object globalConfig() {
        Config c = this.data.config;
        return map("data", map("app_info", map("up_type", c.up_type, "up_vc", c.up_vc, "up_vn", c.up_vn, "up_applink", c.up_applink,
                        "up_appname", c.app, "up_url", c.up_url, "up_info", c.up_info, "tts_appid", c.tts_appid, "tts_secret", c.tts_secret,
                        "tts_appkey", c.tts_appkey),
                "praise_show", false, "pre_show_ad", 0, "read_ad_close", 0, "read_ad_page", c.read_ad_page, "tts_res", "",
                "share_info", map("text", c.share, "type", 0, "name", c.app)));
    }

    /** Chapter n (1-based) of a book, after checking token = md5(n + (ts / 10000 + 5) + bookId) as BookApi computes it. */
    private Object content(String id, String n, Map<String, String> q) {
        long slot = Long.parseLong(q.getOrDefault("ts", "")) / 10000 + 5;
        if (!md5(n + slot + id).equals(q.get("token"))) {
            throw new Fail(403, "bad token");
        }
        Book b = book(id);
        int i = n.matches("\\d{1,6}") ? Integer.parseInt(n) : 0;
        if (b == null || i < 1 || i > b.chapters.size()) {
            throw new Fail(404, "no such chapter");
        }
        Chapter c = b.chapters.get(i - 1);
        return map("chapter", map("title", c.title, "body", c.body));
    }

    private Map<String, Object> summary(Book b, String base) {
        return map("_id", b._id, "bookName", b.bookName, "authorName", b.authorName, "cover", cover(base, b._id),
                "intro", b.intro, "gender", b.gender, "subCate", b.subCate, "tags", b.tags, "follower", b.follower,
                "word", words(b), "score", b.score, "isEnd", b.isEnd, "chaptersCount", b.chapters.size(),
                "lastChapter", last(b).title, "updateTime", last(b).time, "firstTime", b.chapters.get(0).time);
    }

    private List<Object> list(Stream<Book> books, String base) {
        return books.map(b -> (Object) summary(b, base)).collect(Collectors.toList());
    }

    private Map<String, Object> perGender(java.util.function.Function<String, Object> f) {
        return map("male", f.apply("male"), "female", f.apply("female"));
    }

    private Stream<Book> books(String gender) {
        return this.data.books.stream().filter(b -> b.gender.equals(gender));
    }

    private List<String> majors(String gender) {
        return books(gender).map(b -> b.major).distinct().collect(Collectors.toList());
    }

    private Book book(String id) {
        return this.data.books.stream().filter(b -> b._id.equals(id)).findFirst().orElse(null);
    }

    private static Chapter last(Book b) {
        return b.chapters.get(b.chapters.size() - 1);
    }

    private static int words(Book b) {
        return b.chapters.stream().mapToInt(c -> c.body.length()).sum();
    }

    /** hot and over: followers, score: score, new: latest update; all descending. */
    private static Comparator<Book> order(String type) {
        switch (type) {
            case "hot":
            case "over":
                return Comparator.comparingInt((Book b) -> b.follower).reversed();
            case "score":
                return Comparator.comparingDouble((Book b) -> b.score).reversed();
            case "new":
                return Comparator.comparing((Book b) -> last(b).time).reversed();
        }
        throw new Fail(400, "unknown type " + type);
    }

    /** Decodes a gender code: first = the code for male (0 or 1), the next one female. */
    private static String gender(String code, int first) {
        if (String.valueOf(first).equals(code)) {
            return "male";
        }
        if (String.valueOf(first + 1).equals(code)) {
            return "female";
        }
        throw new Fail(400, "bad gender " + code);
    }

    private static String cover(String base, String key) {
        return base + "/cover/" + key + ".png";
    }

    private static byte[] png(int rgb) {
        BufferedImage img = new BufferedImage(3, 4, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 3; x++) {
            for (int y = 0; y < 4; y++) {
                img.setRGB(x, y, rgb & 0xffffff);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8),
                        i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return m;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
