/*
 * Pairs a medal title with bg; both must be given, with no defaults.
 */
package com.cts.ihttp.bean.family

data class Medal(var title : String, var bg : String)
