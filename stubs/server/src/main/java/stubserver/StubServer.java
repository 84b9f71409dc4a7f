// Stand-in for the app's backend hosts (v2 API, service, forum, app-service, upload, H5 pages, translate, AI).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * Serves every endpoint the app calls, from {@link Seed} and the state its requests create.
 * Envelope {code,status,msg,data}, always HTTP 200. State is kept in DATA/state.json, files in DATA/files.
 * Run: java -cp CLASSES:gson.jar stubserver.StubServer --port 8765 --data ./stub-data [--public-base URL]
 */
public final class StubServer {
    private static final Gson GSON = new GsonBuilder().create();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String RT_SUFFIX = "aa1233";

    /** Everything requests create; saved after each request. */
    static final class State {
        List<JsonObject> users = new ArrayList<>();
        Map<String, Integer> sessions = new HashMap<>();
        Map<String, Long> csrf = new HashMap<>();
        Map<String, Boolean> requestTokens = new HashMap<>();
        Map<String, String> vcodes = new HashMap<>();
        Map<Integer, List<String>> favorites = new HashMap<>();
        Map<Integer, Set<String>> library = new HashMap<>();
        List<JsonObject> events = new ArrayList<>();
        Map<String, Integer> browse = new HashMap<>();
        List<JsonObject> feedback = new ArrayList<>();
        Map<String, JsonObject> uploads = new HashMap<>();
        List<JsonObject> archives = new ArrayList<>();
        int archiveId;
    }

    /** An error reply: {code, msg}. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final Object DONE = new Object();

    private final HttpServer server;
    private final java.net.ServerSocket romServer;
    private final String romBase;
    private final Path data;
    private final Path files;
    private final String base;
    private final byte[] secret = new byte[16];
    private final Map<String, JsonObject> games = new LinkedHashMap<>();
    private final Map<String, JsonObject> sections = new LinkedHashMap<>();
    private final Map<String, JsonObject> topics = new LinkedHashMap<>();
    private State st;

    public static void main(String[] args) throws IOException {
        int port = 8765;
        String dir = "stub-data";
        String pub = null;
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--port")) port = Integer.parseInt(args[i + 1]);
            else if (args[i].equals("--data")) dir = args[i + 1];
            else if (args[i].equals("--public-base")) pub = args[i + 1];
        }
        System.out.println("stub server at " + new StubServer(port, Paths.get(dir), pub).base());
    }

    /** Starts on the loopback address; port 0 takes a free port. publicBase null = this server's own URL. */
    public StubServer(int port, Path data, String publicBase) throws IOException {
        this.data = data;
        this.files = data.resolve("files");
        RANDOM.nextBytes(secret);
        InetAddress lo = InetAddress.getLoopbackAddress();
        server = HttpServer.create(new InetSocketAddress(lo, port), 0);
        base = publicBase != null ? publicBase : "http://" + lo.getHostAddress() + ":" + server.getAddress().getPort();
        romServer = new java.net.ServerSocket(0, 50, lo);
        romBase = "http://" + lo.getHostAddress() + ":" + romServer.getLocalPort();
        Path state = data.resolve("state.json");
        st = Files.exists(state) ? GSON.fromJson(Files.readString(state), State.class) : new State();
        if (st.users.isEmpty()) for (JsonElement u : Seed.array(Seed.USERS)) st.users.add(u.getAsJsonObject());
        loadCatalogue();
        server.setExecutor(Executors.newFixedThreadPool(8));
        server.createContext("/", this::handle);
        server.start();
        Thread roms = new Thread(this::serveRoms, "stub-roms");
        roms.setDaemon(true);
        roms.start();
    }

    public String base() {
        return base;
    }

    public void stop() {
        server.stop(0);
        try {
            romServer.close();
        } catch (IOException ignored) {
        }
    }

    /** The last verification code sent to username (the mail a user would get). */
    public synchronized String vcode(String username) {
        return st.vcodes.get(username);
    }

    private void loadCatalogue() throws IOException {
        Map<String, String> cat = names(Seed.array(Seed.CATEGORIES), "category_uid", "category_name");
        Map<String, String> emu = names(Seed.array(Seed.EMULATORS), "emulator_uid", "emulator_name");
        Map<String, String> lang = names(Seed.array(Seed.LANGUAGES), "id", "name");
        for (String[] s : Seed.GAMES) {
            JsonObject g = new JsonObject();
            g.addProperty("game_uid", s[0]);
            g.addProperty("game_name", s[1]);
            g.addProperty("category_uid", s[2]);
            g.addProperty("category_name", cat.get(s[2]));
            g.addProperty("emulator_uid", s[3]);
            g.addProperty("emulator_name", emu.get(s[3]));
            g.addProperty("language_id", s[4]);
            g.addProperty("language", lang.get(s[4]));
            g.addProperty("player_id", s[5]);
            g.addProperty("hot", s[6]);
            g.addProperty("upload_time", Integer.parseInt(s[7]));
            g.addProperty("is_share", Integer.parseInt(s[8]));
            g.addProperty("file_size", String.format("%.1f KB", romZip(s[9], s[1]) / 1024.0));
            g.addProperty("icon_image", url("files/img/icon/" + s[0] + ".png"));
            g.addProperty("url", romBase + "/files/roms/" + s[9]);
            games.put(s[0], g);
        }
        for (JsonElement e : Seed.array(Seed.SECTIONS)) sections.put(str(e, "section_uid"), e.getAsJsonObject());
        for (JsonElement e : Seed.array(Seed.TOPICS)) topics.put(str(e, "topic_uid"), e.getAsJsonObject());
    }

