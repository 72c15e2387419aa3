// Stand-in for the app's photo-sharing web service, for local runs and tests: java PhotoServer <port> <dataFolder>

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.Predicate;
import java.util.regex.*;
import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Answers GET {base}screentype=N&... (and the POSTs 4 and 11) with "key=value#" replies, serves the
 * images under /img/, and keeps its state in dataDir/data.txt plus dataDir/img/*.jpg.
 *
 * The app reads a reply by finding the first occurrence of each key, so list rows are written in
 * index order (row 1 before row 10) and free text (user names, comments) goes through text(),
 * which removes '#' and breaks anything in it that could be taken for a key.
 */
public class PhotoServer {

    record User(int id, String name) { }
    record Photo(int id, int owner, long time, String label) { }
    record Comment(int photo, int author, long time, String text) { }
    record Like(int photo, int user) { }
    record Follow(int follower, int followed) { }

    interface IO<T> {
        T run() throws IOException;
    }

    static class HttpError extends RuntimeException {
        final int code;

        HttpError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final Pattern KEYLIKE = Pattern.compile(
            "user_|photo_|total_|com_|(iconurl|iconimage|imageicon|likes?|comments?|datetime)(?=\\d)");
    private static final Pattern IMAGE_NAME = Pattern.compile("[pu]\\d+\\.jpg");
    private static final Pattern PART_NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");

    private final Path dir;
    private final Path imgDir;
    private final byte[] defaultPicture = makeDefaultPicture();
    private HttpServer http;

    private int nextId = 1;
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<Integer, Photo> photos = new LinkedHashMap<>();
    private final Set<Like> likes = new LinkedHashSet<>();
    private final List<Comment> comments = new ArrayList<>();
    private final Set<Follow> follows = new LinkedHashSet<>();

    private PhotoServer(File dataDir) throws IOException {
        dir = dataDir.toPath();
        imgDir = dir.resolve("img");
        Files.createDirectories(imgDir);
        load();
    }

    public static PhotoServer start(int port, File dataDir) throws IOException {
        PhotoServer s = new PhotoServer(dataDir);
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.http.createContext("/", s::handle);
        s.http.start();
        return s;
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: java PhotoServer <port> <dataFolder>");
            System.exit(2);
        }
        PhotoServer s = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("PhotoServer: base URL " + s.baseUrl() + " , data in " + s.dir.toAbsolutePath());
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app's JAD setting should hold; any path works, this one is the JAD's. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/app?";
    }

    // ---- accessors for tests -------------------------------------------------------------------

    public synchronized Integer userId(String name) {
        return users.values().stream().filter(u -> u.name().equals(name)).map(User::id).findFirst().orElse(null);
    }

    public synchronized String userName(int userId) {
        return Optional.ofNullable(users.get(userId)).map(User::name).orElse(null);
    }

    /** Ids of the user's photos, newest first. */
    public synchronized List<Integer> photoIds(int userId) {
        return select(p -> p.owner() == userId, newest()).stream().map(Photo::id).toList();
    }

    public synchronized int photoCount(int userId) {
        return photoIds(userId).size();
    }

    public synchronized byte[] photoBytes(int photoId) {
        return photos.containsKey(photoId) ? read("p" + photoId + ".jpg") : null;
    }

    public synchronized String photoLabel(int photoId) {
        return Optional.ofNullable(photos.get(photoId)).map(Photo::label).orElse(null);
    }

    public synchronized int likeCount(int photoId) {
        return (int) likes.stream().filter(l -> l.photo() == photoId).count();
    }

    /** Texts of the photo's comments, oldest first. */
    public synchronized List<String> comments(int photoId) {
        return commentsOf(photoId).stream().map(Comment::text).toList();
    }

    public synchronized boolean follows(int follower, int followed) {
        return follows.contains(new Follow(follower, followed));
    }

    /** The user's picture, the generated default while none is set; null for an unknown user. */
    public synchronized byte[] profilePicture(int userId) {
        return !users.containsKey(userId) ? null
                : hasPicture(userId) ? read("u" + userId + ".jpg") : defaultPicture.clone();
    }

    // ---- state changes (used by the requests; tests may use them to seed) --------------------

    /** Registers a name, or returns the id it already has. */
    public synchronized int register(String name) {
        Integer id = userId(name);
        if (id != null) {
            return id;
        }
        User u = new User(nextId++, name);
        users.put(u.id(), u);
        save();
        return u.id();
    }

    public synchronized int addPhoto(int owner, byte[] jpeg, String label) {
        Photo p = new Photo(nextId++, owner, System.currentTimeMillis(), label);
        write("p" + p.id() + ".jpg", jpeg);
        photos.put(p.id(), p);
        save();
        return p.id();
    }

