// Stand-in for the app's backend (the /Elevator/...action HTTPS API): in memory, on 127.0.0.1:8080,
// settings from stubs/server/data.properties, uploaded files kept in a temp dir and served back.
// Its TLS key and certificate (for every host in stubs/server/hosts) are in stubs/server/backend.p12.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import fi.iki.elonen.NanoHTTPD;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

import javax.net.ssl.KeyManagerFactory;

public class Backend extends NanoHTTPD {
    public static final String UNSET = "未设置";
    private static final String[] TASK_FIELDS = {"releaseUserId", "longitude", "latitude", "position", "difficulty",
            "money", "deviceCategory", "effectiveTime", "urgent", "top", "bountyHosting", "described", "taskname", "phone"};

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Properties settings = new Properties();
    private final File uploadDir;
    private final Random random = new Random();
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private final Map<String, String> codes = new HashMap<>();
    private final List<Map<String, String>> users = new ArrayList<>();
    private final List<Map<String, String>> tasks = new ArrayList<>();
    private final List<Map<String, String>> alarms = new ArrayList<>();
    private final List<Map<String, String>> faults = new ArrayList<>();
    private final List<Map<String, String>> helps = new ArrayList<>();
    private final List<Map<String, String>> uploads = new ArrayList<>();
    private final List<Map<String, String>> messages = new ArrayList<>();
    private final List<Map<String, String>> moneyRecords = new ArrayList<>();
    private final Set<String> hiddenRelease = new HashSet<>();
    private final Set<String> hiddenOrders = new HashSet<>();
    /** The task states each side's history lists, and so the ones it may delete. */
    private static final List<String> RELEASE_HISTORY = Arrays.asList("3", "4"), ORDER_HISTORY = Collections.singletonList("4");
    private int nextId = 1;

    public Backend() {
        this(new File("stubs/server/data.properties"));
    }

