/*
 * Event carrying an isScroll flag that passes 0 to the BaseEvent constructor.
 */
package com.beltetix.quyouchat.bean.event

class ViewPagerScrollEvent(val isScroll: Boolean) : BaseEvent(0)
