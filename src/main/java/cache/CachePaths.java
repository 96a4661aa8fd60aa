package cache;

import com.garsatra.books.DDApplication;

import java.io.File;

/** The app's storage root and, under it, the chapter cache (.nb files). */
public class CachePaths {
    public static final String rootPath = DDApplication.filesDirPath;
    public static final String cacheDir = rootPath + File.separator + "book_cache" + File.separator;
}