    public Backend(File dataFile) {
        super("127.0.0.1", 8080);
        try (Reader in = new InputStreamReader(new FileInputStream(dataFile), StandardCharsets.UTF_8)) {
            settings.load(in);
            uploadDir = Files.createTempDirectory("elevator-upload").toFile();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) throws Exception {
        Backend backend = args.length > 0 ? new Backend(new File(args[0])) : new Backend();
        backend.start();
        System.out.println("Backend listening on 127.0.0.1:8080");
        Thread.currentThread().join();
    }

    @Override
    public void start() {
        try (FileInputStream in = new FileInputStream("stubs/server/backend.p12")) {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(in, "changeit".toCharArray());
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(keyStore, "changeit".toCharArray());
            makeSecure(makeSSLSocketFactory(keyStore, keys), null);
            super.start(SOCKET_READ_TIMEOUT, true);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void stop() {
        super.stop();
        File[] files = uploadDir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
        uploadDir.delete();
    }

    /** The last code sendCode kept for this phone and sendtype (what the SMS would carry). */
    public synchronized String lastCode(String phone, String sendtype) {
        return codes.get(phone + "/" + sendtype);
    }

    public synchronized List<Map<String, String>> getUsers() {
        return new ArrayList<>(users);
    }

    public synchronized List<Map<String, String>> getTasks() {
        return new ArrayList<>(tasks);
    }

    public synchronized List<Map<String, String>> getAlarms() {
        return new ArrayList<>(alarms);
    }

    public synchronized List<Map<String, String>> getFaults() {
        return new ArrayList<>(faults);
    }

    public synchronized List<Map<String, String>> getHelps() {
        return new ArrayList<>(helps);
    }

    public synchronized List<Map<String, String>> getUploads() {
        return new ArrayList<>(uploads);
    }

    @Override
    public Response serve(IHTTPSession session) {
        String uri = session.getUri();
        try {
            if (uri.startsWith("/Elevator/upload/")) {
                File f = new File(uploadDir, new File(uri).getName());
                if (!f.isFile()) {
                    return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not Found");
                }
                return newFixedLengthResponse(Response.Status.OK, getMimeTypeForFile(f.getName()), new FileInputStream(f), f.length());
            }
            if (uri.startsWith("/Elevator/course/")) {
                String n = new File(uri).getName().replace(".html", "");
                String title = settings.getProperty("course." + n + ".title");
                if (title == null) {
                    return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not Found");
                }
                String html = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                        + "</h3>" + settings.getProperty("course." + n + ".page", "") + "</body></html>";
                return newFixedLengthResponse(Response.Status.OK, "text/html; charset=UTF-8", html);
            }
            Map<String, String> files = new HashMap<>();
            if (session.getMethod() == Method.POST || session.getMethod() == Method.PUT) {
                String type = session.getHeaders().get("content-type");
                if (type != null && !type.toLowerCase().contains("charset")) {
                    session.getHeaders().put("content-type", type + "; charset=UTF-8");
                }
                session.parseBody(files);
            }
            Map<String, String> p = new HashMap<>();
            for (Map.Entry<String, List<String>> e : session.getParameters().entrySet()) {
                p.put(e.getKey(), e.getValue().isEmpty() ? "" : e.getValue().get(0));
            }
            String host = session.getHeaders().get("host");
            host = host == null ? "127.0.0.1" : host.replaceFirst(":\\d+$", "");
            String base = "https://" + host + ":" + getListeningPort();
            String action = uri.substring(uri.lastIndexOf('/') + 1);
            Map<String, Object> reply = null;
            if (uri.startsWith("/Elevator/") && action.endsWith(".action")) {
                synchronized (this) {
                    expire();
                    reply = handle(action.substring(0, action.length() - ".action".length()), p, files, base);
                }
            }
            if (reply == null) {
                return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not Found");
            }
            return newFixedLengthResponse(Response.Status.OK, "application/json; charset=UTF-8", gson.toJson(reply));
        } catch (Exception e) {
            e.printStackTrace();
            return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, String.valueOf(e));
        }
    }

    private Map<String, Object> handle(String action, Map<String, String> p, Map<String, String> files, String base) throws IOException {
        Map<String, String> u;
        Map<String, String> t;
        switch (action) {
            // users
            case "sendCode": {
                String code = String.format("%04d", random.nextInt(10000));
                codes.put(p.get("phone") + "/" + p.get("sendtype"), code);
                System.out.println("[backend] sendCode phone=" + p.get("phone") + " sendtype=" + p.get("sendtype") + " code=" + code);
                return ok("验证码已发送", null);
            }
            case "userRegister": {
                String phone = p.get("phone");
                if (!codeMatches(phone, "1", p.get("code"))) {
                    return fail("验证码错误");
                }
                if (user("phone", phone) != null) {
                    return fail("该手机号已注册");
                }
                if (!Arrays.asList("0", "1", "2", "3").contains(p.get("usernamestatus"))) {
                    return fail("用户类型错误");
                }
                u = new LinkedHashMap<>();
                u.put("userId", id());
                u.put("phone", phone);
                u.put("password", p.get("password"));
                u.put("usernamestatus", p.get("usernamestatus"));
                for (String k : new String[]{"name", "address", "account_balance", "portrait", "age", "sex"}) {
                    u.put(k, UNSET);
                }
                users.add(u);
                codes.remove(phone + "/1");
                return ok("注册成功", null);
            }
            case "userLoginPassword":
                u = user("phone", p.get("phone"));
                if (u == null) {
                    return fail("该手机号未注册");
                }
                if (!u.get("password").equals(p.get("password"))) {
                    return fail("密码错误");
                }
                return ok("登录成功", userReply(u));
            case "userChargePassword":
                u = user("phone", p.get("phone"));
                if (!codeMatches(p.get("phone"), "2", p.get("code"))) {
                    return fail("验证码错误");
                }
                if (u == null) {
                    return fail("该手机号未注册");
                }
                u.put("password", p.get("password"));
                codes.remove(p.get("phone") + "/2");
                return ok("密码修改成功", null);
            case "updateuserInfo":
                u = user("phone", p.get("phone"));
                if (u == null) {
                    return fail("用户不存在");
                }
                for (String k : new String[]{"name", "age", "address", "sex"}) {
                    if (p.containsKey(k)) {
                        u.put(k, p.get(k));
                    }
                }
                if (files.containsKey("files")) {
                    u.put("portrait", keep(files.get("files"), p.get("files"), base));
                }
                return ok("修改成功", userReply(u));
            case "finduserUserid":
                return userFound(user("userId", p.get("userid")));
            case "SingleUserTastList":
                return userFound(user("userId", p.get("ordersUserId")));
            case "sendUserTastList":
                return userFound(user("userId", p.get("releaseUserId")));
            // tasks
            case "insertTaskList":
                t = new LinkedHashMap<>();
                t.put("id", id());
                for (String k : TASK_FIELDS) {
                    t.put(k, value(p, k));
                }
                t.put("state", "1");
                t.put("ordersUserId", UNSET);
                t.put("time", format.format(new Date()));
                t.put("sendtime", UNSET);
                for (String k : new String[]{"photo1", "photo2", "photo3"}) {
                    t.put(k, upload(files, p, k, base));
                }
                tasks.add(t);
                return ok("发布成功", null);
            case "ALLtaskInfoList":
                return ok("查询成功", page(openTasks(), p));
            case "queryTaskList": {
                List<Map<String, String>> list = openTasks();
                for (final String k : new String[]{"money", "urgent", "difficulty"}) {
                    if (p.containsKey(k)) {
                        Comparator<Map<String, String>> c = new Comparator<Map<String, String>>() {
                            public int compare(Map<String, String> a, Map<String, String> b) {
                                return Double.compare(sortValue(k, a.get(k)), sortValue(k, b.get(k)));
                            }
                        };
                        Collections.sort(list, "1".equals(p.get(k)) ? Collections.reverseOrder(c) : c);
                        break;
                    }
                }
                return ok("查询成功", page(list, p));
            }
            case "ScreeningTaskList": {
                List<Map<String, String>> list = new ArrayList<>();
                String type = p.containsKey("deviceCategory") ? p.get("deviceCategory").trim() : "";
                String days = p.containsKey("effectiveTimes") ? p.get("effectiveTimes").trim() : "";
                String region = p.containsKey("position") ? p.get("position").trim() : "";
                for (Map<String, String> task : openTasks()) {
                    if (task.get("deviceCategory").endsWith(type) && (days.isEmpty() || days.equals(task.get("effectiveTime")))
                            && task.get("position").contains(region)) {
                        list.add(task);
                    }
                }
                return ok("查询成功", page(list, p));
            }
            case "myreleaseList":
                t = task(p.get("id"));
                if (t == null || !t.get("releaseUserId").equals(p.get("releaseUserId"))) {
                    return fail("任务不存在");
                }
                return ok("查询成功", Collections.singletonList(t));
            case "myOrderList":
                t = task(p.get("id"));
                if (t == null || !t.get("ordersUserId").equals(p.get("ordersUserId"))) {
                    return fail("任务不存在");
                }
                return ok("查询成功", Collections.singletonList(t));
            case "findmyreleaseInfoList":
                return ok("查询成功", tasksOf("releaseUserId", p.get("releaseUserId"), Arrays.asList("1", "2", "5"), null));
            case "myOrderInfoList":
                return ok("查询成功", tasksOf("ordersUserId", p.get("ordersUserId"), Arrays.asList("2", "3"), null));
            case "myreleaseOrdersHistoryTastList":
                return ok("查询成功", tasksOf("releaseUserId", p.get("releaseUserId"), RELEASE_HISTORY, hiddenRelease));
            case "OrdersHistoryTastList":
                return ok("查询成功", tasksOf("ordersUserId", p.get("ordersUserId"), ORDER_HISTORY, hiddenOrders));
            case "deleTastList":
            case "deleOrdersTastList":
                t = task(p.get("id"));
                if (t == null || !("deleTastList".equals(action) ? RELEASE_HISTORY : ORDER_HISTORY).contains(t.get("state"))) {
                    return fail("任务不存在");
                }
                ("deleTastList".equals(action) ? hiddenRelease : hiddenOrders).add(t.get("id"));
                return ok("删除成功", null);
            case "updateReceiveTaskList":
                t = task(p.get("id"));
                if (t == null) {
                    return fail("任务不存在");
                }
                if (t.get("releaseUserId").equals(p.get("releaseUserId"))) {
                    return fail("不能接自己发布的任务");
                }
                if (!"1".equals(t.get("state"))) {
                    return fail("5".equals(t.get("state")) ? "该任务已过期" : "该任务已被接单");
                }
                t.put("state", "2");
                t.put("ordersUserId", p.get("releaseUserId"));
                t.put("sendtime", format.format(new Date()));
                message(t.get("releaseUserId"), "您发布的任务「" + t.get("taskname") + "」已被接单");
                return ok("接单成功", null);
            case "IssueBountyList":
                t = task(p.get("id"));
                if (t == null || !t.get("releaseUserId").equals(p.get("releaseUserId"))) {
                    return fail("任务不存在");
                }
                if (!"2".equals(t.get("state"))) {
                    return fail("该任务当前不能发放酬金");
                }
                t.put("state", "3");
                message(t.get("ordersUserId"), "任务「" + t.get("taskname") + "」的酬金已发放，请接收");
                return ok("酬金已发放", null);
            case "updateIssueBountyList":
                t = task(p.get("id"));
                if (t == null || !t.get("ordersUserId").equals(p.get("releaseUserId"))) {
                    return fail("任务不存在");
                }
                if (!"3".equals(t.get("state"))) {
                    return fail("酬金尚未发放");
                }
                u = user("userId", t.get("ordersUserId"));
                if (u == null) {
                    return fail("用户不存在");
                }
                t.put("state", "4");
                u.put("account_balance", plain(amount(u.get("account_balance")).add(amount(t.get("money")))));
                record(u.get("userId"), "任务酬金「" + t.get("taskname") + "」", t.get("money"));
                message(t.get("releaseUserId"), "任务「" + t.get("taskname") + "」的酬金已被接收");
                return ok("酬金已接收", null);
            case "messageInfoList": {
                List<Map<String, String>> list = new ArrayList<>();
                for (Map<String, String> m : messages) {
                    if (m.get("receiverId").equals(p.get("receiverId"))) {
                        list.add(0, m);
                    }
                }
                return ok("查询成功", list);
            }
            // money
            case "findPayMoney": {
                List<Map<String, String>> list = new ArrayList<>();
                for (Map<String, String> r : moneyRecords) {
                    if (r.get("userid").equals(p.get("userid"))) {
                        list.add(0, r);
                    }
                }
                return ok("查询成功", list);
            }
            case "doWithdrawal": {
                u = user("userId", p.get("userId"));
                if (u == null) {
                    return fail("用户不存在");
                }
                BigDecimal fee;
                try {
                    fee = new BigDecimal(p.get("total_fee"));
                } catch (RuntimeException e) {
                    return fail("金额错误");
                }
                BigDecimal balance = amount(u.get("account_balance"));
                if (fee.signum() <= 0) {
                    return fail("金额错误");
                }
                if (fee.compareTo(balance) > 0) {
                    return fail("余额不足");
                }
                u.put("account_balance", plain(balance.subtract(fee)));
                record(u.get("userId"), "提现", "-" + plain(fee));
                return ok("提现成功", null);
            }
            case "weixinPay": {
                Map<String, String> order = new LinkedHashMap<>();
                order.put("appid", setting("pay.appid"));
                order.put("noncestr", Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong()));
                order.put("partnerid", setting("pay.partnerid"));
                order.put("prepayid", "wx" + System.currentTimeMillis() + id());
                order.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                order.put("sign", sign(order));
                return ok("下单成功", order);
            }
            // rescue
            case "inserList":
                alarms.add(record(p, new String[]{"phone", "address", "longitude", "latitude"}));
                return ok("报警成功", null);
            case "inserfalutList": {
                Map<String, String> f = record(p, new String[]{"content", "phone", "longitude", "latitude", "address"});
                for (String k : new String[]{"picture", "pictureSec", "pictureThird"}) {
                    f.put(k, upload(files, p, k, base));
                }
                faults.add(f);
                return ok("申报成功", null);
            }
            case "addqueryHelp":
                helps.add(record(p, new String[]{"releaseUserId", "latitude", "longitude", "reliefagency",
                        "residentialquarters", "address", "phone", "money"}));
                return ok("添加成功", null);
            case "queryHelp": {
                final double lon = number(p.get("longitude"));
                final double lat = number(p.get("latitude"));
                List<Map<String, String>> list = new ArrayList<>(helps);
                Collections.sort(list, new Comparator<Map<String, String>>() {
                    public int compare(Map<String, String> a, Map<String, String> b) {
                        return Double.compare(distance(lon, lat, a), distance(lon, lat, b));
                    }
                });
                return ok("查询成功", list);
            }
            case "CourseList": {
                List<Map<String, String>> list = new ArrayList<>();
                for (int i = 1; settings.getProperty("course." + i + ".title") != null; i++) {
                    Map<String, String> c = new LinkedHashMap<>();
                    c.put("title", settings.getProperty("course." + i + ".title"));
                    c.put("content", base + "/Elevator/course/" + i + ".html");
                    list.add(c);
                }
                return ok("查询成功", list);
            }
            case "uploadPhoto": {
                Map<String, String> up = record(p, new String[]{"uid"});
                for (String k : new TreeSet<>(files.keySet())) {
                    up.put(k, keep(files.get(k), null, base));
                }
                uploads.add(up);
                return ok("上传成功", up);
            }
            case "findcustomers":
                return ok("查询成功", Collections.singletonMap("phone", setting("customers.phone")));
            default:
                return null;
        }
    }

    private Map<String, Object> ok(String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("responseState", "0");
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    private Map<String, Object> fail(String msg) {
        Map<String, Object> m = ok(msg, null);
        m.put("responseState", "1");
        return m;
    }

    private String id() {
        return String.valueOf(nextId++);
    }

    private String value(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null ? UNSET : v;
    }

    private String setting(String key) {
        String v = settings.getProperty(key, "").trim();
        return v.isEmpty() ? UNSET : v;
    }

    private boolean codeMatches(String phone, String sendtype, String code) {
        String kept = codes.get(phone + "/" + sendtype);
        return kept != null && kept.equals(code);
    }

    private Map<String, String> user(String key, String value) {
        for (Map<String, String> u : users) {
            if (u.get(key).equals(value)) {
                return u;
            }
        }
        return null;
    }

    private Map<String, String> userReply(Map<String, String> u) {
        Map<String, String> m = new LinkedHashMap<>(u);
        m.put("username", u.get("name"));
        m.put("code", u.get("usernamestatus"));
        return m;
    }

    /** A user as the lookups give it: the taker / publisher screens read sex as a code, 1 男, 0 女. */
    private Map<String, Object> userFound(Map<String, String> u) {
        if (u == null) {
            return fail("用户不存在");
        }
        Map<String, String> m = userReply(u);
        m.put("sex", "男".equals(u.get("sex")) ? "1" : "女".equals(u.get("sex")) ? "0" : u.get("sex"));
        return ok("查询成功", m);
    }

    private Map<String, String> task(String id) {
        for (Map<String, String> t : tasks) {
            if (t.get("id").equals(id)) {
                return t;
            }
        }
        return null;
    }

    /** Open tasks, top ones first, then newest first. */
    private List<Map<String, String>> openTasks() {
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> t : tasks) {
            if ("1".equals(t.get("state"))) {
                list.add(0, t);
            }
        }
        Collections.sort(list, new Comparator<Map<String, String>>() {
            public int compare(Map<String, String> a, Map<String, String> b) {
                return Boolean.compare("1".equals(b.get("top")), "1".equals(a.get("top")));
            }
        });
        return list;
    }

    private List<Map<String, String>> tasksOf(String side, String userId, List<String> states, Set<String> hidden) {
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> t : tasks) {
            if (t.get(side).equals(userId) && states.contains(t.get("state")) && (hidden == null || !hidden.contains(t.get("id")))) {
                list.add(0, t);
            }
        }
        return list;
    }

