/*
 * Collects helpers used across the app: a Base64 decoder and encoder built around one 64-entry
 * lookup table, Toast display with a repeat filter, a main-thread guard, and per-book reading
 * progress kept in PreferenceStore under keys built from the book id. The codec and toast helpers
 * are static; the progress methods and newMap need an instance, usually the lazily created one
 * from getInstance. Both toast helpers read DDApplication.instance, so the application object must
 * exist before they are called.
 */
package app.util;

import android.os.Looper;
import android.widget.Toast;

import com.garsatra.books.DDApplication;
import com.garsatra.books.data.ReadProgress;

import java.io.UnsupportedEncodingException;
import java.util.TreeMap;

import factory.InstanceFactory;
import factory.InstanceFactoryProvider;
import app.ui.ValueHolder;

public class AppUtils implements InstanceFactory {
    public static AppUtils instance;

    public AppUtils() {
    }

    public AppUtils(InstanceFactoryProvider provider) {
    }

    /**
     * Compares the main looper with the calling thread's looper; a thread without a looper gets
     * null from myLooper, so it passes the check.
     */
    public static void assertNotOnMainThread(String errorMessage) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw new IllegalStateException(errorMessage);
        }
    }

    /**
     * Indexed by a 6-bit value from 0 to 63 to give the output byte; base64Encode reads it, while
     * base64Decode maps characters back with range arithmetic instead.
     */
    public static final byte[] BASE64_ALPHABET = new byte[]{
        65, 66, 67, 68, 69, 70, 71, 72,
        73, 74, 75, 76, 77, 78, 79, 80,
        81, 82, 83, 84, 85, 86, 87, 88,
        89, 90, 97, 98, 99, 100, 101, 102,
        103, 104, 105, 106, 107, 108, 109, 110,
        111, 112, 113, 114, 115, 116, 117, 118,
        119, 120, 121, 122, 48, 49, 50, 51,
        52, 53, 54, 55, 56, 57, 43, 47
    };

    // Decodes Base64, skipping whitespace; returns null on any other invalid character
    public static byte[] base64Decode(byte[] in) {
        int inSize = in.length;
        // Three bytes per four input bytes, counted before whitespace and padding are removed, so
        // this is only an upper bound; input shorter than 4 bytes gives length 0 and returns an
        // empty array unscanned.
        byte[] out = new byte[inSize / 4 * 3];
        if (out.length != 0) {
            byte[] buffer = new byte[out.length];
            int output_len = 0;
            int pads = 0;
            // Strip trailing whitespace and count trailing '=' padding
            while (inSize > 0 && (in[inSize - 1] == '\n' || in[inSize - 1] == '\r' || in[inSize - 1] == ' ' || in[inSize - 1] == '\t' || in[inSize - 1] == '=')) {
                if (in[inSize - 1] == '=') {
                    pads++;
                }
                inSize--;
            }
            // last gains 6 bits per character; only its low 24 bits are ever read, so bits shifted
            // above bit 23 do no harm.
            int last = 0;
            int count = 0;
            for (int i = 0; i < inSize; i++) {
                int b = in[i];
                if (b != 10 && b != 13 && b != 32 && b != 9) {
                    // Values 65–90 become 0–25, 97–122 become 26–51, 48–57 become 52–61, and 43
                    // and 47 become 62 and 63.
                    if (b >= 65 && b <= 90) {
                        b -= 65;
                    } else if (b >= 97 && b <= 122) {
                        b -= 71;
                    } else if (b >= 48 && b <= 57) {
                        b += 4;
                    } else if (b == 43) {
                        b = 62;
                    } else if (b == 47) {
                        b = 63;
                    } else {
                        return null;
                    }
                    last = (last << 6) | ((byte) b);
                    // Every fourth character completes 24 bits, written out as three bytes; four
                    // characters reach count 3 once and yield one triple.
                    if (count % 4 == 3) {
                        buffer[output_len++] = (byte) ((16711680 & last) >> 16);
                        buffer[output_len++] = (byte) ((65280 & last) >> 8);
                        buffer[output_len++] = (byte) (last & 255);
                    }
                    count++;
                }
            }
            // Leftover sextets are shifted left by 6 per pad to fill a 24-bit group: with two
            // pads, two sextets (12 bits) move up 12 and one byte is kept; with one pad, three
            // sextets move up 6 and two bytes are kept.
            if (pads > 0) {
                int last2 = last << (pads * 6);
                buffer[output_len++] = (byte) ((16711680 & last2) >> 16);
                if (pads == 1) {
                    buffer[output_len++] = (byte) ((last2 & 65280) >> 8);
                }
            }
            out = new byte[output_len];
            System.arraycopy(buffer, 0, out, 0, output_len);
        }
        return out;
    }

    // Encodes to Base64, adding a line feed after every 76 encoded characters
    public static String base64Encode(byte[] bytes, String coding) {
        // The buffer holds about 4/3 characters per input byte, one extra slot per 76 characters
        // for line feeds, and 3 spare slots for the rounded-up last group.
        int length = (bytes.length * 4) / 3;
        byte[] b = new byte[((length / 76) + 3) + length];
        // Largest multiple of 3 not above the input length; the loop encodes those full groups and
        // the 1 or 2 remaining bytes are handled after it.
        int len = bytes.length - (bytes.length % 3);
        int offset = 0;
        int characterCountToNewline = 0;
        int v = 0;
        while (v < len) {
            // Masking with 255 strips the sign extension of Java's signed bytes before the shifts
            // split three bytes into four 6-bit indices.
            b[offset++] = BASE64_ALPHABET[(bytes[v] & 255) >> 2];
            b[offset++] = BASE64_ALPHABET[((bytes[v] & 3) << 4) | ((bytes[v + 1] & 255) >> 4)];
            b[offset++] = BASE64_ALPHABET[((bytes[v + 1] & 15) << 2) | ((bytes[v + 2] & 255) >> 6)];
            b[offset++] = BASE64_ALPHABET[bytes[v + 2] & 63];
            // Subtracting the line feeds already written counts only encoded characters, so a line
            // feed follows each 76 of them, that is every 19 groups or 57 input bytes.
            if ((offset - characterCountToNewline) % 76 == 0 && offset != 0) {
                b[offset] = 10;
                characterCountToNewline++;
                offset++;
            }
            v += 3;
        }
        // The tail is padded with byte 61 to four characters: one leftover byte gives two
        // characters and two pads, two leftover bytes give three characters and one pad.
        if (bytes.length % 3 == 1) {
            b[offset++] = BASE64_ALPHABET[(bytes[len] & 255) >> 2];
            b[offset++] = BASE64_ALPHABET[(bytes[len] & 3) << 4];
            b[offset++] = 61;
            b[offset++] = 61;
        } else if (bytes.length % 3 == 2) {
            b[offset++] = BASE64_ALPHABET[(bytes[len] & 255) >> 2];
            b[offset++] = BASE64_ALPHABET[((bytes[len] & 3) << 4) | ((bytes[len + 1] & 255) >> 4)];
            b[offset++] = BASE64_ALPHABET[(bytes[len + 1] & 15) << 2];
            b[offset++] = 61;
        }
        try {
            return new String(b, 0, offset, coding);
        } catch (UnsupportedEncodingException e) {
            // sneakyThrow never returns; the throw keyword is only there so the method compiles
            // without a return.
            throw sneakyThrow(e);
        }
    }

    @Override // factory.InstanceFactory
    public Object newMap() {
        return new TreeMap();
    }

    /**
     * Double-checked creation under the class lock makes concurrent first callers share one
     * instance.
     */
    public static AppUtils getInstance() {
        if (instance == null) {
            synchronized (AppUtils.class) {
                if (instance == null) {
                    instance = new AppUtils();
                }
            }
        }
        return instance;
    }

    public static long lastToastTime = 0;
    public static String lastToastMessage = "";

    /**
     * The same message within 2000 ms is dropped, but a different message shows at once: "A" at 0
     * ms, "A" at 1500 ms is skipped, "B" at 1600 ms shows.
     */
    public static void showToastThrottled(String message) {
        if (System.currentTimeMillis() - lastToastTime < 2000 && message.equals(lastToastMessage)) {
            return;
        }
        lastToastTime = System.currentTimeMillis();
        lastToastMessage = message;
        Toast.makeText(DDApplication.instance, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToastRes(final int resId) {
        Toast.makeText(DDApplication.instance, DDApplication.instance.getString(resId), Toast.LENGTH_SHORT).show();
    }

    /**
     * Unsaved books read as chapter 1 with both positions 0.
     */
    public ReadProgress getReadProgress(String bookId) {
        return new ReadProgress(
            PreferenceStore.getInstance().getInt(bookId + "_chapter", 1),
            PreferenceStore.getInstance().getInt(bookId + "_startPosition", 0),
            PreferenceStore.getInstance().getInt(bookId + "_endPosition", 0)
        );
    }

    /**
     * Synchronized on this object so the three writes of one call are not interleaved with another
     * save on the same instance.
     */
    public synchronized void saveReadProgress(String bookId, int chapter, int startPosition, int endPosition) {
        PreferenceStore preferenceStore = PreferenceStore.getInstance();
        preferenceStore.putInt(bookId + "_chapter", chapter);
        preferenceStore.putInt(bookId + "_startPosition", startPosition);
        preferenceStore.putInt(bookId + "_endPosition", endPosition);
    }

    public static final Object conditionFalse = new ValueHolder("CONDITION_FALSE", 3);

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
