// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): the cloud state of every account, kept as JSON in the app's files.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.FileReader;
import java.io.Writer;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/** One store for all accounts of the process; "self" is the user that logged in last. */
final class Store {
    static final Gson G = new Gson();
    static Store db;
    static File dir;
    static String me;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    Map<String, V2TIMUserFullInfo> users = new LinkedHashMap<>();
    /** owner -> friend -> remark. */
    Map<String, Map<String, String>> friends = new HashMap<>();
    List<App> apps = new ArrayList<>();
    Map<String, Grp> groups = new LinkedHashMap<>();
    /** Message log per conversation (c2c pair or group), in seq order. */
    Map<String, List<V2TIMMessage>> logs = new HashMap<>();
    /** user -> conversationID -> that user's view. */
    Map<String, Map<String, Conv>> convs = new HashMap<>();
    /** user -> last seq pushed to that user while logged in. */
    Map<String, Long> seen = new HashMap<>();
    long seq;

    static class App {
        String from, to, wording, source;
        long time;
        boolean read;
    }

    static class Grp {
        V2TIMGroupInfo info;
        LinkedHashMap<String, Integer> members = new LinkedHashMap<>();
    }

    static class Conv {
        boolean shown, pinned;
        int unread, opt;
        long clr;
        Set<String> del = new HashSet<>();
    }

    /**
     * Every account on the device shares this one store, read once from files/im_sdk/db.json, and
     * a missing or unreadable file starts it empty. Unlike the SDK, nothing is kept on a server,
     * so only accounts used on this device see each other's messages.
     */
    static synchronized void init(Context ctx) {
        if (db != null) return;
        dir = new File(ctx.getFilesDir(), "im_sdk");
        new File(ctx.getFilesDir(), "im_media").mkdirs();
        dir.mkdirs();
        File f = new File(dir, "db.json");
        try (Reader r = new FileReader(f)) {
            db = G.fromJson(r, Store.class);
        } catch (Exception e) {
            db = null;
        }
        if (db == null) db = new Store();
    }

    static synchronized void save() {
        try (Writer w = new FileWriter(new File(dir, "db.json"))) {
            G.toJson(db, w);
        } catch (Exception ignored) {
        }
    }

    static void post(Runnable r) { MAIN.post(r); }

    static <T> void ok(V2TIMValueCallback<T> cb, T v) { if (cb != null) post(() -> cb.onSuccess(v)); }

    static void ok(V2TIMCallback cb) { if (cb != null) post(cb::onSuccess); }

    static void err(Object cb, int code, String desc) {
        post(() -> {
            if (cb instanceof V2TIMCallback) ((V2TIMCallback) cb).onError(code, desc);
            else if (cb instanceof V2TIMValueCallback) ((V2TIMValueCallback<?>) cb).onError(code, desc);
            else if (cb instanceof V2TIMDownloadCallback) ((V2TIMDownloadCallback) cb).onError(code, desc);
        });
    }

    /** False (after reporting 6014) when nobody is logged in. */
    static boolean logged(Object cb) {
        if (me == null || db == null) err(cb, 6014, "not logged in");
        return me != null && db != null;
    }

    static long now() { return System.currentTimeMillis() / 1000; }

    static String newId() { return UUID.randomUUID().toString().replace("-", ""); }

    static Conv conv(String user, String convID) {
        Map<String, Conv> m = db.convs.get(user);
        if (m == null) db.convs.put(user, m = new LinkedHashMap<>());
        Conv c = m.get(convID);
        if (c == null) m.put(convID, c = new Conv());
        return c;
    }

    static String convId(V2TIMMessage m, String user) {
        if (m.groupID != null) return "group_" + m.groupID;
        return "c2c_" + (user.equals(m.sender) ? m.receiver : m.sender);
    }

    /** The log of a conversation as seen by user. */
    static List<V2TIMMessage> log(String user, String convID) {
        String key = convID;
        if (convID.startsWith("c2c_")) {
            String peer = convID.substring(4);
            key = "c2c_" + (user.compareTo(peer) < 0 ? user + "|" + peer : peer + "|" + user);
        }
        List<V2TIMMessage> l = db.logs.get(key);
        if (l == null) db.logs.put(key, l = new ArrayList<>());
        return l;
    }

    /** Messages user may see in a conversation, oldest first. */
    static List<V2TIMMessage> visible(String user, String convID) {
        Conv c = conv(user, convID);
        List<V2TIMMessage> out = new ArrayList<>();
        for (V2TIMMessage m : log(user, convID)) {
            if (m.seq > c.clr && !c.del.contains(m.msgID) && (m.localFor == null || m.localFor.equals(user))) out.add(m);
        }
        return out;
    }

    static V2TIMMessage view(V2TIMMessage m, String user) {
        V2TIMMessage v = G.fromJson(G.toJson(m), V2TIMMessage.class);
        v.self = user.equals(m.sender);
        v.userID = m.groupID != null ? null : v.self ? m.receiver : m.sender;
        return v;
    }

    static V2TIMUserFullInfo profile(String uid) {
        V2TIMUserFullInfo u = db.users.get(uid);
        if (u == null) {
            u = new V2TIMUserFullInfo();
            u.userID = uid;
        }
        return u;
    }

    static Map<String, String> friendsOf(String user) {
        Map<String, String> m = db.friends.get(user);
        if (m == null) db.friends.put(user, m = new LinkedHashMap<>());
        return m;
    }

    static String nick(String uid) {
        V2TIMUserFullInfo u = db.users.get(uid);
        return u == null || u.nickName == null || u.nickName.isEmpty() ? uid : u.nickName;
    }

    static V2TIMConversation convView(String user, String convID) {
        Conv c = conv(user, convID);
        V2TIMConversation v = new V2TIMConversation();
        v.conversationID = convID;
        v.pinned = c.pinned;
        v.unreadCount = c.unread;
        v.recvOpt = c.opt;
        if (convID.startsWith("group_")) {
            v.type = V2TIMConversation.V2TIM_GROUP;
            v.groupID = convID.substring(6);
            Grp g = db.groups.get(v.groupID);
            v.showName = g == null || g.info.groupName == null || g.info.groupName.isEmpty() ? v.groupID : g.info.groupName;
            v.faceUrl = g == null ? null : g.info.faceUrl;
        } else {
            v.type = V2TIMConversation.V2TIM_C2C;
            v.userID = convID.substring(4);
            String remark = friendsOf(user).get(v.userID);
            v.showName = remark != null && !remark.isEmpty() ? remark : nick(v.userID);
            v.faceUrl = profile(v.userID).faceUrl;
        }
        List<V2TIMMessage> l = visible(user, convID);
        if (!l.isEmpty()) v.lastMessage = view(l.get(l.size() - 1), user);
        return v;
    }

    static long totalUnread(String user) {
        long n = 0;
        Map<String, Conv> m = db.convs.get(user);
        if (m != null) for (Conv c : m.values()) if (c.shown) n += c.unread;
        return n;
    }

    /** Copies a media file into app-private im_media/, where every local account can read it. */
    static String keep(String path) {
        if (path == null || path.isEmpty()) return null;
        File src = new File(path);
        String name = src.getName(), ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
        File to = new File(new File(dir.getParentFile(), "im_media"), newId() + ext);
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(to)) {
            byte[] b = new byte[65536];
            for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
            return to.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    static <T> List<T> list(T one) { return new ArrayList<>(Collections.singletonList(one)); }
}
