// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): the IM cloud is replaced by Store, a local multi-account state.
package com.tencent.imsdk.v2;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {
    public static final String GROUP_TYPE_MEETING = "Meeting";
    public static final int V2TIM_STATUS_LOGINED = 1, V2TIM_STATUS_LOGOUT = 3;
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MSG = new V2TIMMessageManager();
    private static final V2TIMConversationManager CONV = new V2TIMConversationManager();
    private static final V2TIMFriendshipManager FRIEND = new V2TIMFriendshipManager();
    private static final V2TIMGroupManager GROUP = new V2TIMGroupManager();
    static final List<V2TIMGroupListener> groupListeners = new CopyOnWriteArrayList<>();

    public static V2TIMManager getInstance() { return INSTANCE; }

    public static V2TIMMessageManager getMessageManager() { return MSG; }

    public static V2TIMConversationManager getConversationManager() { return CONV; }

    public static V2TIMFriendshipManager getFriendshipManager() { return FRIEND; }

    public static V2TIMGroupManager getGroupManager() { return GROUP; }

    /**
     * sdkAppID and config are ignored, and true is always returned; the Tencent IM SDK binds
     * itself to the application that sdkAppID names and can report a failed init.
     */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        Store.init(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        return true;
    }

    /** Any non-empty signature is accepted; the account is created on first login. */
    public void login(String userID, String userSig, V2TIMCallback cb) {
        if (Store.db == null) { Store.err(cb, 6013, "sdk not init"); return; }
        if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
            Store.err(cb, 6017, "invalid userID or userSig");
            return;
        }
        synchronized (Store.class) {
            Store.me = userID;
            if (!Store.db.users.containsKey(userID)) Store.db.users.put(userID, Store.profile(userID));
            Store.save();
        }
        Store.ok(cb);
        // Messages that arrived or were revoked while this account was offline are pushed after login, with their conversations.
        Store.post(() -> {
            if (!userID.equals(Store.me)) return;
            Long seen = Store.db.seen.get(userID);
            Map<String, Store.Conv> mine = Store.db.convs.get(userID);
            if (mine != null) for (Map.Entry<String, Store.Conv> e : new ArrayList<>(mine.entrySet())) {
                if (e.getValue().opt == 1) continue;
                long last = seen == null ? 0 : seen;
                boolean changed = false;
                for (V2TIMMessage m : Store.visible(userID, e.getKey())) {
                    if (userID.equals(m.sender)) continue;
                    if (m.seq > last) V2TIMMessageManager.fireRecv(Store.view(m, userID));
                    if (m.revokeSeq > last) V2TIMMessageManager.fireRevoked(m.msgID);
                    changed |= m.seq > last || m.revokeSeq > last;
                }
                if (changed) V2TIMConversationManager.fireChanged(Store.convView(userID, e.getKey()));
            }
            Store.db.seen.put(userID, Store.db.seq);
            V2TIMConversationManager.fireTotal();
        });
    }

    public void logout(V2TIMCallback cb) {
        Store.me = null;
        Store.ok(cb);
    }

    public String getLoginUser() { return Store.me; }

    public int getLoginStatus() { return Store.me == null ? V2TIM_STATUS_LOGOUT : V2TIM_STATUS_LOGINED; }

    /**
     * Only nickName and faceUrl are applied; the SDK's setSelfInfo also writes the other profile
     * fields that were set, such as signature, gender and birthday.
     */
    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback cb) {
        if (!Store.logged(cb)) return;
        V2TIMUserFullInfo u = Store.profile(Store.me);
        if (info.nickName != null) u.nickName = info.nickName;
        if (info.faceUrl != null) u.faceUrl = info.faceUrl;
        Store.db.users.put(Store.me, u);
        Store.save();
        Store.ok(cb);
    }

    public void getUsersInfo(List<String> ids, V2TIMValueCallback<List<V2TIMUserFullInfo>> cb) {
        List<V2TIMUserFullInfo> out = new ArrayList<>();
        if (Store.db != null) for (String id : ids) if (Store.db.users.containsKey(id)) out.add(Store.profile(id));
        Store.ok(cb, out);
    }

    public void joinGroup(String groupID, String message, V2TIMCallback cb) {
        if (!Store.logged(cb)) return;
        Store.Grp g = Store.db.groups.get(groupID);
        if (g == null) { Store.err(cb, 10010, "group not found"); return; }
        if (g.members.containsKey(Store.me)) { Store.err(cb, 10013, "already group member"); return; }
        if (g.info.groupAddOpt == 0) { Store.err(cb, 10007, "join forbidden"); return; }
        // Auth groups keep the request pending, as the SDK does: success without membership.
        if (g.info.groupAddOpt == 2) g.members.put(Store.me, 200);
        Store.save();
        Store.ok(cb);
    }

    public void quitGroup(String groupID, V2TIMCallback cb) {
        if (!Store.logged(cb)) return;
        Store.Grp g = Store.db.groups.get(groupID);
        if (g == null) { Store.err(cb, 10010, "group not found"); return; }
        if (!g.members.containsKey(Store.me)) { Store.err(cb, 10007, "not a group member"); return; }
        Integer role = g.members.get(Store.me);
        if (role != null && role == 400) { Store.err(cb, 10009, "the group owner cannot quit"); return; }
        g.members.remove(Store.me);
        Store.save();
        Store.ok(cb);
        Store.post(() -> { for (V2TIMGroupListener l : groupListeners) l.onQuitFromGroup(groupID); });
    }

    public void addGroupListener(V2TIMGroupListener l) { groupListeners.add(l); }

    public void removeGroupListener(V2TIMGroupListener l) { groupListeners.remove(l); }
}
