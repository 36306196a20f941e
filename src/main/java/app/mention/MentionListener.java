/*
 * Lets the watcher ask for a mention's characters to be removed or inserted.
 */
package app.mention;

public interface MentionListener {

    void onSpanDeleted(int start, int length);

    void onSpanInserted(String text, int start, int length);

}
