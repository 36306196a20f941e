/*
 * Finds and masks sensitive words using a trie of nested maps that TrieBuilder builds from a word
 * list in init. matchLength walks the trie one character at a time from a start position.
 * containsSensitive, findWords and replaceSensitive all scan the content position by position
 * through it. matchType chooses whether a walk stops at the first complete word or runs on to the
 * longest one. Until init runs the trie is null, and nothing matches.
 */
package com.beltetix.quyouchat.filter;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public class WordFilter {
    private static WordFilter instance;
    private Map trie = null;
    public static int MATCH_SHORTEST = 1;
    public static int MATCH_LONGEST = 2;

    public static WordFilter getInstance() {
        if (instance == null) {
            synchronized (WordFilter.class) {
                if (instance == null) {
                    instance = new WordFilter();
                }
            }
        }
        return instance;
    }

    private WordFilter() {
    }

    public void init(String[] words) {
        trie = new TrieBuilder().build(words);
    }

    /**
     * 是否包含敏感词汇
     *
     * @param content
     * @param matchType
     * @return
     */
    public boolean containsSensitive(String content, int matchType) {
        // Keeps scanning after a hit, so the result only says whether any start position matched.
        boolean flag = false;
        for (int i = 0; i < content.length(); i++) {
            int matchFlag = matchLength(content, i, matchType);
            if (matchFlag > 0) {
                flag = true;
            }
        }
        return flag;
    }

    /**
     * 把敏感词替换成等长的替换字符
     */
    public String replaceSensitive(String content, int matchType, String repStr) {
        Set<String> sensitiveWords = findWords(content, matchType);
        for (String sensitiveWord : sensitiveWords) {
            // Replaces every occurrence of each found word, not only where it was found, with the
            // mask repeated to the word's length. For example, "ab" with "*" becomes "**".
            content =  content.replace(sensitiveWord, repeatString(repStr, sensitiveWord.length()));
        }
        return content;
    }

    /**
     * 查找内容中的所有敏感词
     */
    public Set<String> findWords(String content, int matchType) {
        Set<String> sensitiveWords = new HashSet<String>();
        for (int i = 0; i < content.length(); i++) {
            int length = matchLength(content, i, matchType);
            if (length > 0) {
                String word = content.substring(i, i + length);
                sensitiveWords.add(word);
                // Together with the loop's own i++, this moves the scan to the character right
                // after the word, so matches overlapping it are not collected.
                i = i + length - 1;
            }
        }

        return sensitiveWords;
    }

    /**
     * 把字符串重复n次
     */
    private String repeatString(String str, int n) {
        String rst = str;
        // The result starts as one copy, so an n of 0 or less still returns str once.
        for (int i = 1; i < n; i++) {
            rst += str;
        }
        return rst;
    }

    /**
     * 判断词语遍历树结构实现
     *
     * @param content
     * @param beginIndex
     * @param matchType
     * @return
     */
    public int matchLength(String content, int beginIndex, int matchType) {
        boolean flag = false;
        int matchFlag = 0;
        int endLength = 0;
        Map nowMap = trie;

        for (int i = beginIndex; i < content.length(); i++) {
            char word = content.charAt(i);
            if (nowMap != null) {
                nowMap = (Map) nowMap.get(word);
            } else {
                break;
            }
            if (nowMap != null) {
                matchFlag++;
                // A node whose "isEnd" entry is "1" marks the end of a whole word. Nodes are
                // looked up by the content's characters.
                if ("1".equals(nowMap.get("isEnd"))) {
                    flag = true;
                    endLength = matchFlag;
                    if (MATCH_SHORTEST == matchType) {
                        break;
                    }
                }
            } else {
                break;
            }
        }
        if (matchFlag < 1 || !flag) {
            matchFlag = 0;
        }

        // Returns the length of the last complete word reached, or 0. For example, with the words
        // "ab" and "abcd", content "abcx" from index 0 gives 2 under MATCH_LONGEST, because "abc"
        // is only a prefix.
        return flag ? endLength : matchFlag;
    }

}
