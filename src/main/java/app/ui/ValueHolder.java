/*
 * Wraps one payload whose type depends on how the holder was built: a trie root for int tag 1, a
 * list for other int tags, Google ad flag preferences for kind 2 from the Context constructor, or
 * any object passed in. Each accessor casts payload to the type it needs, so it may only be called
 * on a holder with that payload. getBoolean is the exception: it turns any failure into false.
 */
package app.ui;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;

import app.trie.TrieNode;

/**
 * 用于存储附加数据
 */
public class ValueHolder {

    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built holder.
     */
    public static volatile ValueHolder instance = null;

    public final int kind;
    public Object payload;


    public ValueHolder(int tag) {
        this.kind = tag;
        if(tag != 1) {
            this.payload = new ArrayList();
        } else {
            this.payload = new TrieNode<>(' ');
        }
    }

    public static ValueHolder getInstance() {
        if (instance == null) {
            synchronized (ValueHolder.class) {
                if (instance == null) {
                    // The shared instance uses tag 0, so its payload is an empty ArrayList.
                    instance = new ValueHolder(0);
                }
            }
        }
        return instance;
    }

    public void insertWord(String word, Object value) {
        if (word == null) return;

        // Needs a tag 1 holder. Adds one node per missing character, each one deeper than its
        // parent, so inserting ab then ac shares the node for a. A repeated word keeps the newer
        // value, and null or empty words are ignored.
        char[] wordChars = word.toCharArray();
        if (wordChars.length >= 1) {
            TrieNode node = (TrieNode) this.payload;

            for (int i = 0; i < wordChars.length; i++) {
                TrieNode childNode = (TrieNode) node.children.get(wordChars[i]);
                if (childNode == null) {
                    childNode = new TrieNode<>(wordChars[i]);
                    childNode.depth = node.depth + 1;
                    node.children.put(wordChars[i], childNode);
                }
                node = childNode;
            }

            node.isEnd = true;
            node.value = value;  // Store the associated value
        }
    }

    public boolean getBoolean(String key) {
        try {
            if (this.payload == null) return false;
            // A payload that is not preferences throws, and the catch returns false as for a
            // missing key.
            return ((android.content.SharedPreferences) this.payload).getBoolean(key, false);
        } catch (Throwable ignored) {
            return false;
        }
    }

    public ValueHolder(Object payload, int tag) {
        this.kind = tag;
        this.payload = payload;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 3:
                // Only kind 3 has a custom form, the String payload in angle brackets; for
                // example, payload x gives <x>.
                return "<" + (String) this.payload + ">";
            default:
                return super.toString();
        }
    }

    public void bindString(int key, String value) {
        ((android.database.sqlite.SQLiteStatement) this.payload).bindString(key, value);
    }
    public void bindLong(int key, long value) {
        ((android.database.sqlite.SQLiteStatement) this.payload).bindLong(key, value);
    }
    public void clearBindings() {
        ((android.database.sqlite.SQLiteStatement) this.payload).clearBindings();
    }

    /**
     * Always tag 2. The payload stays null if the package context cannot be created or anything
     * throws, and getBoolean then returns false.
     */
    public ValueHolder(Context context) {
        this.kind = 2;

        try {
            Context remoteContext = null;
            try {
                // Creating another package's context needs CONTEXT_IGNORE_SECURITY here; a missing
                // package leaves remoteContext null.
                remoteContext = context.createPackageContext("com.google.android.gms",
                        Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            if (remoteContext == null) {
                this.payload = null;
            } else {
                this.payload = remoteContext.getSharedPreferences("google_ads_flags", Context.MODE_PRIVATE);
            }
        } catch (Throwable t) {
            this.payload = null;
        }
    }
}
