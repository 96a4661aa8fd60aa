package app.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Runnable that fetches one image over the network in run() and passes the result back through the
 * activity's UI thread; run() does blocking network I/O, so it must be started off the main
 * thread, where Android refuses network access.
 */
class ImageLoadTask implements Runnable {
    final Activity activity;
    final ImageView imageView;
    /**
     * Text form of the address; it is parsed only when run() starts, not in the constructor.
     */
    final String imageUrl;

    ImageLoadTask(String imageUrl, Activity activity, ImageView imageView) {
        this.imageUrl = imageUrl;
        this.activity = activity;
        this.imageView = imageView;
    }

    /**
     * Downloads the image and hands the decoded bitmap to the UI thread.
     */
    @Override
    public void run() {
        try {
            // A malformed address throws MalformedURLException, a kind of IOException, so it ends
            // in the same catch as a failed download.
            URL url = new URL(urlText(this));
            // BitmapFactory returns null for data it cannot decode; that null is still handed on
            // to the UI step. The stream is closed once decoded, releasing its connection.
            InputStream stream = openStream(url);
            Bitmap bitmap = decodeStream(stream);
            stream.close();
            // runOnUiThread runs the applier at once if the caller is already on the UI thread,
            // and otherwise posts it to that thread's queue.
            runTask(activityFrom(this), createDisplayTask(this, bitmap));
        } catch (IOException e) {
            // On an IOException only a stack trace is printed and no applier is posted, so the UI
            // thread gets no word of the failure.
            logError(e);
        }
    }

    public static String getImageUrl(ImageLoadTask task) {
        return readImageUrl(task);
    }

    public static InputStream openUrlStream(URL url) throws IOException {
        return url.openStream();
    }

    public static Bitmap decodeBitmap(InputStream stream) {
        return BitmapFactory.decodeStream(stream);
    }

    public static Activity getActivity(ImageLoadTask task) {
        return activityOf(task);
    }

    /**
     * The applier receives the whole task, and through it the target view, together with a bitmap
     * that may be null.
     */
    public static BitmapApplier buildTask(ImageLoadTask task, Bitmap bitmap) {
        return new BitmapApplier(task, bitmap);
    }

    public static void runOnActivity(Activity activity, Runnable runnable) {
        activity.runOnUiThread(runnable);
    }

    public static void reportError(IOException error) {
        error.printStackTrace();
    }

    /**
     * Each Object-typed helper from here down casts its arguments and delegates to a typed one; an
     * argument of the wrong type fails with ClassCastException.
     */
    public static Activity activityFrom(Object task) {
        return getActivity((ImageLoadTask) task);
    }

    public static void logError(Object error) {
        reportError((IOException) error);
    }

    public static Bitmap decodeStream(Object stream) {
        return decodeBitmap((InputStream) stream);
    }

    public static InputStream openStream(Object source) throws IOException {
        return openUrlStream((URL) source);
    }

    public static BitmapApplier createDisplayTask(Object task, Object bitmap) {
        return buildTask((ImageLoadTask) task, (Bitmap) bitmap);
    }

    public static String urlText(Object task) {
        return getImageUrl((ImageLoadTask) task);
    }

    public static void runTask(Object activity, Object uiTask) {
        runOnActivity((Activity) activity, (Runnable) uiTask);
    }

    public static Activity activityOf(Object task) {
        return ((ImageLoadTask) task).activity;
    }

    public static String readImageUrl(Object task) {
        return ((ImageLoadTask) task).imageUrl;
    }
}
