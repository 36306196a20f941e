/*
 * Converts between JSON and objects with one Gson instance, built on first use and reused by both
 * fromJson2 and toJson2; init prepares nothing.
 */
package app.core.service

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.mt.sdk.core.service.IJsonService

@Route(path = "/core/JsonService")
class JsonServiceImpl : IJsonService {

    private val mGson: Gson by lazy {
        Gson()
    }

    override fun init(context: Context) {

    }


    override fun <T> fromJson2(json: String, clazz: Class<T>): T {
        return mGson.fromJson(json, clazz)
    }

    override fun toJson2(t: Any): String {
        return mGson.toJson(t)
    }

}
