/*
 * Value-compared group of url, optional md5 and optional cachePath.
 */
package com.beltetix.quyouchat.beauty.bean

data class SenseMEEntity(var url: String, var md5: String?, var cachePath: String?)
