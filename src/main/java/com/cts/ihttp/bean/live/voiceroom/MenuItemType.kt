/*
 * Lists the seven actions a menu item can stand for.
 */
package com.cts.ihttp.bean.live.voiceroom

enum class MenuItemType{
    Edit,
    Manage,
    Notice,
    DressUp,
    FloatWindow,
    Share,
    Report,
}
