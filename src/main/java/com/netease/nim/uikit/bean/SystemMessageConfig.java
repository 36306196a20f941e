package com.netease.nim.uikit.bean;

/**
 * The fixed IM accounts of the service: they are not people one chats with.
 */
public class SystemMessageConfig {
    /** Official system messages (shown in the official message page). */
    public static final String SYSTEM_MESSAGE_UID = "10000";
    /** Session that carries system tips (balances, level-ups ...), never shown as a conversation. */
    public static final String SYSTEM_TIPS_UID = "911";

    private static final java.util.Set<String> OFFICIAL_IDS = new java.util.HashSet<>(java.util.Arrays.asList(
            SYSTEM_TIPS_UID, SYSTEM_MESSAGE_UID, "10005", "10011", "10012", "10013"));

    private SystemMessageConfig() {
    }

    public static String getSystemMessageUid() {
        return SYSTEM_MESSAGE_UID;
    }

    /** True for the service's own accounts (system, assistant, sweet circle, family entries). */
    public static boolean isOfficialId(String id) {
        return id != null && OFFICIAL_IDS.contains(id);
    }

    /** False for the system-tips session, which only feeds other screens. */
    public static boolean isShowId(String id) {
        return id != null && !SYSTEM_TIPS_UID.equals(id);
    }
}
