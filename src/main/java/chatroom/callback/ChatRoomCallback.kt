/*
 * Combines the four callback interfaces into the single listener type that CallbackBroadcaster
 * stores.
 */
package chatroom.callback

interface ChatRoomCallback : EnterRoomCallback, SeatCallback, MessageCallback,
    RoomStateCallback