    /** Writes the placeholder ROM archive the seed names (once); returns its size. */
    private long romZip(String file, String name) throws IOException {
        Path p = files.resolve("roms").resolve(file);
        if (!Files.exists(p)) {
            Files.createDirectories(p.getParent());
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            try (ZipOutputStream z = new ZipOutputStream(b)) {
                z.putNextEntry(new ZipEntry(file.replace(".zip", ".bin")));
                z.write(("placeholder ROM: " + name).getBytes(StandardCharsets.UTF_8));
            }
            Files.write(p, b.toByteArray());
        }
        return Files.size(p);
    }

    private static Map<String, String> names(JsonArray a, String key, String name) {
        Map<String, String> m = new HashMap<>();
        for (JsonElement e : a) m.put(str(e, key), str(e, name));
        return m;
    }

    private String url(String rel) {
        return base + "/" + rel;
    }

    // ---- HTTP plumbing ----

    /** Query, JSON, form and multipart parameters of one request, plus its files. */
    final class Req {
        final HttpExchange ex;
        final Map<String, String> p = new HashMap<>();
        final List<Object[]> files = new ArrayList<>();

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            form(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (ct.startsWith("multipart/")) {
                multipart(body, ct.replaceFirst(".*boundary=\"?([^\";]+).*", "$1"));
            } else if (ct.contains("json") && body.length > 0) {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (e.isJsonObject()) for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                    JsonElement v = f.getValue();
                    if (!v.isJsonNull()) p.put(f.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            } else {
                form(new String(body, StandardCharsets.UTF_8));
            }
        }

        private void form(String s) {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) p.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
            }
        }

