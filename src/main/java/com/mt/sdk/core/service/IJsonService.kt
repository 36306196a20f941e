/*
 * JSON conversion service found through ARouter; fromJson and toJson pass straight through to
 * fromJson2 and toJson2, which implementations supply.
 */
package com.mt.sdk.core.service

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * JSON服务.
 */
interface IJsonService : IProvider {

    fun toJson2(obj: Any): String

    fun <T> fromJson2(json: String, clazz: Class<T>): T

    fun <T> fromJson(json: String, clazz: Class<T>): T = fromJson2(json, clazz)

    fun toJson(obj: Any): String = toJson2(obj)
}
