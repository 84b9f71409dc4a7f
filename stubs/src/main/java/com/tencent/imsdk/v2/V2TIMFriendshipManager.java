// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): friends and friend applications in the local Store.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMFriendshipManager {
    private static final List<V2TIMFriendshipListener> listeners = new CopyOnWriteArrayList<>();

    public void addFriendListener(V2TIMFriendshipListener l) { listeners.add(l); }

    public void removeFriendListener(V2TIMFriendshipListener l) { listeners.remove(l); }

    private static V2TIMFriendInfo info(String owner, String uid) {
        V2TIMFriendInfo f = new V2TIMFriendInfo();
        f.userID = uid;
        f.friendRemark = Store.friendsOf(owner).get(uid);
        f.userProfile = Store.profile(uid);
        return f;
    }

    private static V2TIMFriendApplication app(Store.App a, String me) {
        V2TIMFriendApplication v = new V2TIMFriendApplication();
        boolean in = a.to.equals(me);
        v.userID = in ? a.from : a.to;
        v.nickname = Store.profile(v.userID).nickName;
        v.faceUrl = Store.profile(v.userID).faceUrl;
        v.addWording = a.wording;
        v.addSource = a.source;
        v.addTime = a.time;
        v.type = in ? V2TIMFriendApplication.V2TIM_FRIEND_APPLICATION_COME_IN : V2TIMFriendApplication.V2TIM_FRIEND_APPLICATION_SEND_OUT;
        return v;
    }

    public void getFriendList(V2TIMValueCallback<List<V2TIMFriendInfo>> cb) {
        if (!Store.logged(cb)) return;
        List<V2TIMFriendInfo> out = new ArrayList<>();
        for (String uid : Store.friendsOf(Store.me).keySet()) out.add(info(Store.me, uid));
        Store.ok(cb, out);
    }

    /** One result per id, with the profile even for non-friends. */
    public void getFriendsInfo(List<String> ids, V2TIMValueCallback<List<V2TIMFriendInfoResult>> cb) {
        if (!Store.logged(cb)) return;
        List<V2TIMFriendInfoResult> out = new ArrayList<>();
        for (String id : ids) {
            V2TIMFriendInfoResult r = new V2TIMFriendInfoResult();
            r.friendInfo = info(Store.me, id);
            out.add(r);
        }
        Store.ok(cb, out);
    }

    public void setFriendInfo(V2TIMFriendInfo info, V2TIMCallback cb) {
        if (!Store.logged(cb)) return;
        if (!Store.friendsOf(Store.me).containsKey(info.userID)) { Store.err(cb, 30001, "not a friend"); return; }
        if (info.remarkSet) Store.friendsOf(Store.me).put(info.userID, info.friendRemark);
        Store.save();
        Store.ok(cb);
        V2TIMFriendInfo f = info(Store.me, info.userID);
        Store.post(() -> { for (V2TIMFriendshipListener l : listeners) l.onFriendInfoChanged(Store.list(f)); });
    }

    private static void befriend(String a, String b) {
        if (!Store.friendsOf(a).containsKey(b)) Store.friendsOf(a).put(b, "");
        if (!Store.friendsOf(b).containsKey(a)) Store.friendsOf(b).put(a, "");
    }

    /** Users are added only on request: the target sees a pending application. */
    public void addFriend(V2TIMFriendAddApplication a, V2TIMValueCallback<V2TIMFriendOperationResult> cb) {
        if (!Store.logged(cb)) return;
        if (!Store.db.users.containsKey(a.userID) || a.userID.equals(Store.me)) { Store.err(cb, 30001, "invalid user"); return; }
        if (Store.friendsOf(Store.me).containsKey(a.userID)) { Store.err(cb, 30515, "already friends"); return; }
        drop(Store.me, a.userID);
        Store.App app = new Store.App();
        app.from = Store.me;
        app.to = a.userID;
        app.wording = a.addWording;
        app.source = a.addSource;
        app.time = Store.now();
        Store.db.apps.add(app);
        Store.save();
        // addType is ignored, and the answer is always a pending application (30539); in the
        // Tencent IM SDK a target whose settings allow anyone becomes a friend at once, and
        // addType chooses a one-way or two-way friendship.
        Store.ok(cb, new V2TIMFriendOperationResult(a.userID, 30539));
        V2TIMFriendApplication v = app(app, Store.me);
        Store.post(() -> { for (V2TIMFriendshipListener l : listeners) l.onFriendApplicationListAdded(Store.list(v)); });
    }

    /** Removes the applications between a and b, either direction. */
    private static boolean drop(String a, String b) {
        boolean any = false;
        for (Iterator<Store.App> it = Store.db.apps.iterator(); it.hasNext(); ) {
            Store.App x = it.next();
            if (x.from.equals(a) && x.to.equals(b) || x.from.equals(b) && x.to.equals(a)) {
                it.remove();
                any = true;
            }
        }
        return any;
    }

    public void getFriendApplicationList(V2TIMValueCallback<V2TIMFriendApplicationResult> cb) {
        if (!Store.logged(cb)) return;
        V2TIMFriendApplicationResult r = new V2TIMFriendApplicationResult();
        r.friendApplicationList = new ArrayList<>();
        for (Store.App a : Store.db.apps) {
            if (a.to.equals(Store.me) || a.from.equals(Store.me)) r.friendApplicationList.add(app(a, Store.me));
            if (a.to.equals(Store.me) && !a.read) r.unreadCount++;
        }
        Store.ok(cb, r);
    }

    public void setFriendApplicationRead(V2TIMCallback cb) {
        if (!Store.logged(cb)) return;
        for (Store.App a : Store.db.apps) if (a.to.equals(Store.me)) a.read = true;
        Store.save();
        Store.ok(cb);
        Store.post(() -> { for (V2TIMFriendshipListener l : listeners) l.onFriendApplicationListRead(); });
    }

    private void answer(V2TIMFriendApplication a, boolean accept, V2TIMValueCallback<V2TIMFriendOperationResult> cb) {
        if (!Store.logged(cb)) return;
        if (!drop(Store.me, a.userID)) { Store.err(cb, 30001, "no such application"); return; }
        if (accept) befriend(Store.me, a.userID);
        Store.save();
        Store.ok(cb, new V2TIMFriendOperationResult(a.userID, 0));
        V2TIMFriendInfo f = info(Store.me, a.userID);
        Store.post(() -> {
            for (V2TIMFriendshipListener l : listeners) {
                l.onFriendApplicationListDeleted(Store.list(a.userID));
                if (accept) l.onFriendListAdded(Store.list(f));
            }
        });
    }

    /**
     * responseType is ignored, so acceptance always makes both users friends of each other; the
     * SDK adds the applicant to the accepter's own list only for
     * V2TIM_FRIEND_ACCEPT_AGREE_AND_ADD.
     */
    public void acceptFriendApplication(V2TIMFriendApplication a, int responseType, V2TIMValueCallback<V2TIMFriendOperationResult> cb) {
        answer(a, true, cb);
    }

    public void refuseFriendApplication(V2TIMFriendApplication a, V2TIMValueCallback<V2TIMFriendOperationResult> cb) {
        answer(a, false, cb);
    }

    /**
     * deleteType is ignored, and each id is dropped from both lists; in the SDK,
     * V2TIM_FRIEND_TYPE_SINGLE removes the user only from the caller's list.
     */
    public void deleteFromFriendList(List<String> ids, int deleteType, V2TIMValueCallback<List<V2TIMFriendOperationResult>> cb) {
        if (!Store.logged(cb)) return;
        List<V2TIMFriendOperationResult> out = new ArrayList<>();
        for (String id : ids) {
            boolean was = Store.friendsOf(Store.me).remove(id) != null | Store.friendsOf(id).remove(Store.me) != null;
            out.add(new V2TIMFriendOperationResult(id, was ? 0 : 31704));
        }
        Store.save();
        Store.ok(cb, out);
        Store.post(() -> { for (V2TIMFriendshipListener l : listeners) l.onFriendListDeleted(new ArrayList<>(ids)); });
    }

    /** resultType: 0 none, 1 in my list, 2 I am in theirs, 3 both. */
    public void checkFriend(List<String> ids, int checkType, V2TIMValueCallback<List<V2TIMFriendCheckResult>> cb) {
        if (!Store.logged(cb)) return;
        List<V2TIMFriendCheckResult> out = new ArrayList<>();
        for (String id : ids) {
            V2TIMFriendCheckResult r = new V2TIMFriendCheckResult();
            r.userID = id;
            r.resultType = (Store.friendsOf(Store.me).containsKey(id) ? 1 : 0) | (Store.friendsOf(id).containsKey(Store.me) ? 2 : 0);
            out.add(r);
        }
        Store.ok(cb, out);
    }
}
