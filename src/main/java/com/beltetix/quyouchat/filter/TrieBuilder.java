package com.beltetix.quyouchat.filter;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the word tree WordFilter walks: nested maps keyed by Character, each node holding
 * "isEnd" = "1" where a word ends and "0" elsewhere.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
class TrieBuilder {

    Map build(String[] words) {
        Map root = new HashMap();
        if (words == null) {
            return root;
        }
        for (String word : words) {
            if (word == null || word.isEmpty()) {
                continue;
            }
            Map node = root;
            for (int i = 0; i < word.length(); i++) {
                Character c = word.charAt(i);
                Map next = (Map) node.get(c);
                if (next == null) {
                    next = new HashMap();
                    next.put("isEnd", "0");
                    node.put(c, next);
                }
                node = next;
                if (i == word.length() - 1) {
                    node.put("isEnd", "1");
                }
            }
        }
        return root;
    }
}