    private List<Map<String, String>> page(List<Map<String, String>> list, Map<String, String> p) {
        if (!p.containsKey("pages") || !p.containsKey("pagesizes")) {
            return list;
        }
        int size = Integer.parseInt(p.get("pagesizes"));
        int from = Math.min(list.size(), Integer.parseInt(p.get("pages")) * size);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    private static double sortValue(String key, String value) {
        return "urgent".equals(key) ? ("1".equals(value) ? 1 : 0) : number(value);
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Great-circle distance in km; entries without coordinates sort last. */
    private static double distance(double lon, double lat, Map<String, String> e) {
        try {
            double lon2 = Math.toRadians(Double.parseDouble(e.get("longitude")));
            double lat2 = Math.toRadians(Double.parseDouble(e.get("latitude")));
            double lat1 = Math.toRadians(lat);
            double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
                    + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lon2 - Math.toRadians(lon)) / 2), 2);
            return 2 * 6371 * Math.asin(Math.sqrt(h));
        } catch (RuntimeException ex) {
            return Double.MAX_VALUE;
        }
    }

    /** Open tasks older than their days become state "5". */
    private void expire() {
        long now = System.currentTimeMillis();
        for (Map<String, String> t : tasks) {
            if ("1".equals(t.get("state"))) {
                try {
                    long age = now - format.parse(t.get("time")).getTime();
                    if (age > Long.parseLong(t.get("effectiveTime").trim()) * 86400000L) {
                        t.put("state", "5");
                        message(t.get("releaseUserId"), "您发布的任务「" + t.get("taskname") + "」已过期");
                    }
                } catch (ParseException | NumberFormatException e) {
                    // no usable days: the task stays open
                }
            }
        }
    }

    private void message(String receiverId, String content) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("id", id());
        m.put("receiverId", receiverId);
        m.put("content", content);
        m.put("time", format.format(new Date()));
        messages.add(m);
    }

    private void record(String userId, String content, String money) {
        Map<String, String> r = new LinkedHashMap<>();
        r.put("id", id());
        r.put("userid", userId);
        r.put("content", content);
        r.put("money", money);
        r.put("time", format.format(new Date()));
        moneyRecords.add(r);
    }

    private Map<String, String> record(Map<String, String> p, String[] keys) {
        Map<String, String> r = new LinkedHashMap<>();
        r.put("id", id());
        for (String k : keys) {
            r.put(k, value(p, k));
        }
        r.put("time", format.format(new Date()));
        return r;
    }

    private static BigDecimal amount(String s) {
        try {
            return new BigDecimal(s);
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String plain(BigDecimal d) {
        return d.signum() == 0 ? "0" : d.stripTrailingZeros().toPlainString();
    }

    /** The file part sent as name, kept, as a URL (UNSET if none); NanoHTTPD adds the part's index to the 2nd, 3rd... file part's name. */
    private String upload(Map<String, String> files, Map<String, String> p, String name, String base) throws IOException {
        for (String k : files.keySet()) {
            if (k.equals(name) || (!files.containsKey(name) && k.matches(name + "\\d+"))) {
                return keep(files.get(k), p.get(k), base);
            }
        }
        return UNSET;
    }

    /** Copies an uploaded temp file into the upload dir and returns its URL. */
    private String keep(String tempPath, String fileName, String base) throws IOException {
        String ext = "";
        if (fileName != null && fileName.lastIndexOf('.') >= 0) {
            ext = fileName.substring(fileName.lastIndexOf('.')).replaceAll("[^.A-Za-z0-9]", "");
        }
        String name = id() + ext;
        Files.copy(new File(tempPath).toPath(), new File(uploadDir, name).toPath());
        return base + "/Elevator/upload/" + name;
    }

    /** MD5 over the sorted order fields and the merchant key, as a pay order is signed. */
    private String sign(Map<String, String> order) {
        StringBuilder sb = new StringBuilder();
        for (String k : new TreeSet<>(order.keySet())) {
            sb.append(k).append('=').append(order.get(k)).append('&');
        }
        sb.append("key=").append(setting("pay.key"));
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
