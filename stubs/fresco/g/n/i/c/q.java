// Stand-in for Fresco's MemoryCacheParams (obfuscated g.n.i.c.q): bitmap memory-cache limits.
package g.n.i.c;

public class q {
    public final int maxCacheSize;
    public final int maxCacheEntries;
    public final int maxEvictionQueueSize;
    public final int maxEvictionQueueEntries;
    public final int maxCacheEntrySize;

    public q(int maxCacheSize, int maxCacheEntries, int maxEvictionQueueSize, int maxEvictionQueueEntries,
             int maxCacheEntrySize) {
        this.maxCacheSize = maxCacheSize;
        this.maxCacheEntries = maxCacheEntries;
        this.maxEvictionQueueSize = maxEvictionQueueSize;
        this.maxEvictionQueueEntries = maxEvictionQueueEntries;
        this.maxCacheEntrySize = maxCacheEntrySize;
    }
}
