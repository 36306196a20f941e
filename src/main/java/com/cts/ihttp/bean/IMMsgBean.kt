/*
 * Pairs an Int type with a nullable fastjson JSONObject payload.
 */
package com.cts.ihttp.bean

import com.alibaba.fastjson.JSONObject

class IMMsgBean(var type: Int = 0, var data: JSONObject?)
