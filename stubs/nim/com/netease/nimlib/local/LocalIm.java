// Stands in for the NetEase IM SDK (com.netease.nimlib): a local, in-process host without network.
package com.netease.nimlib.local;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.AttachmentProgress;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The local IM host: login state, the message store, recent sessions, chat rooms, the users
 * and teams the backend registers, and the observers. Everything lives in memory; events and callbacks run on the main looper.
 * Tests (or the app) can deliver incoming messages with {@link #receive}.
 */
public final class LocalIm {
    private static final LocalIm INSTANCE = new LocalIm();

    public static LocalIm get() {
        return INSTANCE;
    }

    private Context context;
    private SDKOptions options;
    private LoginInfo loginInfo;
    private volatile StatusCode status = StatusCode.UNLOGIN;
    private boolean notificationEnabled = true;
    private Handler handler;
    private MsgAttachmentParser parser;
    private final Map<Class<?>, Object> services = new HashMap<>();

    /** Stored messages of all P2P/team sessions, in the order of their time. */
    private final List<MessageImpl> messages = new ArrayList<>();
    private final Map<String, RecentContactImpl> recents = new LinkedHashMap<>();
    private String chattingAccount;
    private SessionTypeEnum chattingType = SessionTypeEnum.None;

    final Map<String, ChatRoomSession> rooms = new HashMap<>();

    /** The IM server's directory: the users and teams the backend registers, which the SDK answers from. */
    private final Map<String, NimUserInfo> users = new HashMap<>();
    private final Map<String, Team> teams = new HashMap<>();

    public final ObserverList<StatusCode> onlineStatus = new ObserverList<>();
    public final ObserverList<List<IMMessage>> receiveMessage = new ObserverList<>();
    public final ObserverList<IMMessage> msgStatus = new ObserverList<>();
    public final ObserverList<List<RecentContact>> recentContact = new ObserverList<>();
    public final ObserverList<RecentContact> recentContactDeleted = new ObserverList<>();
    public final ObserverList<AttachmentProgress> attachmentProgress = new ObserverList<>();
    public final ObserverList<CustomNotification> customNotification = new ObserverList<>();
    public final ObserverList<List<MessageReceipt>> messageReceipt = new ObserverList<>();
    public final ObserverList<List<ChatRoomMessage>> roomReceiveMessage = new ObserverList<>();
    public final ObserverList<ChatRoomMessage> roomMsgStatus = new ObserverList<>();
    public final ObserverList<AttachmentProgress> roomAttachmentProgress = new ObserverList<>();
    public final ObserverList<ChatRoomStatusChangeData> roomOnlineStatus = new ObserverList<>();
    public final ObserverList<ChatRoomKickOutEvent> roomKickOut = new ObserverList<>();

    private LocalIm() {
        services.put(MsgService.class, new MsgServiceImpl(this));
        services.put(MsgServiceObserve.class, new MsgServiceObserveImpl(this));
        services.put(AuthService.class, new AuthServiceImpl(this));
        services.put(AuthServiceObserver.class, new AuthServiceObserverImpl(this));
        services.put(ChatRoomService.class, new ChatRoomServiceImpl(this));
        services.put(ChatRoomServiceObserver.class, new ChatRoomServiceObserverImpl(this));
    }

    // ---------------------------------------------------------------- state

    public synchronized void init(Context context, LoginInfo info, SDKOptions options) {
        this.context = context != null ? context.getApplicationContext() : null;
        if (this.context == null) {
            this.context = context;
        }
        this.options = options != null ? options : SDKOptions.DEFAULT;
        // Auto login here is immediate: the status becomes LOGINED with no server check and no
        // online-status event to observers.
        if (info != null && info.valid()) {
            // Auto login with the stored account, as the SDK does with LoginInfo at init.
            loginInfo = info;
            status = StatusCode.LOGINED;
        }
    }

    public Context getContext() {
        return context;
    }

    public SDKOptions getOptions() {
        return options;
    }

    public StatusCode getStatus() {
        return status;
    }

    public String getAccount() {
        return loginInfo != null ? loginInfo.getAccount() : null;
    }

    void setStatus(StatusCode status, LoginInfo info) {
        synchronized (this) {
            this.status = status;
            if (status == StatusCode.LOGINED) {
                this.loginInfo = info;
            } else if (status == StatusCode.UNLOGIN) {
                this.loginInfo = null;
            }
        }
        onlineStatus.notify(status);
    }

    public void setNotificationEnabled(boolean on) {
        notificationEnabled = on;
    }

    public boolean isNotificationEnabled() {
        return notificationEnabled;
    }

    @SuppressWarnings("unchecked")
    public <T> T service(Class<T> clazz) {
        synchronized (services) {
            Object s = services.get(clazz);
            // Unlike the SDK's NIMClient.getService, which returns a working service, an interface
            // this host does not implement gets a proxy. Its methods return a future that has
            // already succeeded with null, so callers see success although nothing was done.
            if (s == null && clazz.isInterface()) {
                // A service the local host does not implement: calls do nothing and return
                // defaults (null, 0, false).
                s = Proxy.newProxyInstance(clazz.getClassLoader(), new Class<?>[]{clazz}, (proxy, method, args) -> {
                    Class<?> r = method.getReturnType();
                    if (method.getDeclaringClass() == Object.class) {
                        switch (method.getName()) {
                            case "hashCode":
                                return System.identityHashCode(proxy);
                            case "equals":
                                return proxy == args[0];
                            default:
                                return clazz.getName() + "(local)";
                        }
                    }
                    if (r == boolean.class) {
                        return false;
                    }
                    if (r == int.class || r == long.class || r == short.class || r == byte.class
                            || r == float.class || r == double.class || r == char.class) {
                        return r == long.class ? (Object) 0L : r == float.class ? (Object) 0f
                                : r == double.class ? (Object) 0d : (Object) 0;
                    }
                    if (com.netease.nimlib.sdk.InvocationFuture.class.isAssignableFrom(r)) {
                        return LocalFuture.success(null);
                    }
                    return null;
                });
                services.put(clazz, s);
            }
            return (T) s;
        }
    }

    /** Runs on the main looper, after the current work. */
    public void post(Runnable r) {
        Handler h;
        synchronized (this) {
            if (handler == null || handler.getLooper() != Looper.getMainLooper()) {
                handler = new Handler(Looper.getMainLooper());
            }
            h = handler;
        }
        h.post(r);
    }

    public String attachmentPath(String name) {
        Context c = context;
        if (c == null || name == null || name.isEmpty()) {
            return null;
        }
        File dir = new File(c.getCacheDir(), "nim_attach");
        dir.mkdirs();
        return new File(dir, name).getPath();
    }

    // ---------------------------------------------------------------- users and teams

    /** Registers (or updates) a user: name, avatar and the app's own data (JSON) in the extension. */
    public void registerUser(final String account, final String name, final String avatar, final String extension) {
        if (account == null) {
            return;
        }
        NimUserInfo user = new NimUserInfo() {
            @Override
            public String getAccount() {
                return account;
            }

            @Override
            public String getName() {
                return name;
            }

            @Override
            public String getAvatar() {
                return avatar;
            }

            @Override
            public String getExtension() {
                return extension;
            }
        };
        synchronized (users) {
            users.put(account, user);
        }
    }

    /** Registers (or updates) a team: its id, name, icon and extension. */
    public void registerTeam(final String tid, final String name, final String icon, final String extension) {
        if (tid == null) {
            return;
        }
        Team team = new Team() {
            @Override
            public String getId() {
                return tid;
            }

            @Override
            public String getName() {
                return name;
            }

            @Override
            public String getIcon() {
                return icon;
            }

            @Override
            public String getExtension() {
                return extension;
            }
        };
        synchronized (teams) {
            teams.put(tid, team);
        }
    }

    public NimUserInfo user(String account) {
        synchronized (users) {
            return account == null ? null : users.get(account);
        }
    }

    public Team team(String tid) {
        synchronized (teams) {
            return tid == null ? null : teams.get(tid);
        }
    }

    public List<Team> teams() {
        synchronized (teams) {
            return new ArrayList<>(teams.values());
        }
    }

    /** A message without a sender name carries the sender's registered name, as the server fills it in. */
    void fillFromNick(IMMessage message) {
        NimUserInfo sender = user(message.getFromAccount());
        if (message instanceof MessageImpl && (message.getFromNick() == null || message.getFromNick().isEmpty()) && sender != null) {
            ((MessageImpl) message).setFromNick(sender.getName());
        }
    }

    // ---------------------------------------------------------------- attachments

    synchronized void setParser(MsgAttachmentParser parser) {
        this.parser = parser;
    }

    /** Rebuilds a custom attachment from its stored JSON through the registered parser. */
    MsgAttachment parse(String json) {
        MsgAttachmentParser p;
        synchronized (this) {
            p = parser;
        }
        if (p == null || json == null) {
            return null;
        }
        try {
            return p.parse(json);
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- message store

    /** Stores a copy of the message (replacing one with the same uuid) and updates its session. */
    void store(IMMessage message) {
        // The store lives only in memory, unlike the SDK's on-device message history, so stored
        // messages do not survive a process restart.
        MessageImpl record = toRecord(message);
        synchronized (this) {
            removeByUuid(record.getUuid());
            int i = messages.size();
            while (i > 0 && messages.get(i - 1).getTime() > record.getTime()) {
                i--;
            }
            messages.add(i, record);
        }
    }

    private MessageImpl toRecord(IMMessage message) {
        MessageImpl record;
        if (message instanceof MessageImpl) {
            record = ((MessageImpl) message).copy();
        } else {
            record = MessageImpl.outgoing(message.getSessionId(), message.getSessionType(), message.getMsgType());
            record.setUuid(message.getUuid());
            record.setFromAccount(message.getFromAccount());
            record.setTime(message.getTime());
            record.updateFrom(message);
            record.setConfig(message.getConfig());
            record.setPushContent(message.getPushContent());
        }
        if (record.getMsgType() == MsgTypeEnum.custom) {
            record.setAttachStr(MessageImpl.serialize(message.getAttachment()));
        }
        return record;
    }

    /** A copy for a query result; custom attachments come back through the parser. */
    IMMessage fromRecord(MessageImpl record) {
        MessageImpl m = record.copy();
        if (m.getMsgType() == MsgTypeEnum.custom && record.getAttachStr() != null && parserSet()) {
            String json = record.getAttachStr();
            m.setAttachment(parse(json));
            m.setAttachStr(json);
        }
        return m;
    }

    private synchronized boolean parserSet() {
        return parser != null;
    }

    private void removeByUuid(String uuid) {
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (messages.get(i).getUuid().equals(uuid)) {
                messages.remove(i);
            }
        }
    }

    synchronized MessageImpl findRecord(String uuid) {
        if (uuid == null) {
            return null;
        }
        for (MessageImpl m : messages) {
            if (uuid.equals(m.getUuid())) {
                return m;
            }
        }
        return null;
    }

    synchronized void removeRecord(String uuid) {
        removeByUuid(uuid);
    }

    synchronized List<MessageImpl> sessionRecords(String sessionId, SessionTypeEnum type) {
        List<MessageImpl> list = new ArrayList<>();
        for (MessageImpl m : messages) {
            if (same(m.getSessionId(), sessionId) && m.getSessionType() == type) {
                list.add(m);
            }
        }
        return list;
    }

    static boolean same(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    // ---------------------------------------------------------------- recent sessions

    private static String key(String id, SessionTypeEnum type) {
        return type + "/" + id;
    }

    /** Puts the message at the head of its session and tells the recent-contact observers. */
    void touchRecent(IMMessage message, boolean countUnread) {
        if (message.getSessionType() == null || message.getSessionType() == SessionTypeEnum.ChatRoom
                || message.getMsgType() == MsgTypeEnum.undef) {
            return;
        }
        RecentContactImpl copy;
        synchronized (this) {
            String k = key(message.getSessionId(), message.getSessionType());
            RecentContactImpl c = recents.remove(k);
            if (c == null) {
                c = new RecentContactImpl(message.getSessionId(), message.getSessionType());
            }
            IMMessage last = c.getLastMessage();
            if (last == null || last.getTime() <= message.getTime() || last.getUuid().equals(message.getUuid())) {
                c.setLastMessage(message);
            }
            if (countUnread && message.getDirect() == MsgDirectionEnum.In
                    && (message.getConfig() == null || message.getConfig().enableUnreadCount)
                    && !isChatting(message.getSessionId(), message.getSessionType())) {
                c.setUnreadCount(c.getUnreadCount() + 1);
            }
            recents.put(k, c);
            copy = c.copy();
        }
        List<RecentContact> changed = new ArrayList<>();
        changed.add(copy);
        recentContact.notify(changed);
    }

    /** Keeps the status of a session's last message in step with the message. */
    void updateRecentStatus(IMMessage message) {
        RecentContactImpl copy = null;
        synchronized (this) {
            RecentContactImpl c = recents.get(key(message.getSessionId(), message.getSessionType()));
            if (c != null && c.getLastMessage() != null && c.getLastMessage().getUuid().equals(message.getUuid())) {
                c.setLastMessage(message);
                copy = c.copy();
            }
        }
        if (copy != null) {
            List<RecentContact> changed = new ArrayList<>();
            changed.add(copy);
            recentContact.notify(changed);
        }
    }

    synchronized List<RecentContact> recentList() {
        List<RecentContactImpl> list = new ArrayList<>(recents.values());
        Collections.sort(list, (a, b) -> Long.compare(b.getTime(), a.getTime()));
        List<RecentContact> out = new ArrayList<>();
        for (RecentContactImpl c : list) {
            out.add(c.copy());
        }
        return out;
    }

    void deleteRecent(String id, SessionTypeEnum type) {
        RecentContactImpl removed;
        synchronized (this) {
            removed = recents.remove(key(id, type));
        }
        if (removed != null) {
            recentContactDeleted.notify(removed.copy());
        }
    }

    void clearUnread(String id, SessionTypeEnum type) {
        RecentContactImpl copy = null;
        synchronized (this) {
            RecentContactImpl c = recents.get(key(id, type));
            if (c != null && c.getUnreadCount() != 0) {
                c.setUnreadCount(0);
                copy = c.copy();
            }
        }
        if (copy != null) {
            List<RecentContact> changed = new ArrayList<>();
            changed.add(copy);
            recentContact.notify(changed);
        }
    }

    synchronized void setChatting(String account, SessionTypeEnum type) {
        chattingAccount = account;
        chattingType = type;
    }

    private synchronized boolean isChatting(String id, SessionTypeEnum type) {
        if (chattingAccount == null) {
            return false;
        }
        if (com.netease.nimlib.sdk.msg.MsgService.MSG_CHATTING_ACCOUNT_ALL.equals(chattingAccount)) {
            return true;
        }
        return chattingAccount.equals(id) && chattingType == type;
    }

    // ---------------------------------------------------------------- incoming

    /**
     * Delivers messages as if they had arrived from the server: a custom attachment travels as
     * its JSON and comes back through the registered parser; then the message is stored, counted
     * as unread in its session and passed to the receive observers. A message from the signed-in
     * account (posted by the backend on its behalf) comes back as its own, as the server syncs it
     * to the sender: outgoing, not unread.
     */
    public void receive(IMMessage... incoming) {
        List<IMMessage> list = new ArrayList<>();
        for (IMMessage m : incoming) {
            if (m == null) {
                continue;
            }
            if (m instanceof MessageImpl && m.getMsgType() == MsgTypeEnum.custom && m.getAttachment() != null && parserSet()) {
                String json = m.getAttachment().toJson(true);
                MessageImpl copy = ((MessageImpl) m).copy();
                copy.setAttachment(parse(json));
                copy.setAttachStr(json);
                m = copy;
            }
            m.setDirect(getAccount() != null && getAccount().equals(m.getFromAccount()) ? MsgDirectionEnum.Out : MsgDirectionEnum.In);
            fillFromNick(m);
            if (m.getStatus() == null || m.getStatus() == com.netease.nimlib.sdk.msg.constant.MsgStatusEnum.sending) {
                m.setStatus(com.netease.nimlib.sdk.msg.constant.MsgStatusEnum.success);
            }
            store(m);
            touchRecent(m, true);
            list.add(m);
        }
        if (!list.isEmpty()) {
            receiveMessage.notify(list);
        }
    }

    /** Delivers a custom notification to its observers. */
    public void receiveNotification(CustomNotification notification) {
        customNotification.notify(notification);
    }

    /** Delivers chat room messages to the room observers. */
    public void receiveChatRoom(ChatRoomMessage... incoming) {
        List<ChatRoomMessage> list = new ArrayList<>();
        for (ChatRoomMessage m : incoming) {
            if (m != null) {
                m.setDirect(MsgDirectionEnum.In);
                m.setStatus(com.netease.nimlib.sdk.msg.constant.MsgStatusEnum.success);
                list.add(m);
            }
        }
        if (!list.isEmpty()) {
            roomReceiveMessage.notify(list);
        }
    }

    /**
     * The server changes the login state, e.g. KICKOUT when the account logs in elsewhere: the
     * online-status observers hear it.
     */
    public void changeOnlineStatus(StatusCode code) {
        setStatus(code, code == StatusCode.LOGINED ? loginInfo : null);
    }

    /** The server puts this client out of a chat room. */
    public void kickOutOfRoom(String roomId, ChatRoomKickOutEvent.ChatRoomKickOutReason reason) {
        synchronized (this) {
            rooms.remove(roomId);
        }
        roomKickOut.notify(new ChatRoomKickOutEvent(roomId, reason, null));
        roomOnlineStatus.notify(new ChatRoomStatusChangeData(roomId, StatusCode.KICKOUT));
    }

    /** Clears the store and sessions (not the observers); for tests. */
    public synchronized void clear() {
        messages.clear();
        recents.clear();
        rooms.clear();
        chattingAccount = null;
        chattingType = SessionTypeEnum.None;
    }

    static final class ChatRoomSession {
        final String roomId;
        final com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData data;
        final List<ChatRoomMessage> messages = new ArrayList<>();

        ChatRoomSession(String roomId, com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData data) {
            this.roomId = roomId;
            this.data = data;
        }
    }

}
