package com.beltetix.quyouchat.bean;

/**
 * A followed user in the contact list; same fields as a friend.
 */
public class FollowFriends extends Friends {
}
