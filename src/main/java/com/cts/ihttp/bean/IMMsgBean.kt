package com.cts.ihttp.bean

import g.a.b.e_2

/**
 * A plain class, so equality is by identity, not by field; data may be null.
 */
class IMMsgBean(var type: Int = 0, var data: e_2?)
