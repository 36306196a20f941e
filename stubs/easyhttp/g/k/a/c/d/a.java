// Stand-in for an RxEasyHttp-style HTTP client (com.zhouyou.http, zhou-you/RxEasyHttp) under the obfuscated
// names the app calls (g.k.a.*). It keeps the global set-up and builds the OkHttp client and Retrofit from it.
// c.d.a is the obfuscated name of CacheMode.
package g.k.a.c.d;

public enum a { NO_CACHE, DEFAULT, FIRSTREMOTE, FIRSTCACHE, ONLYREMOTE, ONLYCACHE, CACHEANDREMOTE, CACHEANDREMOTEDISTINCT }