    public synchronized void setPicture(int userId, byte[] jpeg) {
        write("u" + userId + ".jpg", jpeg);
    }

    /** Returns false when that user had already liked the photo. */
    public synchronized boolean like(int photoId, int userId) {
        boolean added = likes.add(new Like(photoId, userId));
        if (added) {
            save();
        }
        return added;
    }

    public synchronized void comment(int photoId, int author, String text) {
        comments.add(new Comment(photoId, author, System.currentTimeMillis(), text));
        save();
    }

    public synchronized void follow(int follower, int followed, boolean on) {
        Follow f = new Follow(follower, followed);
        if (on ? follows.add(f) : follows.remove(f)) {
            save();
        }
    }

    /** Deletes the photo with its likes and comments. */
    public synchronized void delete(int photoId) {
        photos.remove(photoId);
        likes.removeIf(l -> l.photo() == photoId);
        comments.removeIf(c -> c.photo() == photoId);
        io(() -> Files.deleteIfExists(imgDir.resolve("p" + photoId + ".jpg")));
        save();
    }

    // ---- HTTP ------------------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            int code = 200;
            String type = "text/plain; charset=ISO-8859-1";
            byte[] body;
            try {
                String path = ex.getRequestURI().getPath();
                if (path.startsWith("/img/")) {
                    String name = path.substring(5);
                    body = image(name);
                    type = name.endsWith(".png") ? "image/png" : "image/jpeg";
                } else {
                    body = api(ex).getBytes(ISO_8859_1);
                }
            } catch (HttpError e) {
                code = e.code;
                body = e.getMessage().getBytes(ISO_8859_1);
            } catch (IllegalArgumentException e) {
                code = 400;
                body = ("bad request: " + e.getMessage()).getBytes(ISO_8859_1);
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(code, body.length);
            ex.getResponseBody().write(body);
        }
    }

    private synchronized byte[] image(String name) {
        if (name.equals("default.png")) {
            return defaultPicture;
        }
        if (!IMAGE_NAME.matcher(name).matches() || !Files.exists(imgDir.resolve(name))) {
            throw new HttpError(404, "no such image");
        }
        return read(name);
    }

    private synchronized String api(HttpExchange ex) throws IOException {
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String host = ex.getRequestHeaders().getFirst("Host");
        String img = "http://" + (host != null ? host : "127.0.0.1:" + port()) + "/img/";
        StringBuilder r = new StringBuilder();
        switch (q.getOrDefault("screentype", "")) {
            case "1" -> {
                String name = q.getOrDefault("user_name", "").trim();
                if (name.isEmpty()) {
                    throw new HttpError(400, "missing user_name");
                }
                put(r, "user_id", register(name));
            }
            case "2" -> {
                User u = user(q, "user_id");
                List<Integer> own = photoIds(u.id());
                put(r, "user_name", text(u.name()));
                put(r, "user_id", u.id());
                put(r, "total_follower", follows.stream().filter(f -> f.followed() == u.id()).count());
                put(r, "total_following", follows.stream().filter(f -> f.follower() == u.id()).count());
                put(r, "total_comment", comments.stream().filter(c -> own.contains(c.photo())).count());
                put(r, "total_like", likes.stream().filter(l -> own.contains(l.photo())).count());
                put(r, "user_pic", pictureUrl(img, u.id()));
            }
            case "10" -> {
                User u = user(q, "user_id");
                List<Photo> feed = select(p -> p.owner() == u.id() || follows(u.id(), p.owner()), newest());
                rows(r, feed, img, "iconurl", true, "likes", "comment");
            }
            case "9" -> rows(r, select(p -> true, newest()), img, "iconimage", true, "like", "total_comment");
            case "8" -> {
                Comparator<Photo> popular = Comparator.comparing((Photo p) -> likeCount(p.id())).reversed();
                rows(r, select(p -> true, popular.thenComparing(newest())), img, "iconurl", true, "like", "total_comment");
            }
            case "22" -> {
                User u = user(q, "user_id");
                rows(r, select(p -> p.owner() == u.id(), newest()), img, "imageicon", false, "total_likes", "total_comment");
            }
            case "13" -> {
                Photo p = photo(q);
                put(r, "fullphoto", img + "p" + p.id() + ".jpg");
                put(r, "photo_nm", "p" + p.id() + ".jpg");
            }
            case "5" -> {
                Photo p = photo(q);
                User who = user(q, "com_user_id");
                put(r, "popup", like(p.id(), who.id()) ? "You like this photo" : "0");
            }
            case "6" -> {
                Photo p = photo(q);
                if (q.containsKey("comment")) {
                    User author = user(q, "com_user_id");
                    comment(p.id(), author.id(), q.get("comment"));
                    put(r, "popup", "Comment added");
                } else if ("6".equals(q.get("actiontype"))) {
                    List<Comment> list = commentsOf(p.id());
                    put(r, "listofitem", list.size());
                    for (int i = 0; i < list.size(); i++) {
                        put(r, "comments" + i, text(list.get(i).text()));
                        put(r, "com_user_name" + i, text(users.get(list.get(i).author()).name()));
                    }
                } else {
                    throw new HttpError(400, "screentype 6 needs comment= or actiontype=6");
                }
            }
            case "7" -> {
                User u = user(q, "user_id");
                User other = user(q, "follow_id");
                String action = q.getOrDefault("actiontype", "");
                if (!action.equals("1") && !action.equals("-1")) {
                    throw new HttpError(400, "actiontype must be 1 or -1");
                }
                follow(u.id(), other.id(), action.equals("1"));
                put(r, "popup", action.equals("1") ? "You now follow this user" : "You no longer follow this user");
            }
            case "15" -> {
                User viewer = user(q, "user_id");
                User other = user(q, "com_user_id");
                put(r, "iconurl", pictureUrl(img, other.id()));
                put(r, "follow", follows(viewer.id(), other.id()) ? 1 : 0);
            }
            case "12" -> {
                delete(photo(q).id());
                put(r, "popup", "Photo deleted");
            }
            case "4", "11" -> {
                User u = user(q, "user_id");
                Map<String, byte[]> parts = multipart(ex);
                byte[] jpeg = parts.get("uploadedfile");
                if (jpeg == null || jpeg.length == 0) {
                    throw new HttpError(400, "missing part uploadedfile");
                }
                if (q.get("screentype").equals("4")) {
                    String label = new String(parts.getOrDefault("label", new byte[0]), UTF_8);
                    put(r, "photo_id", addPhoto(u.id(), jpeg, label));
                } else {
                    setPicture(u.id(), jpeg);
                    put(r, "user_pic", pictureUrl(img, u.id()));
                }
            }
            default -> throw new HttpError(400, "unknown screentype");
        }
        return r.toString();
    }

    /** One list reply: listofitem, then per row icon, [user_name, photo_id, user_id | photo_id], likes, comments, datetime. */
    private void rows(StringBuilder r, List<Photo> list, String img, String iconKey, boolean withUser,
                      String likeKey, String commentKey) {
        put(r, "listofitem", list.size());
        for (int i = 0; i < list.size(); i++) {
            Photo p = list.get(i);
            put(r, iconKey + i, img + "p" + p.id() + ".jpg");
            if (withUser) {
                put(r, "user_name" + i, text(users.get(p.owner()).name()));
            }
            put(r, "photo_id" + i, p.id());
            if (withUser) {
                put(r, "user_id" + i, p.owner());
            }
            put(r, likeKey + i, likeCount(p.id()));
            put(r, commentKey + i, commentsOf(p.id()).size());
            put(r, "datetime" + i, age(p.time()));
        }
    }

    private static void put(StringBuilder r, String key, Object value) {
        r.append(key).append('=').append(value).append('#');
    }

    /** Free text for a reply: no '#', and key-like words ("user_", "like3", ...) get a capital. */
    static String text(String s) {
        Matcher m = KEYLIKE.matcher(s.replace('#', ' '));
        return m.replaceAll(k -> Character.toUpperCase(k.group().charAt(0)) + k.group().substring(1));
    }

    static String age(long time) {
        long min = Math.max(0, (System.currentTimeMillis() - time) / 60000);
        return min < 60 ? min + " min" : min < 24 * 60 ? min / 60 + " hour" : min / (24 * 60) + " day";
    }

    private String pictureUrl(String img, int userId) {
        return img + (hasPicture(userId) ? "u" + userId + ".jpg" : "default.png");
    }

    private boolean hasPicture(int userId) {
        return Files.exists(imgDir.resolve("u" + userId + ".jpg"));
    }

    private User user(Map<String, String> q, String key) {
        User u = users.get(number(q, key));
        if (u == null) {
            throw new HttpError(404, "unknown user " + q.get(key));
        }
        return u;
    }

    /** The photo named by photo_id, which must belong to user_id (the app always sends the owner). */
    private Photo photo(Map<String, String> q) {
        Photo p = photos.get(number(q, "photo_id"));
        if (p == null || p.owner() != user(q, "user_id").id()) {
            throw new HttpError(404, "unknown photo " + q.get("photo_id") + " of user " + q.get("user_id"));
        }
        return p;
    }

    private static int number(Map<String, String> q, String key) {
        String v = q.get(key);
        if (v == null) {
            throw new HttpError(400, "missing " + key);
        }
        return Integer.parseInt(v.trim());
    }

    private List<Photo> select(Predicate<Photo> which, Comparator<Photo> order) {
        return photos.values().stream().filter(which).sorted(order).toList();
    }

    private static Comparator<Photo> newest() {
        return Comparator.comparingLong(Photo::time).thenComparingInt(Photo::id).reversed();
    }

    private List<Comment> commentsOf(int photoId) {
        return comments.stream().filter(c -> c.photo() == photoId).toList();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), UTF_8));
                }
            }
        }
        return q;
    }

    /** The parts of a multipart/form-data body by name, as MultipartHttpConnection (or curl -F) sends it. */
    private static Map<String, byte[]> multipart(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) {
            throw new HttpError(400, "multipart/form-data expected");
        }
        String boundary = "--" + type.substring(b + 9).split(";")[0].replace("\"", "").trim();
        String body = new String(ex.getRequestBody().readAllBytes(), ISO_8859_1);
        Map<String, byte[]> parts = new HashMap<>();
        for (String part : body.split(Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            Matcher name = PART_NAME.matcher(part);
            if (end < 0 || !name.find() || name.start() > end) {
                continue;
            }
            String data = part.substring(end + 4, Math.max(end + 4, part.length() - 2)); // CRLF before the next boundary
            parts.put(name.group(1), data.getBytes(ISO_8859_1));
        }
        return parts;
    }

    // ---- storage ---------------------------------------------------------------------------------

    private void save() {
        StringBuilder s = new StringBuilder("next " + nextId + "\n");
        users.values().forEach(u -> s.append("user ").append(u.id()).append(' ').append(enc(u.name())).append('\n'));
        photos.values().forEach(p -> s.append("photo ").append(p.id()).append(' ').append(p.owner()).append(' ')
                .append(p.time()).append(' ').append(enc(p.label())).append('\n'));
        likes.forEach(l -> s.append("like ").append(l.photo()).append(' ').append(l.user()).append('\n'));
        comments.forEach(c -> s.append("comment ").append(c.photo()).append(' ').append(c.author()).append(' ')
                .append(c.time()).append(' ').append(enc(c.text())).append('\n'));
        follows.forEach(f -> s.append("follow ").append(f.follower()).append(' ').append(f.followed()).append('\n'));
        Path tmp = dir.resolve("data.txt.tmp");
        io(() -> Files.move(Files.writeString(tmp, s, UTF_8), dir.resolve("data.txt"), StandardCopyOption.REPLACE_EXISTING));
    }

    private void load() throws IOException {
        Path file = dir.resolve("data.txt");
        if (!Files.exists(file)) {
            return;
        }
        for (String line : Files.readAllLines(file, UTF_8)) {
            String[] f = line.split(" ", -1);
            switch (f[0]) {
                case "next" -> nextId = Integer.parseInt(f[1]);
                case "user" -> users.put(Integer.parseInt(f[1]), new User(Integer.parseInt(f[1]), dec(f[2])));
                case "photo" -> photos.put(Integer.parseInt(f[1]), new Photo(Integer.parseInt(f[1]),
                        Integer.parseInt(f[2]), Long.parseLong(f[3]), dec(f[4])));
                case "like" -> likes.add(new Like(Integer.parseInt(f[1]), Integer.parseInt(f[2])));
                case "comment" -> comments.add(new Comment(Integer.parseInt(f[1]), Integer.parseInt(f[2]),
                        Long.parseLong(f[3]), dec(f[4])));
                case "follow" -> follows.add(new Follow(Integer.parseInt(f[1]), Integer.parseInt(f[2])));
                default -> { }
            }
        }
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, UTF_8);
    }

    private static String dec(String s) {
        return URLDecoder.decode(s, UTF_8);
    }

    private byte[] read(String name) {
        return io(() -> Files.readAllBytes(imgDir.resolve(name)));
    }

    private void write(String name, byte[] bytes) {
        io(() -> Files.write(imgDir.resolve(name), bytes));
    }

    private static <T> T io(IO<T> action) {
        try {
            return action.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A 64x64 PNG of a grey head and shoulders on light blue, shown until a user sets a picture. */
    private static byte[] makeDefaultPicture() {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                boolean head = (x - 32) * (x - 32) + (y - 20) * (y - 20) < 144;
                boolean body = (x - 32) * (x - 32) + (y - 60) * (y - 60) < 576;
                img.setRGB(x, y, head || body ? 0x78828C : 0xBBD1DC);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        io(() -> ImageIO.write(img, "png", out));
        return out.toByteArray();
    }
}