        private void multipart(byte[] b, String boundary) {
            byte[] d = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int i = indexOf(b, d, 0);
            while (i >= 0 && i + d.length + 1 < b.length && b[i + d.length] != '-') {
                int head = i + d.length + 2;
                int end = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), head);
                int next = indexOf(b, d, end + 4);
                if (end < 0 || next < 0) return;
                String h = new String(b, head, end - head, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(b, end + 4, next - 2);
                String name = attr(h, "name"), file = attr(h, "filename");
                if (file != null) files.add(new Object[] {name, file, content});
                else p.put(name, new String(content, StandardCharsets.UTF_8));
                i = next;
            }
        }

        String p(String... keys) {
            for (String k : keys) if (p.get(k) != null && !p.get(k).isEmpty()) return p.get(k);
            return "";
        }

        long l(String key, long def) {
            try {
                return Long.parseLong(p(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        int i(String key, int def) {
            return (int) l(key, def);
        }

        /** Authori-zation, Authorization (minus "Bearer "), the token parameter, then the token cookie. */
        String token() {
            String t = ex.getRequestHeaders().getFirst("Authori-zation");
            if (blank(t)) t = String.valueOf(ex.getRequestHeaders().getFirst("Authorization")).replaceFirst("^Bearer ", "");
            if (blank(t) || t.equals("null")) t = p("token");
            if (blank(t)) {
                Matcher m = Pattern.compile("(?:^|;\\s*)token=([^;]*)").matcher(String.valueOf(ex.getRequestHeaders().getFirst("Cookie")));
                t = m.find() ? m.group(1) : "";
            }
            return t;
        }

        JsonObject user() {
            Integer id = st.sessions.get(token());
            return id == null ? null : userBy("id", String.valueOf(id));
        }

        /** The caller, or 10001. */
        JsonObject need() {
            JsonObject u = user();
            if (u == null) throw new Fail(10001, "token invalid");
            return u;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                file(ex, files.resolve(path.substring(7)).normalize(), null);
                return;
            }
            Req r = new Req(ex);
            String key = path.replaceFirst("^/(v2|api)/", "").replaceFirst("^/", "");
            if (key.equals("deepseek/question")) {
                answer(ex, r.p("prompt"));
                return;
            }
            Object out;
            try {
                synchronized (this) {
                    out = route(key, r);
                    save();
                }
            } catch (Fail f) {
                json(ex, envelope(f.code, f.getMessage(), null));
                return;
            }
            if (out != DONE) json(ex, envelope(1, "success", out));
        } catch (Exception e) {
            json(ex, envelope(0, String.valueOf(e), null));
        } finally {
            ex.close();
        }
    }

    private static JsonObject envelope(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("status", code == 1 ? 1 : 0);
        o.addProperty("msg", msg);
        o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return o;
    }

    private static void json(HttpExchange ex, JsonElement e) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(e).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(status, head || b.length == 0 ? -1 : b.length);
        if (!head) ex.getResponseBody().write(b);
    }

    private void save() throws IOException {
        Files.createDirectories(data);
        Path tmp = data.resolve("state.json.tmp");
        Files.writeString(tmp, GSON.toJson(st));
        Files.move(tmp, data.resolve("state.json"), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
    }

    /**
     * ROM files (with Range) on a plain socket: the JDK server writes "Content-length", and the
     * downloader on the JVM looks up "Content-Length" exactly.
     */
    private void serveRoms() {
        while (!romServer.isClosed()) {
            try (java.net.Socket socket = romServer.accept()) {
                java.io.BufferedReader in = new java.io.BufferedReader(
                        new java.io.InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
                String[] request = in.readLine().split(" ");
                String range = null;
                for (String h; (h = in.readLine()) != null && !h.isEmpty(); )
                    if (h.toLowerCase().startsWith("range:")) range = h.substring(6).trim();
                Path p = files.resolve("roms").resolve(URLDecoder.decode(
                        request[1].substring(request[1].lastIndexOf('/') + 1), StandardCharsets.UTF_8));
                OutputStream out = socket.getOutputStream();
                if (!Files.isRegularFile(p)) {
                    out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                    continue;
                }
                long len = Files.size(p), from = 0, to = len - 1;
                Matcher m = Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(String.valueOf(range));
                boolean partial = m.matches() && Long.parseLong(m.group(1)) < len;
                if (partial) {
                    from = Long.parseLong(m.group(1));
                    if (!m.group(2).isEmpty()) to = Math.min(to, Long.parseLong(m.group(2)));
                }
                out.write(((partial ? "HTTP/1.1 206 Partial Content\r\nContent-Range: bytes " + from + "-" + to + "/" + len + "\r\n"
                        : "HTTP/1.1 200 OK\r\n") + "Content-Type: application/zip\r\nAccept-Ranges: bytes\r\nContent-Length: "
                        + (to - from + 1) + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                if (!request[0].equals("HEAD")) try (RandomAccessFile f = new RandomAccessFile(p.toFile(), "r")) {
                    f.seek(from);
                    byte[] buf = new byte[8192];
                    for (long n = to - from + 1, k; n > 0 && (k = f.read(buf, 0, (int) Math.min(buf.length, n))) > 0; n -= k)
                        out.write(buf, 0, (int) k);
                }
                out.flush();
            } catch (IOException | RuntimeException e) {
                // a broken or closed connection ends that request only
            }
        }
    }

    /** A stored file with HEAD and Range support; images under img/ are drawn on first request. */
    private void file(HttpExchange ex, Path p, String attachment) throws IOException {
        if (!p.startsWith(files)) throw new IOException("bad path");
        String name = p.getFileName().toString();
        if (!Files.exists(p) && files.relativize(p).startsWith("img")) {
            Files.createDirectories(p.getParent());
            BufferedImage img = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
            img.setRGB(0, 0, name.hashCode() & 0xffffff);
            ImageIO.write(img, name.endsWith(".gif") ? "gif" : "png", p.toFile());
        }
        if (!Files.isRegularFile(p)) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        long len = Files.size(p), from = 0, to = len - 1;
        Matcher m = Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(String.valueOf(ex.getRequestHeaders().getFirst("Range")));
        boolean range = m.matches();
        if (range) {
            if (!m.group(1).isEmpty()) from = Long.parseLong(m.group(1));
            if (!m.group(2).isEmpty()) to = m.group(1).isEmpty() ? len - 1 : Math.min(len - 1, Long.parseLong(m.group(2)));
            if (m.group(1).isEmpty()) from = len - Long.parseLong(m.group(2));
            if (from >= len || from > to) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + len);
                send(ex, 416, "text/plain", new byte[0]);
                return;
            }
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + len);
        }
        String type = Files.probeContentType(p);
        ex.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (attachment != null) ex.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"" + attachment + "\"");
        long n = to - from + 1;
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(n));
            ex.sendResponseHeaders(range ? 206 : 200, -1);
            return;
        }
        ex.sendResponseHeaders(range ? 206 : 200, n == 0 ? -1 : n);
        try (RandomAccessFile f = new RandomAccessFile(p.toFile(), "r"); OutputStream out = ex.getResponseBody()) {
            f.seek(from);
            byte[] buf = new byte[8192];
            for (int k; n > 0 && (k = f.read(buf, 0, (int) Math.min(buf.length, n))) > 0; n -= k) out.write(buf, 0, k);
        }
    }

    /** The AI answer stand-in: a few "data:" events echoing the prompt, one write each, the last with finish. */
    private static void answer(HttpExchange ex, String prompt) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "text/event-stream; charset=utf-8");
        ex.sendResponseHeaders(200, 0);
        OutputStream out = ex.getResponseBody();
        // The reply only echoes the prompt between two fixed pieces of text, so no model is asked
        // and every answer is these three events, unlike a real AI service, which generates its
        // own text.
        String[] parts = {"You asked: ", prompt, ". (offline stand-in)"};
        for (int i = 0; i < parts.length; i++) {
            JsonObject e = new JsonObject();
            e.addProperty("content", parts[i]);
            e.addProperty("finish", i == parts.length - 1);
            out.write(("data: " + GSON.toJson(e) + "\n\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
            try {
                Thread.sleep(100);
            } catch (InterruptedException ignored) {
                Thread.currentThread().interrupt();
            }
        }
        out.close();
    }

    // ---- endpoints ----

    private Object route(String k, Req r) throws Exception {
        switch (k) {
            case "main/getAppAdvertising": {
                JsonObject a = Seed.object(Seed.ADVERT);
                a.addProperty("resource_url", url("files/img/advert.gif"));
                return a;
            }
            case "main/androidVersion":
                return obj("community_version", Seed.COMMUNITY_VERSION);
            case "main/checkVersion": {
                JsonObject v = Seed.object(Seed.VERSIONS).getAsJsonObject(r.p("channel"));
                if (v == null) throw new Fail(0, "unknown channel");
                v.addProperty("url", url("app/"));
                return v;
            }
            case "home/conditionOpt": {
                JsonObject o = new JsonObject();
                JsonArray emu = Seed.array(Seed.EMULATORS);
                for (JsonElement e : emu) e.getAsJsonObject().addProperty("icon_url_text", url("files/img/emu/" + str(e, "emulator_uid") + ".png"));
                o.add("emulator_type", emu);
                o.add("game_category", Seed.array(Seed.CATEGORIES));
                o.add("sort", Seed.array(Seed.SORTS));
                o.add("language", Seed.array(Seed.LANGUAGES));
                o.add("player", Seed.array(Seed.PLAYERS));
                return o;
            }
            case "hot/words":
                return Seed.array(Seed.HOT_WORDS);
            case "requestToken/csrfToken": {
                String t = newToken();
                st.csrf.put(t, System.currentTimeMillis() + 3_600_000);
                return obj("token", t);
            }
            case "requestToken/token": {
                String t = newToken();
                st.requestTokens.put(t, false);
                return obj("token", t);
            }
            case "user/sendVcode": {
                String u = r.p("username");
                if (u.isEmpty()) throw new Fail(0, "username required");
                // The code is printed to standard output and kept for vcode() instead of being
                // mailed or texted to the user.
                String code = String.format("%06d", RANDOM.nextInt(1_000_000));
                st.vcodes.put(u, code);
                System.out.println("verification code for " + u + ": " + code);
                return "sent";
            }
            case "user/vcodeLogin": {
                csrf(r);
                String u = r.p("username"), code = st.vcodes.get(u);
                if (code == null || !code.equals(r.p("verification_code"))) throw new Fail(0, "verification code invalid");
                st.vcodes.remove(u);
                JsonObject user = findUser(u);
                return login(user != null ? user : newUser(u));
            }
            case "user/login": {
                csrf(r);
                JsonObject user = findUser(r.p("username"));
                if (user == null || r.p("password").isEmpty() || !r.p("password").equals(str(user, "password"))) {
                    throw new Fail(0, "wrong username or password");
                }
                return login(user);
            }
            case "user/thirdLogin": {
                String id = r.p("platform") + ":" + r.p("idToken");
                if (r.p("idToken").isEmpty()) throw new Fail(0, "idToken required");
                JsonObject user = userBy("third", id);
                if (user == null) {
                    user = newUser("");
                    user.addProperty("third", id);
                }
                return login(user);
            }
            case "game/user":
                return userInfo(r.need());
            case "feedback/submit": {
                String t = r.p("request_token");
                t = t.endsWith(RT_SUFFIX) ? t.substring(0, t.length() - RT_SUFFIX.length()) : "";
                if (!Boolean.FALSE.equals(st.requestTokens.get(t))) throw new Fail(10004, "request token invalid");
                if (r.p("content").isBlank()) throw new Fail(0, "content required");
                st.requestTokens.put(t, true);
                JsonObject f = GSON.toJsonTree(r.p).getAsJsonObject();
                f.addProperty("time", now());
                st.feedback.add(f);
                return "ok";
            }
            case "collection/gameCollect": {
                int uid = id(r.need());
                String g = game(r.p("game_uid")).get("game_uid").getAsString();
                List<String> fav = st.favorites.computeIfAbsent(uid, x -> new ArrayList<>());
                if (fav.remove(g)) return "uncollected";
                fav.add(0, g);
                return "collected";
            }
            case "collection/gameList": {
                List<JsonObject> fav = new ArrayList<>();
                for (String g : st.favorites.getOrDefault(id(r.need()), List.of())) fav.add(games.get(g));
                JsonObject page = page(fav, r);
                JsonArray list = new JsonArray();
                for (JsonElement e : page.getAsJsonArray("list")) list.add(pick(e, "game_name", "game_uid", "icon_image", "emulator_name"));
                JsonObject o = new JsonObject();
                o.add("collect_list", list);
                o.addProperty("count", list.size());
                o.add("has_next", page.get("has_next"));
                return o;
            }
            case "game/gameDetail":
                return detail(game(r.p("game_uid")), r.user());
            case "game/gameList":
                return page(filter(new ArrayList<>(games.values()), r), r);
            case "topic/topicGame":
                return page(filter(of(need(topics, r.p("topic_uid"))), r), r);
            case "game/homeSectionList": {
                JsonObject s = need(sections, r.p("section_uid"));
                JsonObject o = page(filter(of(s), r), r);
                o.add("section_name", s.get("section_name"));
                o.add("section_uid", s.get("section_uid"));
                o.addProperty("has_more", o.get("has_next").getAsBoolean() ? 1 : 0);
                return o;
            }
            case "game/homeSection": {
                JsonArray content = new JsonArray();
                for (JsonObject s : sections.values()) {
                    List<JsonObject> gs = of(s);
                    JsonObject c = new JsonObject();
                    c.add("list", beans(gs.subList(0, Math.min(6, gs.size()))));
                    c.add("section_name", s.get("section_name"));
                    c.add("section_uid", s.get("section_uid"));
                    c.addProperty("has_more", gs.size() > 6 ? 1 : 0);
                    content.add(c);
                }
                return obj("content", content);
            }
            case "banner/lists": {
                JsonArray list = new JsonArray();
                int i = 0;
                for (JsonElement e : Seed.array(Seed.BANNERS)) {
                    JsonObject b = e.getAsJsonObject(), g = games.get(str(b, "game_uid"));
                    if (g != null) for (String f : new String[] {"category_name", "category_uid", "file_size", "game_name", "icon_image", "url", "emulator_name"}) b.add(f, g.get(f));
                    b.addProperty("image", url("files/img/banner/" + i++ + ".png"));
                    b.addProperty("link", b.has("link") ? base + str(b, "link") : "");
                    for (String f : new String[] {"category_name", "category_uid", "file_size", "game_name", "game_uid", "icon_image", "url", "emulator_name"})
                        if (!b.has(f)) b.addProperty(f, "");
                    b.addProperty("page_path", "");
                    list.add(b);
                }
                JsonObject o = obj("list", list);
                o.addProperty("count", list.size());
                return o;
            }
            case "topic/topicList": {
                String kw = r.p("keyword").toLowerCase();
                List<JsonObject> all = new ArrayList<>();
                JsonArray featured = new JsonArray();
                for (JsonObject t : topics.values()) {
                    JsonObject o = pick(t, "topic_uid", "topic_name", "desc");
                    o.addProperty("banner", url("files/img/topic/" + str(t, "topic_uid") + ".png"));
                    o.add("bg_banner", o.get("banner"));
                    o.addProperty("icon_url", url("files/img/topic/" + str(t, "topic_uid") + "_icon.png"));
                    if (str(t, "topic_name").toLowerCase().contains(kw)) all.add(o);
                    if (t.get("featured").getAsInt() == 1) featured.add(o);
                }
                int page = r.i("page", 1), size = r.i("page_size", 10), from = Math.min(all.size(), Math.max(0, (page - 1) * size));
                JsonObject o = new JsonObject();
                o.addProperty("count", all.size());
                o.add("list", page == 1 ? featured : new JsonArray());
                o.add("list2", GSON.toJsonTree(all.subList(from, Math.min(all.size(), from + size))));
                return o;
            }
            case "userLog/gameLib": {
                Set<String> lib = st.library.computeIfAbsent(id(r.need()), x -> new LinkedHashSet<>());
                if (r.i("is_delete", 0) == 1) lib.remove(r.p("game_uid"));
                else lib.add(game(r.p("game_uid")).get("game_uid").getAsString());
                return "";
            }
            case "userLog/appOpenRecord": case "userLog/gameOpenRecord": case "userLog/gameRunRecord":
            case "game/start": case "video/history": case "has/reward": case "handle/dig": {
                JsonObject e = GSON.toJsonTree(r.p).getAsJsonObject();
                e.remove("token");
                e.addProperty("type", k);
                e.addProperty("ts", System.currentTimeMillis());
                JsonObject u = r.user();
                if (u != null) e.addProperty("userId", id(u));
                st.events.add(e);
                if (k.equals("video/history")) {
                    for (JsonElement v : Seed.array(Seed.VIDEOS)) for (JsonElement pl : v.getAsJsonObject().getAsJsonArray("videoPlat")) {
                        if (str(pl, "id").equals(r.p("platform_id"))) st.browse.merge(str(v, "id"), 1, Integer::sum);
                    }
                }
                return k.equals("has/reward") ? obj("is_reward", 0) : "";
            }
            case "video/list": {
                JsonArray all = Seed.array(Seed.VIDEOS), out = new JsonArray();
                int page = r.i("page", 1), num = r.i("num", 10);
                for (int i = Math.max(0, (page - 1) * num); i < Math.min(all.size(), page * num); i++) {
                    JsonObject v = all.get(i).getAsJsonObject();
                    v.addProperty("browse", st.browse.getOrDefault(str(v, "id"), 0));
                    v.addProperty("cover", url("files/img/video/" + str(v, "id") + ".png"));
                    for (JsonElement pl : v.getAsJsonArray("videoPlat")) pl.getAsJsonObject().addProperty("url", base + str(pl, "url"));
                    out.add(v);
                }
                return out;
            }
            case "upload/archiveImg": case "upload/archiveFiles": {
                int uid = id(r.need());
                JsonObject o = new JsonObject();
                for (Object[] f : r.files) o.addProperty((String) f[1], store(uid, f));
                if (o.size() == 0) throw new Fail(0, "no file");
                return o;
            }
            case "upload/file": case "v1/upload/picture": {
                JsonObject u = r.user();
                if (r.files.isEmpty()) throw new Fail(0, "no file");
                JsonObject o = obj("url", url("files/" + store(u == null ? 0 : id(u), r.files.get(0))));
                if (k.equals("upload/file")) {
                    json(r.ex, o);
                    return DONE;
                }
                return o;
            }
            case "archive/buildArchive": case "archive/updateArchive": {
                int uid = id(r.need());
                JsonObject img = own(uid, r.p("archive_img")), zip = own(uid, r.p("archive_path"));
                JsonObject a;
                if (k.endsWith("updateArchive")) {
                    a = st.archives.stream().filter(x -> id(x) == r.i("archive_id", -1) && x.get("user_id").getAsInt() == uid)
                            .findFirst().orElseThrow(() -> new Fail(0, "archive not found"));
                    a.addProperty("last_update_time", r.l("local_update_time", now()));
                } else {
                    a = new JsonObject();
                    a.addProperty("id", ++st.archiveId);
                    a.addProperty("user_id", uid);
                    a.addProperty("add_time", now());
                    a.addProperty("add_time_text", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
                    a.addProperty("local_create_time", r.l("local_create_time", now()));
                    a.addProperty("last_update_time", r.l("local_create_time", now()));
                    st.archives.add(a);
                }
                JsonObject g = games.get(r.p("game_uid"));
                a.addProperty("game_uid", r.p("game_uid"));
                a.addProperty("game_name", g == null ? "" : str(g, "game_name"));
                a.addProperty("icon_image", g == null ? "" : str(g, "icon_image"));
                a.addProperty("device", r.p("device"));
                a.addProperty("slot", r.i("slot", 0));
                a.addProperty("archive_img", r.p("archive_img"));
                a.addProperty("archive_img_text", url("files/" + r.p("archive_img")));
                a.addProperty("archive_path", r.p("archive_path"));
                a.addProperty("archive_path_text", url("files/" + r.p("archive_path")));
                a.add("archive_md5", zip.get("md5"));
                return a;
            }
            case "archive/archiveList": {
                int uid = id(r.need());
                JsonObject o = new JsonObject();
                for (JsonObject a : st.archives) {
                    String g = str(a, "game_uid");
                    if (a.get("user_id").getAsInt() != uid || !(r.p("game_uid").isEmpty() || r.p("game_uid").equals(g))) continue;
                    if (!o.has(g)) o.add(g, new JsonArray());
                    o.getAsJsonArray(g).add(a);
                }
                return o;
            }
            case "archive/deleteArchive": {
                int uid = id(r.need());
                List<String> ids = Arrays.asList(r.p("archive_ids").split(","));
                for (JsonObject a : new ArrayList<>(st.archives)) {
                    if (a.get("user_id").getAsInt() != uid || !ids.contains(str(a, "id"))) continue;
                    st.archives.remove(a);
                    for (String f : new String[] {str(a, "archive_img"), str(a, "archive_path")}) {
                        st.uploads.remove(f);
                        Files.deleteIfExists(files.resolve(f));
                    }
                }
                return "";
            }
            case "friend/recommendFriends": case "friend/searchUser": {
                JsonObject me = r.user();
                String kw = r.p("keyword").toLowerCase();
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject u : st.users) {
                    if (me != null && id(me) == id(u)) continue;
                    if (k.endsWith("searchUser") && !(str(u, "nickname").toLowerCase().contains(kw) || str(u, "im_uid").equals(r.p("keyword"))
                            || str(u, "uuid").equals(r.p("keyword")))) continue;
                    JsonObject f = pick(u, "im_uid", "nickname");
                    f.addProperty("user_id", id(u));
                    f.addProperty("avatar", avatar(u));
                    f.addProperty("avatar_text", avatar(u));
                    found.add(f);
                }
                int limit = r.i("limit", 20), from = Math.min(found.size(), r.i("page", 0) * limit);
                JsonObject raw = new JsonObject();
                raw.addProperty("status", 1);
                raw.add("msg", obj("list", GSON.toJsonTree(found.subList(from, Math.min(found.size(), from + limit)))));
                json(r.ex, raw);
                return DONE;
            }
            case "im/getUserProfile": {
                JsonObject u = r.p("im_uid").isEmpty() ? null : userBy("im_uid", r.p("im_uid"));
                if (u == null) throw new Fail(0, "user not found");
                JsonObject o = pick(u, "id", "uuid", "nickname", "im_uid");
                o.addProperty("avatar", avatar(u));
                o.addProperty("avatar_text", avatar(u));
                return obj("user_info", o);
            }
            case "im/getUserSig": {
                JsonObject u = r.need();
                Mac mac = Mac.getInstance("HmacSHA256");
                mac.init(new SecretKeySpec(secret, "HmacSHA256"));
                JsonObject o = pick(u, "im_uid");
                o.addProperty("user_sig", hex(mac.doFinal(str(u, "im_uid").getBytes(StandardCharsets.UTF_8))));
                o.addProperty("sdk_app_id", 0);
                return o;
            }
            case "translate_a/single": {
                String q = r.p("q");
                // The translated text is q itself and the language given back is sl as sent, so
                // nothing is translated here, unlike a real translation service.
                json(r.ex, JsonParser.parseString("[[[" + GSON.toJson(q) + "," + GSON.toJson(q) + ",null,null,1]],null," + GSON.toJson(r.p("sl")) + "]"));
                return DONE;
            }
            case "static/locale.php":
                json(r.ex, new JsonObject());
                return DONE;
            case "toNavigate": {
                JsonObject g = game(r.p("game_id"));
                page(r.ex, str(g, "game_name"), "<img src='" + str(g, "icon_image") + "' width=64><p>" + str(g, "emulator_name") + " · "
                        + str(g, "file_size") + "</p><a href='" + url("rom/download?game_id=" + str(g, "game_uid") + "&type=" + r.p("type"))
                        + "'>Download ROM</a>");
                return DONE;
            }
            case "rom/download": {
                String u = str(game(r.p("game_id")), "url");
                file(r.ex, files.resolve(u.substring(romBase.length() + 7)), u.substring(u.lastIndexOf('/') + 1));
                return DONE;
            }
            case "media/link":
                r.ex.getResponseHeaders().set("Location", url("app/#/home"));
                send(r.ex, 302, "text/plain", new byte[0]);
                return DONE;
            default:
                if (k.startsWith("static_html/")) {
                    page(r.ex, k.substring(k.lastIndexOf('/') + 1).replace(".html", ""), "<p>Offline copy of this document.</p>");
                    return DONE;
                }
                if (k.startsWith("app/") || k.equals("app")) {
                    send(r.ex, 200, "text/html; charset=utf-8", H5.getBytes(StandardCharsets.UTF_8));
                    return DONE;
                }
                throw new Fail(0, "unknown api " + k);
        }
    }

    private void csrf(Req r) {
        Long exp = st.csrf.get(r.p("csrf_token"));
        if (exp == null || exp < System.currentTimeMillis()) throw new Fail(0, "csrf token invalid");
    }

    private JsonObject login(JsonObject u) {
        String t = newToken();
        st.sessions.put(t, id(u));
        u.addProperty("last_login_time", now());
        JsonObject o = new JsonObject(), b = new JsonObject();
        b.addProperty("id", id(u));
        b.add("mobile", u.get("mobile"));
        b.add("user_email", u.get("email"));
        b.addProperty("invitation_code", Integer.toString(u.get("uuid").getAsInt(), 36).toUpperCase());
        b.add("last_login_time", u.get("last_login_time"));
        b.addProperty("last_login_ip", "");
        b.add("user_nickname", u.get("nickname"));
        b.addProperty("avatar", avatar(u));
        b.addProperty("signature", "");
        b.addProperty("user_status", 1);
        b.addProperty("create_time", String.valueOf(created(u)));
        o.addProperty("token", t);
        o.add("user", b);
        return o;
    }

    private JsonObject userInfo(JsonObject u) {
        JsonObject o = pick(u, "id", "uuid", "email", "nickname", "last_login_time");
        o.addProperty("avatar", avatar(u));
        o.addProperty("username", str(u, "email").isEmpty() ? str(u, "mobile") : str(u, "email"));
        o.addProperty("create_time", created(u));
        o.addProperty("last_login_ip", "");
        for (String z : new String[] {"diamond", "gold", "is_provide", "is_reward", "num", "total_gold", "type"}) o.addProperty(z, 0);
        o.addProperty("status", 1);
        o.addProperty("level_num", 1);
        o.addProperty("level_name", "Lv1");
        o.add("goldTask", Seed.object("{id:0,is_final:0}"));
        o.add("nextLevel", Seed.object("{id:2,level_name:'Lv2',level_num:2,num:100}"));
        return o;
    }

    private JsonObject detail(JsonObject g, JsonObject user) {
        JsonObject i = pick(g, "category_name", "emulator_name", "file_size", "game_name", "game_uid", "hot", "icon_image", "language", "url", "upload_time");
        int t = g.get("upload_time").getAsInt();
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(t * 1000L));
        i.addProperty("update_time", t);
        i.addProperty("update_time_text", day);
        i.addProperty("upload_time_text", day);
        i.addProperty("is_line", 1);
        i.addProperty("likes", Integer.parseInt(str(g, "hot")) / 10);
        i.addProperty("slides_images", url("files/img/slide/" + str(g, "game_uid") + ".png"));
        i.add("slides_images_arr", GSON.toJsonTree(List.of(str(i, "slides_images"))));
        i.addProperty("support", str(g, "emulator_name"));
        i.addProperty("version", "1.0");
        JsonObject up = st.users.get(0);
        i.add("uploader_name", up.get("nickname"));
        i.addProperty("uploader_avatar", avatar(up));
        i.addProperty("is_collect", user != null && st.favorites.getOrDefault(id(user), List.of()).contains(str(g, "game_uid")) ? 1 : 0);
        JsonArray rec = new JsonArray();
        for (JsonObject o : games.values()) {
            if (rec.size() < 6 && o != g && str(o, "category_uid").equals(str(g, "category_uid"))) rec.add(pick(o, "game_name", "game_uid", "icon_image"));
        }
        JsonObject d = obj("game_info", i);
        d.add("recommend_list", rec);
        return d;
    }

    /** Filters and sorts games by the parameters the list screens send; "" (emulator also "0", the rank "All" chip) means no filter; a comma list matches any of its ids. */
    private List<JsonObject> filter(List<JsonObject> gs, Req r) {
        String kw = r.p("keyword").toLowerCase(), emu = r.p("emulator_uid", "emulatorId");
        String[][] eq = {{"category_uid", r.p("category_uid", "categoryId")}, {"emulator_uid", emu.equals("0") ? "" : emu},
                {"language_id", r.p("language_id")}, {"player_id", r.p("player_id")}};
        List<JsonObject> out = gs.stream().filter(g -> str(g, "game_name").toLowerCase().contains(kw)
                && Arrays.stream(eq).allMatch(f -> f[1].isEmpty() || Arrays.asList(f[1].split(",")).contains(str(g, f[0])))
                && (r.i("is_share", 0) != 1 || g.get("is_share").getAsInt() == 1)).collect(Collectors.toList());
        Comparator<JsonObject> newest = Comparator.comparingInt(g -> -g.get("upload_time").getAsInt());
        if (r.i("week_hot", 0) == 1) {
            long since = System.currentTimeMillis() - 7 * 86_400_000L;
            Map<String, Integer> n = new HashMap<>();
            for (JsonObject e : st.events) {
                if (e.get("ts").getAsLong() >= since) n.merge(e.has("game_uid") ? str(e, "game_uid") : e.has("game_id") ? str(e, "game_id") : "", 1, Integer::sum);
            }
            out.sort(Comparator.comparingInt(g -> -n.getOrDefault(str(g, "game_uid"), 0)));
        } else if (r.i("is_share", 0) == 1 || r.i("is_new", 0) == 1 || r.p("sort_id").equals("2")) {
            out.sort(newest);
        } else if (r.p("sort_id").equals("1")) {
            out.sort(Comparator.comparingInt(g -> -Integer.parseInt(str(g, "hot"))));
        } else if (r.p("sort_id").equals("3")) {
            out.sort(Comparator.comparing(g -> str(g, "game_name")));
        }
        return out;
    }

    /** One page (from 1) of games: {count: total, has_next, list}. */
    private JsonObject page(List<JsonObject> gs, Req r) {
        int page = r.i("page", 1), size = r.i("page_size", 10), from = Math.min(gs.size(), Math.max(0, (page - 1) * size));
        int to = Math.min(gs.size(), from + size);
        JsonObject o = new JsonObject();
        o.addProperty("count", gs.size());
        o.addProperty("has_next", to < gs.size());
        o.add("list", beans(gs.subList(from, to)));
        return o;
    }

    private static JsonArray beans(List<JsonObject> gs) {
        JsonArray a = new JsonArray();
        for (JsonObject g : gs) a.add(pick(g, "category_name", "category_uid", "file_size", "game_name", "game_uid", "icon_image", "language", "url", "emulator_name"));
        return a;
    }

    private List<JsonObject> of(JsonObject sectionOrTopic) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : sectionOrTopic.getAsJsonArray("games")) l.add(games.get(e.getAsString()));
        return l;
    }

    private JsonObject game(String uid) {
        return need(games, uid);
    }

    private static JsonObject need(Map<String, JsonObject> m, String key) {
        JsonObject o = m.get(key);
        if (o == null) throw new Fail(0, "not found: " + key);
        return o;
    }

    /** Saves an uploaded part under files/uploads/USER/UUID/NAME; returns that path relative to files. */
    private String store(int user, Object[] f) throws Exception {
        String name = Paths.get((String) f[1]).getFileName().toString(), rel = "uploads/" + user + "/" + UUID.randomUUID() + "/" + name;
        Path p = files.resolve(rel);
        Files.createDirectories(p.getParent());
        Files.write(p, (byte[]) f[2]);
        JsonObject u = new JsonObject();
        u.addProperty("md5", hex(MessageDigest.getInstance("MD5").digest((byte[]) f[2])));
        u.addProperty("size", ((byte[]) f[2]).length);
        u.addProperty("name", name);
        u.addProperty("user", user);
        st.uploads.put(rel, u);
        return rel;
    }

    private JsonObject own(int user, String rel) {
        JsonObject u = st.uploads.get(rel);
        if (u == null || u.get("user").getAsInt() != user) throw new Fail(0, "not your upload: " + rel);
        return u;
    }

    private JsonObject findUser(String username) {
        if (username.isEmpty()) return null;
        JsonObject u = userBy("email", username);
        return u != null ? u : userBy("mobile", username);
    }

    private JsonObject userBy(String key, String value) {
        for (JsonObject u : st.users) if (u.has(key) && str(u, key).equals(value)) return u;
        return null;
    }

    /** A new account for an email or "dial-phone" user name. */
    private JsonObject newUser(String username) {
        int id = st.users.stream().mapToInt(StubServer::id).max().orElse(0) + 1;
        JsonObject u = new JsonObject();
        boolean mail = username.contains("@");
        u.addProperty("id", id);
        u.addProperty("uuid", 100000 + id);
        u.addProperty("email", mail ? username : "");
        u.addProperty("mobile", mail ? "" : username);
        u.addProperty("nickname", mail ? username.substring(0, username.indexOf('@')) : "user" + id);
        u.addProperty("password", "");
        u.addProperty("im_uid", "im_" + id);
        u.addProperty("create_time", now());
        st.users.add(u);
        return u;
    }

    private String avatar(JsonObject u) {
        return url("files/img/avatar/" + id(u) + ".png");
    }

    private static int created(JsonObject u) {
        return u.has("create_time") ? u.get("create_time").getAsInt() : 1690000000;
    }

    private static int id(JsonObject o) {
        return o.get("id").getAsInt();
    }

    private static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    private static String newToken() {
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        return hex(b);
    }

    private static String hex(byte[] b) {
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    private static JsonObject obj(String key, Object value) {
        JsonObject o = new JsonObject();
        o.add(key, value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value));
        return o;
    }

    private static JsonObject pick(JsonElement from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (from.getAsJsonObject().has(k)) o.add(k, from.getAsJsonObject().get(k));
        return o;
    }

    private static String str(JsonElement o, String key) {
        JsonElement e = o.getAsJsonObject().get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static boolean blank(String s) {
        return s == null || s.isEmpty();
    }

    private static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static String attr(String head, String name) {
        Matcher m = Pattern.compile("\\b" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] b, byte[] d, int from) {
        outer:
        for (int i = Math.max(0, from); i <= b.length - d.length; i++) {
            for (int j = 0; j < d.length; j++) if (b[i + j] != d[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static void page(HttpExchange ex, String title, String body) throws IOException {
        String html = "<!doctype html><meta charset=utf-8><meta name=viewport content='width=device-width'><title>" + title
                + "</title><h3>" + title + "</h3>" + body;
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The H5 app: #/login runs the verification-code login against this server and hands the token to
     * the native bridge `send`; the other routes are placeholders.
     */
    private static final String H5 = "<!doctype html><meta charset=utf-8><meta name=viewport content='width=device-width'>"
            + "<title>H5</title><div id=v></div><script>"
            + "function post(p,b){return fetch('/v2/'+p,{method:'POST',headers:{'Content-Type':'application/json'},body:JSON.stringify(b||{})})"
            + ".then(function(r){return r.json()}).then(function(j){if(j.code!=1)throw j.msg;return j.data})}"
            + "function done(t){document.cookie='token='+t+';path=/';if(window.send)send.UserLoginStatusChanged(JSON.stringify({token:t}))}"
            + "function err(e){document.getElementById('m').textContent=e}"
            + "function code(){var u=document.getElementById('u').value;post('user/sendVcode',{username:u}).then(function(){err('code sent')},err)}"
            + "function login(){var u=document.getElementById('u').value,c=document.getElementById('c').value;"
            + "post('requestToken/csrfToken').then(function(d){return post('user/vcodeLogin',{csrf_token:d.token,username:u,verification_code:c})})"
            + ".then(function(d){done(d.token)},err)}"
            + "window.responseCallback=function(r){post('user/thirdLogin',r.data).then(function(d){done(d.token)},err)};"
            + "function google(){send.ThirdPartyLogin(JSON.stringify({callbackId:'login',data:{type:'google'}}))}"
            + "function show(){var h=location.hash,v=document.getElementById('v');"
            + "if(h.indexOf('#/login')==0)v.innerHTML='<h3>Log in</h3><input id=u placeholder=\"email or dial-phone\"> <button onclick=code()>Send code</button><br>"
            + "<input id=c placeholder=code> <button onclick=login()>Log in</button><br><button onclick=google()>Google</button><p id=m></p>';"
            + "else v.innerHTML='<h3>'+(location.pathname.indexOf('mining')>=0?'Mining':'Community')+'</h3><p>'+h+'</p>'}"
            + "window.onhashchange=show;show()</script>";
}
