package stubserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * Stands in for the app's backend (http://api.app-media.example/, the calls of WanService) and
 * its media host (http://media.app-media.example/<file>): a small working server on 127.0.0.1:80
 * that keeps real state. Its content comes from stubs/server/data.json, its files from
 * stubs/server/media/; users, sessions, SMS codes, names, portraits, likes and shares live in
 * memory. The SMS is printed on the console. Object storage hosts go to ObjectStorage.
 *
 * Every API reply is an envelope {code, msg, data}; code 200 is success. Lists page by PAGE_SIZE,
 * page 0 first. Requests carry the user_id and access_session headers.
 */
public class StubServer {

    static final int PAGE_SIZE = 5;
    private static final int OK = 200;
    private static final int FAIL = 400;
    private static final File MEDIA = new File("stubs/server/media");

    private static boolean started;
    private static Data data;
    private static final Gson gson = new Gson();
    private static final Random random = new Random();
    private static final Map<String, String> codes = new HashMap<>();
    private static final Map<String, Long> sentAt = new HashMap<>();
    private static final Map<String, User> usersByPhone = new HashMap<>();
    private static final Map<String, User> usersBySession = new HashMap<>();
    // "<topic id>/<teacher id>" -> ids of the users who like that reply
    private static final Map<String, Set<String>> likes = new HashMap<>();
    private static final List<Share> shares = new ArrayList<>();

    public static synchronized void start() {
        if (started) {
            return;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream("stubs/server/data.json"), StandardCharsets.UTF_8)) {
            data = gson.fromJson(reader, Data.class);
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
            server.createContext("/", StubServer::handle);
            server.start();
        } catch (IOException e) {
            throw new IllegalStateException("stub server: " + e, e);
        }
        started = true;
        ObjectStorage.start();
    }

    /** The SMS code last made for this phone, or null once used or never made. */
    public static synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /** The shares recorded so far, oldest first. */
    public static synchronized List<Share> shares() {
        return Collections.unmodifiableList(new ArrayList<>(shares));
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
            if (host.equals("api.app-media.example")) {
                api(exchange);
            } else if (host.equals("media.app-media.example")) {
                media(exchange);
            } else if (host.equals("oss.app-media.example") || host.equals("masterly.oss.app-media.example")) {
                ObjectStorage.serve(exchange);
            } else {
                send(exchange, 404, "text/plain", ("no such host: " + host).getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    private static void media(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(1);
        File file = new File(MEDIA, name);
        if (!name.matches("[\\w.-]+") || !file.isFile()) {
            send(exchange, 404, "text/plain", ("no such file: " + name).getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, name.endsWith(".png") ? "image/png" : "audio/wav", Files.readAllBytes(file.toPath()));
    }

    private static void api(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
        String path = exchange.getRequestURI().getPath().substring(1);
        User user;
        synchronized (StubServer.class) {
            user = usersBySession.get(exchange.getRequestHeaders().getFirst("access_session"));
            if (user != null && !user.id.equals(exchange.getRequestHeaders().getFirst("user_id"))) {
                user = null;
            }
        }
        Map<String, Object> reply;
        try {
            reply = answer(path, params, user);
        } catch (NumberFormatException e) {
            reply = fail("参数错误：" + e.getMessage());
        }
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static synchronized Map<String, Object> answer(String path, Map<String, String> p, User user) {
        switch (path) {
            case "sendMsg": {
                // Like an SMS gateway, one code a minute to a number.
                Long last = sentAt.get(p.get("phone"));
                if (last != null && System.currentTimeMillis() - last < 60000) {
                    return fail("发送太频繁，请稍后再试");
                }
                sentAt.put(p.get("phone"), System.currentTimeMillis());
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(p.get("phone"), code);
                System.out.println("[SMS] to +" + p.get("area_code") + " " + p.get("phone") + ": code " + code);
                return ok(null);
            }
            case "login": {
                String phone = p.get("phone");
                if (p.get("code") == null || !p.get("code").equals(codes.get(phone))) {
                    return fail("验证码错误");
                }
                codes.remove(phone);
                User u = usersByPhone.get(phone);
                if (u == null) {
                    u = new User(String.valueOf(usersByPhone.size() + 1), "用户" + phone.substring(Math.max(0, phone.length() - 4)));
                    usersByPhone.put(phone, u);
                }
                String session = UUID.randomUUID().toString();
                usersBySession.put(session, u);
                Map<String, Object> login = profile(u);
                login.put("id", u.id);
                login.put("access_session", session);
                return ok(login);
            }
            case "corus":
                return ok(page(search(p.get("keyword")), p, user));
            case "corusDetail": {
                Theme theme = theme(Integer.parseInt(p.get("theme_id")));
                if (theme == null) {
                    return fail("主题不存在");
                }
                List<Topic> topics = new ArrayList<>();
                for (Topic t : data.topics) {
                    if (t.theme_id == theme.theme_id) {
                        topics.add(t);
                    }
                }
                return ok(page(topics, p, user));
            }
            case "askDetail": {
                Topic topic = topic(Integer.parseInt(p.get("topics_id")));
                return topic == null ? fail("话题不存在") : ok(topic.answers);
            }
            case "category": {
                List<Category> list = new ArrayList<>();
                for (Category c : data.categories) {
                    if (c.type == Integer.parseInt(p.get("type"))) {
                        list.add(c);
                    }
                }
                return ok(list);
            }
            case "categoryThema": {
                int child = Integer.parseInt(p.get("thema_id"));
                if (category(child) == null) {
                    return fail("分类不存在");
                }
                List<Theme> themes = new ArrayList<>();
                for (Theme t : data.themes) {
                    if (t.child_id == child) {
                        themes.add(t);
                    }
                }
                return ok(slice(themes, Integer.parseInt(p.get("page"))));
            }
            case "buy":
                return ok(data.courses);
            case "buyDetail": {
                int id = Integer.parseInt(p.get("id"));
                for (Course c : data.courses) {
                    if (c.id == id) {
                        return ok(c);
                    }
                }
                return fail("课程不存在");
            }
        }
        // The rest act for a logged-in user.
        if (user == null) {
            return fail("请先登录");
        }
        switch (path) {
            case "userInfo":
                return ok(profile(user));
            case "edits":
                if (p.containsKey("name")) {
                    user.name = p.get("name");
                }
                if (p.containsKey("portrait")) {
                    user.portrait = p.get("portrait");
                }
                return ok(profile(user));
            case "share": {
                Topic topic = topic(Integer.parseInt(p.get("topics_id")));
                if (topic == null) {
                    return fail("话题不存在");
                }
                shares.add(new Share(user.id, topic.id, Integer.parseInt(p.get("share_type")), Integer.parseInt(p.get("type"))));
                return ok(null);
            }
            case "good": {
                Topic topic = topic(Integer.parseInt(p.get("topics_id")));
                Reply reply = topic == null ? null : topic.reply(Long.parseLong(p.get("teacher_id")));
                if (reply == null) {
                    return fail("回复不存在");
                }
                Set<String> users = likers(topic, reply);
                if ("1".equals(p.get("type"))) {
                    users.add(user.id);
                } else {
                    users.remove(user.id);
                }
                return ok(null);
            }
        }
        return fail("没有这个接口：" + path);
    }

    /** The topics whose name, English line, theme or teacher sentences hold the keyword, any case. */
    private static List<Topic> search(String keyword) {
        if (keyword == null) {
            return data.topics;
        }
        String k = keyword.toLowerCase(Locale.ROOT);
        List<Topic> found = new ArrayList<>();
        for (Topic t : data.topics) {
            StringBuilder text = new StringBuilder(t.name).append('\n').append(t.assist_en)
                    .append('\n').append(theme(t.theme_id).name);
            for (Reply r : t.replies) {
                for (String s : r.sentences) {
                    text.append('\n').append(s);
                }
            }
            if (text.toString().toLowerCase(Locale.ROOT).contains(k)) {
                found.add(t);
            }
        }
        return found;
    }

    private static Map<String, Object> page(List<Topic> topics, Map<String, String> p, User user) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Topic t : slice(topics, Integer.parseInt(p.get("page")))) {
            rows.add(topicRow(t, user));
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("total_count", topics.size());
        page.put("topics", rows);
        return page;
    }

    private static <T> List<T> slice(List<T> list, int page) {
        int from = Math.min(list.size(), page * PAGE_SIZE);
        return list.subList(from, Math.min(list.size(), from + PAGE_SIZE));
    }

    /** A topic as the app shows it, with each reply's likes as seen by this user. */
    private static Map<String, Object> topicRow(Topic t, User user) {
        Theme theme = theme(t.theme_id);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", t.id);
        row.put("name", t.name);
        row.put("assist_en", t.assist_en);
        row.put("cate_name", category(theme.child_id).name);
        row.put("theme_name", theme.name);
        row.put("picture_url", t.picture_url);
        row.put("path", t.path);
        row.put("recording_sec", t.recording_sec);
        List<Map<String, Object>> teachers = new ArrayList<>();
        for (Reply r : t.replies) {
            Teacher teacher = teacher(r.teacher_id);
            Set<String> users = likers(t, r);
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("teacher_id", teacher.teacher_id);
            reply.put("name", teacher.name);
            reply.put("label", teacher.label);
            reply.put("portrait", teacher.portrait);
            reply.put("recording_url", r.recording_url);
            reply.put("recording_sec", r.recording_sec);
            reply.put("create_at", r.create_at);
            reply.put("like_count", r.like_count + users.size());
            reply.put("is_like", user != null && users.contains(user.id) ? 1 : 0);
            List<Map<String, String>> sentences = new ArrayList<>();
            for (String s : r.sentences) {
                sentences.add(Collections.singletonMap("sentence", s));
            }
            reply.put("sentences", sentences);
            teachers.add(reply);
        }
        row.put("teachers", teachers);
        return row;
    }

    private static Set<String> likers(Topic topic, Reply reply) {
        return likes.computeIfAbsent(topic.id + "/" + reply.teacher_id, k -> new HashSet<>());
    }

    private static Map<String, Object> profile(User u) {
        Map<String, Object> profile = new LinkedHashMap<>();
        profile.put("name", u.name);
        profile.put("portrait", u.portrait);
        return profile;
    }

    private static Topic topic(int id) {
        for (Topic t : data.topics) {
            if (t.id == id) {
                return t;
            }
        }
        return null;
    }

    private static Theme theme(int id) {
        for (Theme t : data.themes) {
            if (t.theme_id == id) {
                return t;
            }
        }
        return null;
    }

    private static Category category(int childId) {
        for (Category c : data.categories) {
            for (Child ch : c.childs) {
                if (ch.id == childId) {
                    return c;
                }
            }
        }
        return null;
    }

    private static Teacher teacher(long id) {
        for (Teacher t : data.teachers) {
            if (t.teacher_id == id) {
                return t;
            }
        }
        return null;
    }

    private static Map<String, Object> ok(Object body) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", OK);
        reply.put("msg", "ok");
        reply.put("data", body);
        return reply;
    }

    private static Map<String, Object> fail(String msg) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", FAIL);
        reply.put("msg", msg);
        return reply;
    }

    private static void parseForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A share as the app reported it. */
    public static final class Share {
        public final String userId;
        public final int topicsId;
        public final int shareType;
        public final int type;

        Share(String userId, int topicsId, int shareType, int type) {
            this.userId = userId;
            this.topicsId = topicsId;
            this.shareType = shareType;
            this.type = type;
        }
    }

    private static final class User {
        final String id;
        String name;
        String portrait = "";

        User(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    // The shapes of data.json.
    private static final class Data {
        List<Category> categories;
        List<Theme> themes;
        List<Teacher> teachers;
        List<Topic> topics;
        List<Course> courses;
    }

    private static final class Category {
        int id;
        int type;
        String name;
        List<Child> childs;
    }

    private static final class Child {
        int id;
        String name;
    }

    private static final class Theme {
        int theme_id;
        int child_id;
        String name;
    }

    private static final class Teacher {
        long teacher_id;
        String name;
        String label;
        String portrait;
    }

    private static final class Topic {
        int id;
        int theme_id;
        String name;
        String assist_en;
        String picture_url;
        String path;
        int recording_sec;
        List<Reply> replies;
        List<Answer> answers;

        Reply reply(long teacherId) {
            for (Reply r : replies) {
                if (r.teacher_id == teacherId) {
                    return r;
                }
            }
            return null;
        }
    }

    private static final class Reply {
        long teacher_id;
        String recording_url;
        String recording_sec;
        String create_at;
        int like_count;
        List<String> sentences;
    }

    private static final class Answer {
        String score;
        String reference_answer;
        String recording_url;
        int recording_sec;
    }

    private static final class Course {
        int id;
        String name;
        String picture;
        String tag;
        String banner_img;
        String teacher_img;
        String class_type_str;
        String price_comment;
        List<PriceItem> price_list;
    }

    private static final class PriceItem {
        String title;
        String remark;
        String price;
    }
}
