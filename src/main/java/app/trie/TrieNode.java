/*
 * One trie node holding its character, children keyed by character, a depth, an end flag and a
 * value.
 */
package app.trie;

import java.util.HashMap;
import java.util.Map;

public class TrieNode<V> {
    public final char key;
    public final Map<Character, TrieNode<V>> children = new HashMap<>();
    public int depth;
    public boolean isEnd;
    public V value;

    public TrieNode(char key) {
        this.key = key;
    }
}
