package http.request

import okhttp3.FormBody

/**
 * Adds each map entry as a form field in the map's iteration order. The same builder is returned
 * for chaining.
 */
fun FormBody.Builder.addAllParams(map: Map<String, String>): FormBody.Builder {
    for (key in map.keys) {
        // entries without a value are skipped
        if (map[key] == null) continue
        add(key, map[key]!!)
    }
    return this
}
