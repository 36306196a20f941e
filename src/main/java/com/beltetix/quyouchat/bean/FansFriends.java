package com.beltetix.quyouchat.bean;

/**
 * A fan in the contact list; same fields as a friend.
 */
public class FansFriends extends Friends {
}
