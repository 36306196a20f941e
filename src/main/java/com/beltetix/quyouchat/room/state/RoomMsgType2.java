package com.beltetix.quyouchat.room.state;

/**
 * What a line of a live room's message list is: a chat text, a gift, a system notice ... The list
 * draws each kind its own way.
 */
public enum RoomMsgType2 {
    Normal,
    Danmu,
    System,
    SystemNoble,
    Master,
    InRoom,
    Follow,
    Share,
    Gift,
    BlindBox,
    Win,
    Thumbsup,
    RedBagSended,
    WheelSurfBao,
    WheelSurfAward,
    PKStart,
    PKMsg
}
