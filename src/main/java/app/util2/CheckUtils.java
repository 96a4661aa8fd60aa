package app.util2;

/** Shared instance created once by MainActivity. */
public class CheckUtils {
    public static CheckUtils instance;
}
