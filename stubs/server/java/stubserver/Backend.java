// Stand-in for the app's backend (which can't be had): every endpoint the app calls, on the seed data
// (seed.json) and on the state made by use, kept in memory while it runs. Public fields are for tests to read.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.Signature;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public class Backend {
    /** An account; the fields sent are those the app's Member reads. */
    public static class Account {
        public String userId, loginName, nickName, email = "", headImg = "", birthday = "", levelImg, recommendCode,
                companyName = "", companyDepartment = "", companyPosition = "", isCopmanyUpdate = "1";
        public int sex;
        public transient String password, referrer;
    }

    /** A points row (income when points > 0), sent as the app's Integral. */
    public static class Point {
        public int orderId;
        public String type, pointText, time;
        public transient String loginName;
        public transient int points;
    }

    /** A course comment, sent as the app's CourseComment. */
    public static class Comment {
        public String headImg, nickName, content, time, replynickName = "", replycontent = "";
        public transient String courseId, loginName;
    }

    /** A collected course or exam subject. */
    public static class Collect {
        public String id, loginName, targetId;
    }

    /** A cart line: one course, either the whole package or chapters (cartItemId -> itemId). */
    public static class CartLine {
        public String cratId, loginName, courseId;
        public boolean whole;
        public final Map<String, String> items = new LinkedHashMap<>();
    }

    /** An order: whole courses and single chapters; amounts in cents, 1 point = 1 cent. */
    public static class Order {
        public String orderId, orderSn, loginName, payType = "", addTime;
        public int orderStatus = 1, isEmployPoints, pointsUsed, pointsEarned;
        public long payable, seq;
        public final List<String> courses = new ArrayList<>(), items = new ArrayList<>();
    }

    /** A submitted exam; answers maps subjectId -> selectAnswer. */
    public static class Submission {
        public String userEvaluationId, loginName, evaluationId, titleId, title, evaluationTitle, addTime, titleImg;
        public int time, type, subjectCorrect, subjectError;
        public final Map<String, String> answers = new LinkedHashMap<>();
    }

    public static class Watch {
        public String loginName, itemId;
        public int time;
        public long seq;
    }

    public static class Feedback {
        public String loginName, email, content, time;
    }

    static class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public final Map<String, Account> accounts = new LinkedHashMap<>();
    /** Unused codes: "phone#type" or email -> code. */
    public final Map<String, String> codes = new HashMap<>();
    public final List<Point> points = new ArrayList<>();
    /** "loginName#date" of each sign-in. */
    public final Set<String> signs = new HashSet<>();
    public final List<Collect> courseCollections = new ArrayList<>(), subjectCollections = new ArrayList<>();
    public final List<Comment> comments = new ArrayList<>();
    /** "loginName#itemId" -> the last watch of that chapter. */
    public final Map<String, Watch> watches = new LinkedHashMap<>();
    public final List<CartLine> carts = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<Submission> submissions = new ArrayList<>();
    public final List<Feedback> feedback = new ArrayList<>();
    /** Stored images by relative path ("upload/7.jpg"). */
    public final Map<String, byte[]> uploads = new HashMap<>();

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();
    private final Map<String, String> lastSent = new HashMap<>();
    private final String baseUrl, wxKey = Long.toHexString(random.nextLong());
    private final JsonObject seed;
    private final Map<String, JsonObject> courses = new LinkedHashMap<>(), items = new LinkedHashMap<>(), subjects = new LinkedHashMap<>(),
            papers = new LinkedHashMap<>(), titles = new LinkedHashMap<>();
    private final Map<String, String> teachers = new HashMap<>();
    private PrivateKey alipayKey;
    private int ids = 1000;
    private long seq;

    Backend(String baseUrl) {
        this.baseUrl = baseUrl;
        seed = JsonParser.parseReader(new InputStreamReader(StubServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement t : seed.getAsJsonArray("teachers")) {
            teachers.put(s(t, "teacherId"), s(t, "teacherName"));
        }
        for (JsonElement e : seed.getAsJsonArray("courses")) {
            courses.put(s(e, "courseId"), e.getAsJsonObject());
            for (JsonElement i : e.getAsJsonObject().getAsJsonArray("listItem")) {
                i.getAsJsonObject().addProperty("courseId", s(e, "courseId"));
                items.put(s(i, "itemId"), i.getAsJsonObject());
            }
        }
        for (JsonElement e : seed.getAsJsonArray("subjects")) {
            JsonObject q = e.getAsJsonObject();
            JsonArray options = new JsonArray();
            int n = 0;
            for (JsonElement text : q.getAsJsonArray("listSelect")) {
                String number = String.valueOf((char) ('A' + n++));
                JsonObject o = new JsonObject();
                o.addProperty("selectId", s(q, "subjectId") + n);
                o.addProperty("selectNumber", number);
                o.addProperty("selectContent", text.getAsString());
                o.addProperty("selectType", q.has("selectType") ? s(q, "selectType") : "1");
                o.addProperty("isAnswer", set(s(q, "subjectAnswer")).contains(number) ? "1" : "0");
                options.add(o);
            }
            q.add("listSelect", options);
            subjects.put(s(q, "subjectId"), q);
        }
        for (JsonElement e : seed.getAsJsonArray("papers")) {
            papers.put(s(e, "evaluationId"), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("examTitles")) {
            titles.put(s(e, "titleId"), e.getAsJsonObject());
        }
    }

    synchronized String lastCode(String phoneOrEmail) {
        return lastSent.get(phoneOrEmail);
    }

    /** Answers one call, or null for an unknown path. The request is the "obj" of the data field, else its top level. */
    synchronized JsonObject call(String path, Map<String, String> form, Map<String, byte[]> files) {
        int code = 0;
        String msg = "成功";
        Object data;
        try {
            String text = form.get("data");
            JsonObject d = text == null || text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            JsonObject o = d.has("obj") && d.get("obj").isJsonObject() ? d.getAsJsonObject("obj") : d;
            form.forEach((k, v) -> {
                if (!o.has(k)) o.addProperty(k, v);
            });
            data = route(path, o, files);
            if (data == Boolean.FALSE) {
                return null;
            }
        } catch (Refusal r) {
            code = r.code;
            msg = r.getMessage();
            data = code == -2 ? new JsonArray() : null;
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = -1;
            msg = "参数错误";
            data = null;
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        if (data != null) {
            reply.add("data", gson.toJsonTree(data));
        }
        return reply;
    }

    private Object route(String path, JsonObject o, Map<String, byte[]> files) {
        switch (path) {
            // home
            case "home/advertising.html": return seed.get("banners");
            case "home/hot.html": case "home/video.html": case "home/audio.html":
            {
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement e : seed.getAsJsonObject("home").getAsJsonArray(path.substring(5, path.length() - 5))) list.add(indexCourse(courses.get(e.getAsString())));
                return list;
            }
            // courses
            case "course/list.html": return courseList(o);
            case "teacher/list.html": return seed.get("teachers");
            case "coursetype/list.html": return seed.get("courseTypes");
            case "course/details.html": return course(course(s(o, "courseId")), accounts.get(s(o, "loginName")), null);
            case "coursecollection/add.html": return collect(courseCollections, user(o), course(s(o, "courseId")).get("courseId").getAsString(), "您已收藏过该课程");
            case "cart/add.html": return cartAdd(user(o), s(o, "courseId"), s(o, "itemIds"));
            case "coursecomment/add.html": return commentAdd(user(o), course(s(o, "courseId")), s(o, "content"));
            case "coursecomment/list.html": {
                String courseId = s(course(s(o, "courseId")), "courseId");
                return page(o, comments.stream().filter(c -> c.courseId.equals(courseId)).collect(Collectors.toList()));
            }
            case "usercourse/list.html": return learnList(user(o), o);
            case "userwatch/add.html": return watch(user(o), item(s(o, "itemId")), s(o, "time"));
            case "cart/list.html": return cartList(user(o), o);
            case "cart/del.html": return cartDel(user(o), s(o, "cartIds"), s(o, "cartItemIds"));
            // exams
            case "toevaluation/list.html": return list(appointed(user(o)));
            case "toevaluation/count.html": return String.valueOf(appointed(user(o)).size());
            case "evaluation/list.html": return manualExams(user(o), s(o, "courseId"), s(o, "itemId"));
            case "evaluation/details.html": user(o); return exam(paper(s(o, "evaluationId")));
            case "evaluation/random.html": user(o); return randomExam(s(o, "courseId"), s(o, "itemId"));
            case "userevaluation/add.html": return submit(user(o), o);
            case "userevaluation/title.html": return examTitles(user(o));
            case "userevaluation/list.html": return examTitleList(user(o), o);
            case "userevaluation/details.html": return review(submission(user(o), s(o, "userEvaluationId")));
            case "subjectcollection/add.html": return collect(subjectCollections, user(o), s(subject(s(o, "subjectId")), "subjectId"), "您已收藏过该题");
            // members
            case "login/login.html": return login(s(o, "loginName"), s(o, "passWord"));
            case "register/register.html": return register(o);
            case "smsverify/sendSmsVerify.html": return sendSms(s(o, "loginName"), s(o, "type"));
            case "register/verificationPhone.html":
                if (accounts.containsKey(phone(s(o, "loginName")))) throw no("该手机号已注册");
                return null;
            case "user/means.html": return member(user(o));
            case "user/updaeuser.html": return updateUser(user(o), o);
            case "uploadapp/uploadImg.html": return upload(files.get("imgs"));
            case "feedback/add.html": return feedbackAdd(user(o), s(o, "email"), s(o, "content"));
            case "userfans/list.html": return fans(user(o), o);
            case "userpoints/list.html": return pointList(user(o), o);
            case "userpoints/total.html": return pointTotal(user(o));
            case "user/updatepassword.html": return updatePassword(user(o), s(o, "passWord"), s(o, "newPassWord"));
            case "login/backpassword.html": return findPassword(account(accounts.get(s(o, "loginName")), "该手机号未注册"), s(o, "loginName") + "#2", o);
            case "user/updaeusercompany.html": return updateCompany(user(o), o);
            case "user/share.html": return baseUrl + "register/share.html?recommendCode=" + user(o).recommendCode;
            case "smsverify/sendMail.html": return sendMail(s(o, "email"));
            case "login/backpasswordemail.html": return findPassword(account(byEmail(s(o, "email")), "该邮箱未绑定账号"), s(o, "email"), o);
            case "coursecollection/list.html": return courseCollectList(user(o), o);
            case "coursecollection/cancel.html": return cancel(courseCollections, user(o), s(o, "id"));
            case "subjectcollection/list.html": return subjectCollectList(user(o), o);
            case "subjectcollection/cancel.html": return cancel(subjectCollections, user(o), s(o, "id"));
            case "user/qrcode.html": return qrcode();
            case "usersign/status.html":
                if (signs.contains(user(o).loginName + "#" + LocalDate.now())) throw no("今天已签到");
                return null;
            case "usersign/sign.html": return sign(user(o));
            // orders
            case "order/courseconfirm.html": {
                Account a = user(o);
                List<String[]> sel = courseSelection(a, s(o, "courseId"), s(o, "itemIds"));
                return course(courses.get(sel.get(0)[0]), a, sel.get(0)[1] == null ? null : sel);
            }
            case "order/getaddpoint.html": {
                Account a = user(o);
                return money(a, amount(courseSelection(a, s(o, "courseId"), s(o, "itemIds"))), "1".equals(s(o, "isEmployPoints")));
            }
            case "order/cartconfirm.html": return cartConfirm(user(o), cartSelection(user(o), s(o, "cartIds"), s(o, "cartItemIds")));
            case "order/getcartaddpoint.html": {
                Account a = user(o);
                return money(a, amount(cartSelection(a, s(o, "cartIds"), s(o, "cartItemIds"))), "1".equals(s(o, "isEmployPoints")));
            }
            case "order/getpaypoint.html": {
                Account a = user(o);
                return money(a, order(a, s(o, "orderId")).payable, "1".equals(s(o, "isEmployPoints")));
            }
            case "order/getorderpoint.html": return String.valueOf(bySn(s(o, "orderSn")).pointsEarned);
            case "order/list.html": {
                Account a = user(o);
                String status = s(o, "orderStatus");
                List<Order> list = orders.stream().filter(r -> r.loginName.equals(a.loginName) && (status.isEmpty() || "0".equals(status) || status.equals("" + r.orderStatus))).collect(Collectors.toList());
                Collections.reverse(list);
                return page(o, list.stream().map(this::orderInfo).collect(Collectors.toList()));
            }
            case "order/details.html": return orderInfo(order(user(o), s(o, "orderId")));
            case "order/add.html": {
                Account a = user(o);
                return placeOrder(a, courseSelection(a, s(o, "courseId"), s(o, "itemIds")), o);
            }
            case "order/cartadd.html": {
                Account a = user(o);
                return placeOrder(a, cartSelection(a, s(o, "cartIds"), s(o, "cartItemIds")), o);
            }
            case "order/pay.html": {
                Account a = user(o);
                Order r = order(a, s(o, "orderId"));
                if (r.orderStatus != 1) throw no("该订单不是待付款订单");
                return payInfo(a, r, o);
            }
            case "order/cancel.html": {
                Order r = order(user(o), s(o, "orderId"));
                if (r.orderStatus != 1) throw no("该订单不能取消");
                r.orderStatus = 3;
                return null;
            }
            case "pay/notify.html": return paid(bySn(s(o, "orderSn")));
            default: return Boolean.FALSE;
        }
    }

    // ---- helpers

    private static String s(JsonElement o, String key) {
        JsonElement e = o.getAsJsonObject().get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static Refusal no(String msg) {
        return new Refusal(-1, msg);
    }

    private static Set<String> set(String csv) {
        return Arrays.stream(csv.split("[,;]")).map(String::trim).filter(x -> !x.isEmpty()).collect(Collectors.toSet());
    }

    private static List<String> split(String csv) {
        return Arrays.stream(csv.split("[,;]")).map(String::trim).filter(x -> !x.isEmpty()).collect(Collectors.toList());
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static long cents(JsonObject o, String key) {
        return Math.round(Double.parseDouble(s(o, key)) * 100);
    }

    private static String yuan(long cents) {
        return String.format("%d.%02d", cents / 100, cents % 100);
    }

    private String id() {
        return String.valueOf(++ids);
    }

    private Account user(JsonObject o) {
        Account a = accounts.get(s(o, "loginName"));
        if (a == null) throw new Refusal(-5, "请先登录");
        return a;
    }

    private static Account account(Account a, String msg) {
        if (a == null) throw no(msg);
        return a;
    }

    private Account byEmail(String email) {
        return email.isEmpty() ? null : accounts.values().stream().filter(a -> email.equalsIgnoreCase(a.email)).findFirst().orElse(null);
    }

    private JsonObject course(String courseId) {
        JsonObject c = courses.get(courseId);
        if (c == null) throw no("课程不存在");
        return c;
    }

    private JsonObject item(String itemId) {
        JsonObject i = items.get(itemId);
        if (i == null) throw no("章节不存在");
        return i;
    }

    private JsonObject subject(String subjectId) {
        JsonObject q = subjects.get(subjectId);
        if (q == null) throw no("试题不存在");
        return q;
    }

    private JsonObject paper(String evaluationId) {
        JsonObject p = papers.get(evaluationId);
        if (p == null) throw no("试卷不存在");
        return p;
    }

    private static <T> List<T> list(List<T> all) {
        if (all.isEmpty()) throw new Refusal(-2, "暂无数据");
        return all;
    }

    /** One page (pageNoStr from 1, pageSizeStr); an empty page is code -2. */
    private static <T> List<T> page(JsonObject o, List<T> all) {
        int no = Math.max(1, parse(s(o, "pageNoStr"), 1)), size = Math.max(1, parse(s(o, "pageSizeStr"), 10));
        long from = (long) (no - 1) * size;
        return list(from >= all.size() ? List.of() : all.subList((int) from, (int) Math.min(all.size(), from + size)));
    }

    private static int parse(String number, int fallback) {
        try {
            return (int) Double.parseDouble(number);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    // ---- members

    private static String phone(String phone) {
        if (!phone.matches("1\\d{10}")) throw no("请输入正确的手机号");
        return phone;
    }

    private String newCode(String key, String to) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(key, code);
        lastSent.put(to, code);
        return code;
    }

    private void useCode(String key, String code) {
        if (code.isEmpty() || !code.equals(codes.get(key))) throw no("验证码错误");
        codes.remove(key);
    }

    private Object sendSms(String loginName, String type) {
        boolean registered = accounts.containsKey(phone(loginName));
        if ("1".equals(type) && registered) throw no("该手机号已注册");
        if ("2".equals(type) && !registered) throw no("该手机号未注册");
        // The code is only printed to standard output and kept for lastCode, so a test or a person
        // reads it from the server's output; no SMS is sent to the phone, as an SMS service would
        // do.
        System.out.println("SMS " + loginName + " " + newCode(loginName + "#" + type, loginName));
        return null;
    }

    private Object sendMail(String email) {
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw no("请输入正确的邮箱");
        account(byEmail(email), "该邮箱未绑定账号");
        // Likewise the mail code goes only to standard output and to lastCode, and no mail is sent
        // to the address.
        System.out.println("MAIL " + email + " " + newCode(email, email));
        return null;
    }

    private Account member(Account a) {
        long total = points.stream().filter(p -> p.loginName.equals(a.loginName) && p.points > 0).mapToLong(p -> p.points).sum();
        a.levelImg = "images/level/v" + (1 + Math.min(4, total / 500)) + ".png";
        return a;
    }

    private Object login(String loginName, String passWord) {
        Account a = accounts.get(loginName);
        if (a == null || !a.password.equals(passWord)) throw no("账号或密码错误");
        return member(a);
    }

    private Object register(JsonObject o) {
        String loginName = phone(s(o, "loginName")), passWord = s(o, "passWord"), referrer = s(o, "recommendCode");
        if (accounts.containsKey(loginName)) throw no("该手机号已注册");
        if (passWord.length() < 6) throw no("密码不能少于6位");
        if (!referrer.isEmpty() && accounts.values().stream().noneMatch(a -> a.recommendCode.equalsIgnoreCase(referrer))) throw no("推荐码不存在");
        useCode(loginName + "#1", s(o, "verifyCode"));
        Account a = new Account();
        a.userId = id();
        a.loginName = loginName;
        a.password = passWord;
        a.referrer = referrer.toUpperCase();
        a.nickName = "学员" + loginName.substring(7);
        do {
            a.recommendCode = Integer.toString(100000 + random.nextInt(900000), 36).toUpperCase();
        } while (accounts.values().stream().anyMatch(b -> b.recommendCode.equals(a.recommendCode)));
        accounts.put(loginName, a);
        return null;
    }

    private Object updateUser(Account a, JsonObject o) {
        String email = s(o, "email");
        Account other = byEmail(email);
        if (other != null && other != a) throw no("该邮箱已被其他账号使用");
        if (s(o, "nickName").isEmpty()) throw no("昵称不能为空");
        a.nickName = s(o, "nickName");
        a.email = email;
        a.headImg = s(o, "headImg");
        a.birthday = s(o, "birthday");
        a.sex = parse(s(o, "sex"), a.sex);
        return member(a);
    }

    private Object updatePassword(Account a, String old, String password) {
        if (!a.password.equals(old)) throw no("原密码错误");
        if (password.length() < 6) throw no("新密码不能少于6位");
        a.password = password;
        return null;
    }

    private Object findPassword(Account a, String codeKey, JsonObject o) {
        if (s(o, "passWord").length() < 6) throw no("密码不能少于6位");
        useCode(codeKey, s(o, "verifyCode"));
        a.password = s(o, "passWord");
        return null;
    }

    private Object updateCompany(Account a, JsonObject o) {
        if (s(o, "companyName").isEmpty() || s(o, "companyDepartment").isEmpty() || s(o, "companyPosition").isEmpty()) throw no("请填写完整的公司信息");
        if (!"1".equals(a.isCopmanyUpdate)) throw no("公司信息已提交，不能再修改");
        a.companyName = s(o, "companyName");
        a.companyDepartment = s(o, "companyDepartment");
        a.companyPosition = s(o, "companyPosition");
        a.isCopmanyUpdate = "0";
        return member(a);
    }

    private Object upload(byte[] image) {
        if (image == null || image.length == 0) throw no("请选择要上传的图片");
        String name = "upload/" + id() + (image.length > 3 && image[1] == 'P' && image[2] == 'N' ? ".png" : ".jpg");
        uploads.put(name, image);
        return name;
    }

    private Object feedbackAdd(Account a, String email, String content) {
        if (content.trim().isEmpty()) throw no("请填写反馈内容");
        Feedback f = new Feedback();
        f.loginName = a.loginName;
        f.email = email;
        f.content = content;
        f.time = now();
        feedback.add(f);
        return null;
    }

    private Object fans(Account a, JsonObject o) {
        return page(o, accounts.values().stream().filter(f -> a.recommendCode.equals(f.referrer)).map(f -> {
            JsonObject j = new JsonObject();
            j.addProperty("headImg", f.headImg);
            j.addProperty("nickName", f.nickName);
            j.addProperty("loginName", f.loginName);
            return j;
        }).collect(Collectors.toList()));
    }

    private void addPoints(Account a, int amount, String type, String orderId) {
        Point p = new Point();
        p.loginName = a.loginName;
        p.points = amount;
        p.type = type;
        p.pointText = (amount > 0 ? "+" : "") + amount;
        p.orderId = orderId == null ? 0 : Integer.parseInt(orderId);
        p.time = now();
        points.add(p);
    }

    private int currentPoints(Account a) {
        return points.stream().filter(p -> p.loginName.equals(a.loginName)).mapToInt(p -> p.points).sum();
    }

    private Object pointList(Account a, JsonObject o) {
        String type = s(o, "type");
        List<Point> list = points.stream().filter(p -> p.loginName.equals(a.loginName) && ("1".equals(type) ? p.points > 0 : !"2".equals(type) || p.points < 0)).collect(Collectors.toList());
        Collections.reverse(list);
        return page(o, list);
    }

    private Object pointTotal(Account a) {
        JsonObject j = new JsonObject();
        j.addProperty("pointsTotal", "" + points.stream().filter(p -> p.loginName.equals(a.loginName) && p.points > 0).mapToInt(p -> p.points).sum());
        j.addProperty("pointsCurrent", "" + currentPoints(a));
        return j;
    }

    private Object sign(Account a) {
        if (!signs.add(a.loginName + "#" + LocalDate.now())) throw no("今天已签到");
        addPoints(a, 5, "签到", null);
        return "5";
    }

    private Object collect(List<Collect> list, Account a, String targetId, String duplicate) {
        if (list.stream().anyMatch(c -> c.loginName.equals(a.loginName) && c.targetId.equals(targetId))) throw no(duplicate);
        Collect c = new Collect();
        c.id = id();
        c.loginName = a.loginName;
        c.targetId = targetId;
        list.add(c);
        return null;
    }

    private Object cancel(List<Collect> list, Account a, String id) {
        if (!list.removeIf(c -> c.loginName.equals(a.loginName) && c.id.equals(id))) throw no("收藏记录不存在");
        return null;
    }

    private List<Collect> mine(List<Collect> list, Account a) {
        List<Collect> mine = list.stream().filter(c -> c.loginName.equals(a.loginName)).collect(Collectors.toList());
        Collections.reverse(mine);
        return mine;
    }

    private Object courseCollectList(Account a, JsonObject o) {
        return page(o, mine(courseCollections, a).stream().filter(c -> s(courses.get(c.targetId), "resourcesType").equals(s(o, "type"))).map(c -> {
            JsonObject j = course(courses.get(c.targetId), a, List.of());
            j.addProperty("id", c.id);
            return j;
        }).collect(Collectors.toList()));
    }

    private Object subjectCollectList(Account a, JsonObject o) {
        return page(o, mine(subjectCollections, a).stream().map(c -> {
            String answer = "";
            for (Submission sub : submissions) {
                if (sub.loginName.equals(a.loginName) && sub.answers.containsKey(c.targetId)) answer = sub.answers.get(c.targetId);
            }
            JsonObject j = reviewSubject(a, c.targetId, answer);
            j.addProperty("id", c.id);
            return j;
        }).collect(Collectors.toList()));
    }

    // A stand-in picture for the share QR code (no QR encoder here): a grid drawn from a hash of the base URL.
    // The reply is its full address on this server.
    private Object qrcode() {
        String name = "upload/qrcode.png";
        if (!uploads.containsKey(name)) {
            try {
                byte[] h = MessageDigest.getInstance("SHA-256").digest(baseUrl.getBytes(StandardCharsets.UTF_8));
                BufferedImage img = new BufferedImage(168, 168, BufferedImage.TYPE_INT_RGB);
                for (int x = 0; x < 168; x++) {
                    for (int y = 0; y < 168; y++) {
                        int bit = (x / 8) * 21 + y / 8;
                        img.setRGB(x, y, (h[bit / 8 % 32] >> (bit % 8) & 1) == 1 ? 0 : 0xffffff);
                    }
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(img, "png", out);
                uploads.put(name, out.toByteArray());
            } catch (GeneralSecurityException | IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return baseUrl + name;
    }

    // ---- courses

    private boolean packBought(Account a, String courseId) {
        return a != null && orders.stream().anyMatch(r -> r.orderStatus == 2 && r.loginName.equals(a.loginName) && r.courses.contains(courseId));
    }

    private boolean itemBought(Account a, String itemId) {
        return a != null && (packBought(a, s(items.get(itemId), "courseId"))
                || orders.stream().anyMatch(r -> r.orderStatus == 2 && r.loginName.equals(a.loginName) && r.items.contains(itemId)));
    }

    private JsonObject chapter(String itemId, Account a) {
        JsonObject i = items.get(itemId).deepCopy(), c = courses.get(s(i, "courseId"));
        i.addProperty("resourcesType", s(c, "resourcesType"));
        i.addProperty("imgUrl", s(c, "imgUrl"));
        i.addProperty("isBuy", itemBought(a, itemId) ? "1" : "0");
        Watch w = a == null ? null : watches.get(a.loginName + "#" + itemId);
        i.addProperty("watchTime", w == null ? "0" : "" + w.time);
        return i;
    }

    /** A course as the app's CourseBean; chapters = null for all, else these {itemId, cartItemId} pairs. */
    private JsonObject course(JsonObject c, Account a, List<String[]> chapters) {
        JsonObject j = c.deepCopy();
        JsonArray list = c.getAsJsonArray("listItem");
        j.remove("tags");
        j.addProperty("teacherName", teachers.get(s(c, "teacherId")));
        j.addProperty("itemNumber", "" + list.size());
        j.addProperty("isCollection", a != null && courseCollections.stream().anyMatch(x -> x.loginName.equals(a.loginName) && x.targetId.equals(s(c, "courseId"))) ? "1" : "0");
        boolean all = true;
        for (JsonElement i : list) all &= itemBought(a, s(i, "itemId"));
        j.addProperty("isBuy", all ? "1" : "0");
        JsonArray out = new JsonArray();
        if (chapters == null) {
            list.forEach(i -> out.add(chapter(s(i, "itemId"), a)));
        }
        for (String[] pick : chapters == null ? List.<String[]>of() : chapters) {
            JsonObject i = chapter(pick[1], a);
            if (pick.length > 2) i.addProperty("cartItemId", pick[2]);
            out.add(i);
        }
        j.add("listItem", out);
        return j;
    }

    private JsonObject indexCourse(JsonObject c) {
        JsonObject j = new JsonObject();
        for (String k : new String[]{"courseId", "imgUrl", "title", "price", "resourcesType", "watchNumber", "learnNumber"}) {
            j.add(k, c.get(k));
        }
        j.addProperty("typeText", "1".equals(s(c, "resourcesType")) ? "视频" : "音频");
        j.addProperty("itemNumber", c.getAsJsonArray("listItem").size());
        return j;
    }

    private Object courseList(JsonObject o) {
        String type = s(o, "type"), sort = s(o, "sort"), key = s(o, "searchValue");
        List<JsonObject> list = courses.values().stream().filter(c -> match(o, c, "courseTypeId") && match(o, c, "teacherId") && match(o, c, "resourcesType")
                && (type.isEmpty() || "0".equals(type) || c.getAsJsonArray("tags").contains(new JsonPrimitive(type)))
                && s(c, "title").contains(key)).collect(Collectors.toList());
        Comparator<JsonObject> order = "4".equals(sort) ? Comparator.comparingLong(c -> cents(c, "price"))
                : "5".equals(sort) ? Comparator.comparingLong(c -> -cents(c, "price"))
                : "1".equals(sort) ? Comparator.comparingLong(c -> -Long.parseLong(s(c, "learnNumber")))
                : "2".equals(sort) ? Comparator.comparingInt(c -> 0) : Comparator.comparing(c -> s(c, "addTime"), Comparator.reverseOrder());
        list.sort(order);
        return page(o, list.stream().map(c -> course(c, null, List.of())).collect(Collectors.toList()));
    }

    private static boolean match(JsonObject o, JsonObject c, String key) {
        return s(o, key).isEmpty() || s(o, key).equals(s(c, key));
    }

    private Object commentAdd(Account a, JsonObject c, String content) {
        if (content.trim().isEmpty()) throw no("请输入评价内容");
        Comment m = new Comment();
        m.courseId = s(c, "courseId");
        m.loginName = a.loginName;
        m.headImg = a.headImg;
        m.nickName = a.nickName;
        m.content = content;
        m.time = now();
        comments.add(0, m);
        return null;
    }

    private Object watch(Account a, JsonObject item, String time) {
        Watch w = watches.computeIfAbsent(a.loginName + "#" + s(item, "itemId"), k -> new Watch());
        w.loginName = a.loginName;
        w.itemId = s(item, "itemId");
        w.time = parse(time, 0);
        w.seq = ++seq;
        return null;
    }

    /** Courses with bought or watched chapters, the latest first; chapters = the bought and the watched ones. */
    private Object learnList(Account a, JsonObject o) {
        Map<String, Long> last = new HashMap<>();
        watches.values().stream().filter(w -> w.loginName.equals(a.loginName)).forEach(w -> last.merge(s(items.get(w.itemId), "courseId"), w.seq, Math::max));
        for (Order r : orders) {
            if (r.orderStatus == 2 && r.loginName.equals(a.loginName)) {
                r.courses.forEach(c -> last.merge(c, r.seq, Math::max));
                r.items.forEach(i -> last.merge(s(items.get(i), "courseId"), r.seq, Math::max));
            }
        }
        return page(o, last.keySet().stream().sorted(Comparator.comparing(last::get).reversed()).map(courseId -> {
            List<String[]> chapters = items.keySet().stream().filter(i -> s(items.get(i), "courseId").equals(courseId) && (itemBought(a, i) || watches.containsKey(a.loginName + "#" + i)))
                    .map(i -> new String[]{courseId, i}).collect(Collectors.toList());
            return course(courses.get(courseId), a, chapters);
        }).collect(Collectors.toList()));
    }

    // ---- cart

    private CartLine line(Account a, String courseId) {
        return carts.stream().filter(l -> l.loginName.equals(a.loginName) && l.courseId.equals(courseId)).findFirst().orElse(null);
    }

    private Object cartAdd(Account a, String courseId, String itemIds) {
        boolean whole = !courseId.isEmpty() && !"0".equals(courseId);
        List<String> picked = whole ? List.of() : split(itemIds);
        if (!whole && picked.isEmpty()) throw no("请选择要加入购物车的课程");
        String cid = whole ? s(course(courseId), "courseId") : s(item(picked.get(0)), "courseId");
        for (String i : picked) {
            if (!cid.equals(s(item(i), "courseId"))) throw no("所选章节不属于同一课程");
        }
        CartLine line = line(a, cid);
        if (whole) {
            if (items.keySet().stream().anyMatch(i -> cid.equals(s(items.get(i), "courseId")) && itemBought(a, i))) throw no("您已购买过该课程的章节，请选择章节加入购物车");
            if (line != null && line.whole) throw no("该课程已在购物车中");
        } else {
            picked = picked.stream().filter(i -> !itemBought(a, i)).collect(Collectors.toList());
            if (picked.isEmpty()) throw no("所选章节均已购买");
            if (line != null && line.whole) throw no("该课程已整包加入购物车");
            if (line != null && line.items.values().containsAll(picked)) throw no("所选章节已在购物车中");
        }
        if (line == null) {
            line = new CartLine();
            line.cratId = id();
            line.loginName = a.loginName;
            line.courseId = cid;
            carts.add(line);
        }
        line.whole = whole;
        if (whole) line.items.clear();
        for (String i : picked) {
            if (!line.items.containsValue(i)) line.items.put(id(), i);
        }
        return null;
    }

    private Object cartList(Account a, JsonObject o) {
        List<CartLine> mine = carts.stream().filter(l -> l.loginName.equals(a.loginName)).collect(Collectors.toList());
        Collections.reverse(mine);
        return page(o, mine.stream().map(l -> {
            JsonObject j = course(courses.get(l.courseId), a, l.items.entrySet().stream().map(e -> new String[]{l.courseId, e.getValue(), e.getKey()}).collect(Collectors.toList()));
            j.addProperty("cratId", l.cratId);
            return j;
        }).collect(Collectors.toList()));
    }

    private Object cartDel(Account a, String cartIds, String cartItemIds) {
        Set<String> lines = set(cartIds), lineItems = set(cartItemIds);
        boolean removed = carts.removeIf(l -> l.loginName.equals(a.loginName) && lines.contains(l.cratId));
        for (CartLine l : carts) {
            if (l.loginName.equals(a.loginName)) removed |= l.items.keySet().removeAll(lineItems);
        }
        carts.removeIf(l -> !l.whole && l.items.isEmpty());
        if (!removed) throw no("购物车中没有所选课程");
        return null;
    }

    // ---- orders. A selection is a list of {courseId, itemId or null for the whole course, cartItemId?, cratId?}.

    private List<String[]> courseSelection(Account a, String courseId, String itemIds) {
        List<String[]> sel = new ArrayList<>();
        if (!courseId.isEmpty() && !"0".equals(courseId)) {
            sel.add(new String[]{s(course(courseId), "courseId"), null});
        } else {
            for (String i : new LinkedHashSet<>(split(itemIds))) {
                sel.add(new String[]{s(item(i), "courseId"), i});
            }
        }
        return checked(a, sel);
    }

    private List<String[]> cartSelection(Account a, String cartIds, String cartItemIds) {
        Set<String> lines = set(cartIds), lineItems = set(cartItemIds);
        List<String[]> sel = new ArrayList<>();
        for (CartLine l : carts) {
            if (!l.loginName.equals(a.loginName)) continue;
            if (lines.remove(l.cratId) && l.whole) sel.add(new String[]{l.courseId, null, null, l.cratId});
            for (Map.Entry<String, String> e : l.items.entrySet()) {
                if (lineItems.remove(e.getKey())) sel.add(new String[]{l.courseId, e.getValue(), e.getKey(), l.cratId});
            }
        }
        if (!lines.isEmpty() || !lineItems.isEmpty()) throw no("购物车中没有所选课程");
        return checked(a, sel);
    }

    private List<String[]> checked(Account a, List<String[]> sel) {
        if (sel.isEmpty()) throw no("请选择要购买的课程");
        for (String[] p : sel) {
            boolean bought = p[1] == null ? items.keySet().stream().anyMatch(i -> p[0].equals(s(items.get(i), "courseId")) && itemBought(a, i)) : itemBought(a, p[1]);
            if (bought) throw no("所选课程中有已购买的内容");
        }
        return sel;
    }

    private long amount(List<String[]> sel) {
        return sel.stream().mapToLong(p -> p[1] == null ? cents(courses.get(p[0]), "memberprice") : cents(items.get(p[1]), "memberprice")).sum();
    }

    /** RealPayMoney: points = the usable points (up to the payable amount), deducted from actualAmount when employed. */
    private Object money(Account a, long payable, boolean employ) {
        int usable = (int) Math.max(0, Math.min(currentPoints(a), payable));
        JsonObject j = new JsonObject();
        j.addProperty("payableAmount", payable / 100.0);
        j.addProperty("points", usable);
        j.addProperty("pointsAmount", usable / 100.0);
        j.addProperty("actualAmount", (payable - (employ ? usable : 0)) / 100.0);
        return j;
    }

    private Object cartConfirm(Account a, List<String[]> sel) {
        Map<String, List<String[]>> byCourse = new LinkedHashMap<>();
        sel.forEach(p -> byCourse.computeIfAbsent(p[0], k -> new ArrayList<>()).add(p));
        return byCourse.values().stream().map(ps -> {
            List<String[]> chapters = ps.get(0)[1] == null ? null : ps.stream().map(p -> new String[]{p[0], p[1], p[2]}).collect(Collectors.toList());
            JsonObject j = course(courses.get(ps.get(0)[0]), a, chapters);
            j.addProperty("cratId", ps.get(0)[3]);
            return j;
        }).collect(Collectors.toList());
    }

    private Order order(Account a, String orderId) {
        return orders.stream().filter(r -> r.orderId.equals(orderId) && r.loginName.equals(a.loginName)).findFirst().orElseThrow(() -> no("订单不存在"));
    }

    private Order bySn(String orderSn) {
        return orders.stream().filter(r -> r.orderSn.equals(orderSn)).findFirst().orElseThrow(() -> no("订单不存在"));
    }

    /** Creates the unpaid order, or takes the user's unpaid order for the same courses and chapters. */
    private Object placeOrder(Account a, List<String[]> sel, JsonObject o) {
        List<String> cs = sel.stream().filter(p -> p[1] == null).map(p -> p[0]).collect(Collectors.toList());
        List<String> is = sel.stream().filter(p -> p[1] != null).map(p -> p[1]).collect(Collectors.toList());
        Order r = orders.stream().filter(x -> x.orderStatus == 1 && x.loginName.equals(a.loginName) && x.courses.equals(cs) && x.items.equals(is)).findFirst().orElse(null);
        if (r == null) {
            r = new Order();
            r.orderId = id();
            r.orderSn = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + r.orderId;
            r.loginName = a.loginName;
            r.addTime = now();
            r.courses.addAll(cs);
            r.items.addAll(is);
            r.payable = amount(sel);
            orders.add(r);
        }
        return payInfo(a, r, o);
    }

    private Object payInfo(Account a, Order r, JsonObject o) {
        r.payType = s(o, "payType");
        r.isEmployPoints = "1".equals(s(o, "isEmployPoints")) ? 1 : 0;
        r.pointsUsed = r.isEmployPoints == 1 ? (int) Math.max(0, Math.min(currentPoints(a), r.payable)) : 0;
        String total = yuan(r.payable - r.pointsUsed), stamp = "" + System.currentTimeMillis() / 1000;
        JsonObject biz = new JsonObject();
        biz.addProperty("out_trade_no", r.orderSn);
        biz.addProperty("total_amount", total);
        biz.addProperty("subject", title(r));
        biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
        // The Alipay parameters carry a fixed app_id and are signed by rsa with a key made for
        // this run, so Alipay, which checks the signature against the key registered for the
        // app_id, would not accept this order string; only the app receives it.
        Map<String, String> ali = new TreeMap<>(Map.of("app_id", "2021000000000000", "biz_content", biz.toString(), "charset", "utf-8",
                "method", "alipay.trade.app.pay", "notify_url", baseUrl + "pay/notify.html", "sign_type", "RSA2", "timestamp", now(), "version", "1.0"));
        Map<String, String> wx = new TreeMap<>(Map.of("appid", "YOUR_WX_APP_ID", "partnerid", "1900000000", "prepayid", "wx" + r.orderSn,
                "package", "Sign=WXPay", "noncestr", Long.toHexString(random.nextLong()), "timestamp", stamp));
        // wxKey is a random hex string chosen when this Backend is made, and appid and partnerid
        // are fixed text, so this sign matches no WeChat Pay merchant key and WeChat Pay would
        // reject it; the app only receives it as orderWxStr.
        wx.put("sign", md5(join(wx, false) + "&key=" + wxKey));
        JsonObject j = new JsonObject();
        j.addProperty("orderSn", r.orderSn);
        j.addProperty("orderId", r.orderId);
        j.addProperty("orderZfbStr", join(ali, true) + "&sign=" + URLEncoder.encode(rsa(join(ali, false)), StandardCharsets.UTF_8));
        j.addProperty("orderWxStr", gson.toJson(wx));
        return j;
    }

    private static String join(Map<String, String> params, boolean encode) {
        return params.entrySet().stream().map(e -> e.getKey() + "=" + (encode ? URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8) : e.getValue())).collect(Collectors.joining("&"));
    }

    private static String md5(String text) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02X", x));
            return b.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    // SHA256withRSA with a key made for this run (the merchant key is not here).
    private String rsa(String text) {
        try {
            if (alipayKey == null) {
                KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
                g.initialize(2048);
                alipayKey = g.generateKeyPair().getPrivate();
            }
            Signature sign = Signature.getInstance("SHA256withRSA");
            sign.initSign(alipayKey);
            sign.update(text.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(sign.sign());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private String title(Order r) {
        return r.courses.isEmpty() && r.items.isEmpty() ? "" : s(courses.get(r.courses.isEmpty() ? s(items.get(r.items.get(0)), "courseId") : r.courses.get(0)), "title")
                + (r.courses.size() + r.items.size() > 1 ? "等" : "");
    }

    /** The payment gateway's notice: the order is paid, its courses bought, the cart cleared of them, points moved. */
    private Object paid(Order r) {
        if (r.orderStatus == 3) throw no("订单已取消");
        if (r.orderStatus == 2) return null;
        Account a = accounts.get(r.loginName);
        r.pointsUsed = Math.min(r.pointsUsed, Math.max(0, currentPoints(a)));
        if (r.pointsUsed > 0) addPoints(a, -r.pointsUsed, "积分抵扣", r.orderId);
        r.orderStatus = 2;
        r.seq = ++seq;
        r.pointsEarned = (int) ((r.payable - r.pointsUsed) / 100);
        if (r.pointsEarned > 0) addPoints(a, r.pointsEarned, "购买课程", r.orderId);
        for (CartLine l : carts) {
            if (l.loginName.equals(r.loginName)) l.items.values().removeIf(i -> itemBought(a, i));
        }
        carts.removeIf(l -> l.loginName.equals(r.loginName) && (l.whole ? packBought(a, l.courseId) : l.items.isEmpty()));
        return null;
    }

    /** An order as the app's OrderInfo; listItem has one row per chapter (all chapters of a whole course). */
    private JsonObject orderInfo(Order r) {
        JsonObject j = new JsonObject();
        JsonArray rows = new JsonArray();
        List<String> chapters = new ArrayList<>();
        r.courses.forEach(c -> courses.get(c).getAsJsonArray("listItem").forEach(i -> chapters.add(s(i, "itemId"))));
        chapters.addAll(r.items);
        for (String i : chapters) {
            JsonObject row = chapter(i, null), c = courses.get(s(row, "courseId"));
            row.remove("isBuy");
            row.remove("watchTime");
            row.addProperty("title", s(c, "title"));
            rows.add(row);
        }
        JsonObject first = courses.get(s(rows.get(0), "courseId"));
        j.addProperty("orderId", r.orderId);
        j.addProperty("orderSn", r.orderSn);
        j.addProperty("orderStatus", r.orderStatus);
        j.addProperty("courseId", s(first, "courseId"));
        j.addProperty("title", title(r));
        j.addProperty("imgUrl", s(first, "imgUrl"));
        j.addProperty("isEmployPoints", r.isEmployPoints);
        j.addProperty("payableAmount", yuan(r.payable));
        j.addProperty("actualAmount", yuan(r.payable - r.pointsUsed));
        j.addProperty("addTime", r.addTime);
        j.add("listItem", rows);
        return j;
    }

    // ---- exams

    private List<JsonObject> appointed(Account a) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("appointed")) {
            String id = s(e, "evaluationId");
            if (submissions.stream().noneMatch(x -> x.loginName.equals(a.loginName) && x.evaluationId.equals(id))) {
                JsonObject j = e.getAsJsonObject().deepCopy();
                j.addProperty("title", s(papers.get(id), "title"));
                list.add(j);
            }
        }
        return list;
    }

    private Object manualExams(Account a, String courseId, String itemId) {
        return list(papers.values().stream().filter(p -> itemId.isEmpty() ? !courseId.isEmpty() && courseId.equals(s(p, "courseId")) && s(p, "itemId").isEmpty() : itemId.equals(s(p, "itemId")))
                .map(p -> {
                    JsonObject j = new JsonObject();
                    j.add("evaluationId", p.get("evaluationId"));
                    j.add("title", p.get("title"));
                    return j;
                }).collect(Collectors.toList()));
    }

    /** A subject as the app's Exam: no answers. */
    private JsonObject examSubject(String subjectId) {
        JsonObject q = subject(subjectId).deepCopy();
        for (String k : new String[]{"subjectAnswer", "subjectParsing", "courseId", "itemId", "selectType"}) q.remove(k);
        q.getAsJsonArray("listSelect").forEach(x -> x.getAsJsonObject().remove("isAnswer"));
        return q;
    }

    private Object exam(JsonObject p) {
        JsonObject j = new JsonObject();
        j.add("evaluationId", p.get("evaluationId"));
        j.add("title", p.get("title"));
        j.add("time", p.get("time"));
        JsonArray list = new JsonArray();
        p.getAsJsonArray("subjects").forEach(q -> list.add(examSubject(q.getAsString())));
        j.add("listSubject", list);
        return j;
    }

    /** Up to 5 random subjects of the chapter (else of its course) or of the course; 60 seconds each. */
    private Object randomExam(String courseId, String itemId) {
        String cid = itemId.isEmpty() ? s(course(courseId), "courseId") : s(item(itemId), "courseId");
        Predicate<JsonObject> ofItem = q -> itemId.equals(s(q, "itemId")), ofCourse = q -> cid.equals(s(q, "courseId"));
        List<String> pool = subjects.values().stream().filter(itemId.isEmpty() ? ofCourse : ofItem).map(q -> s(q, "subjectId")).collect(Collectors.toList());
        if (pool.isEmpty()) pool = subjects.values().stream().filter(ofCourse).map(q -> s(q, "subjectId")).collect(Collectors.toList());
        Collections.shuffle(pool, random);
        pool = pool.subList(0, Math.min(5, pool.size()));
        JsonObject j = new JsonObject();
        j.addProperty("evaluationId", "");
        j.addProperty("title", s(courses.get(cid), "title") + " 自动组卷");
        j.addProperty("time", 60 * pool.size());
        JsonArray list = new JsonArray();
        pool.forEach(q -> list.add(examSubject(q)));
        j.add("listSubject", list);
        return j;
    }

    private Object submit(Account a, JsonObject o) {
        Submission x = new Submission();
        String evaluationId = s(o, "evaluationId");
        JsonObject c;
        List<String> asked = new ArrayList<>();
        Map<String, String> given = new LinkedHashMap<>();
        for (JsonElement e : JsonParser.parseString(s(o, "subjectSelectJson")).getAsJsonArray()) {
            given.put(s(e, "subjectId"), s(e, "selectAnswer"));
        }
        if (!evaluationId.isEmpty()) {
            JsonObject p = paper(evaluationId);
            p.getAsJsonArray("subjects").forEach(q -> asked.add(q.getAsString()));
            x.titleId = s(p, "titleId");
            x.evaluationTitle = s(p, "title");
            x.type = 1;
            c = courses.get(s(p, "courseId"));
        } else {
            c = s(o, "itemId").isEmpty() ? course(s(o, "courseId")) : courses.get(s(item(s(o, "itemId")), "courseId"));
            given.keySet().forEach(q -> asked.add(s(subject(q), "subjectId")));
            x.titleId = s(c, "titleId");
            x.evaluationTitle = s(c, "title") + " 自动组卷";
            x.type = 2;
        }
        if (asked.isEmpty()) throw no("答卷中没有试题");
        for (String q : asked) {
            x.answers.put(q, given.getOrDefault(q, ""));
            if (set(x.answers.get(q)).equals(set(s(subjects.get(q), "subjectAnswer")))) x.subjectCorrect++;
            else x.subjectError++;
        }
        x.userEvaluationId = id();
        x.loginName = a.loginName;
        x.evaluationId = evaluationId;
        x.title = s(titles.get(x.titleId), "title");
        x.titleImg = c == null ? "" : s(c, "imgUrl");
        x.time = parse(s(o, "evaluationTime"), 0);
        x.addTime = now();
        submissions.add(x);
        JsonObject j = new JsonObject();
        j.addProperty("userEvaluationId", x.userEvaluationId);
        j.addProperty("title", x.evaluationTitle);
        j.addProperty("titleImg", x.titleImg);
        j.addProperty("time", "" + x.time);
        j.addProperty("subjectCorrect", "" + x.subjectCorrect);
        j.addProperty("subjectError", "" + x.subjectError);
        return j;
    }

    private Object examTitles(Account a) {
        return titles.values().stream().map(t -> {
            JsonObject j = t.deepCopy();
            j.addProperty("evaluationCount", "" + submissions.stream().filter(x -> x.loginName.equals(a.loginName) && x.titleId.equals(s(t, "titleId"))).count());
            return j;
        }).collect(Collectors.toList());
    }

    private Object examTitleList(Account a, JsonObject o) {
        List<Submission> mine = submissions.stream().filter(x -> x.loginName.equals(a.loginName) && x.titleId.equals(s(o, "titleId"))).collect(Collectors.toList());
        Collections.reverse(mine);
        return page(o, mine.stream().map(x -> {
            JsonObject j = new JsonObject();
            j.addProperty("userEvaluationId", x.userEvaluationId);
            j.addProperty("title", x.title);
            j.addProperty("evaluationTitle", x.evaluationTitle);
            j.addProperty("addTime", x.addTime);
            j.addProperty("type", x.type);
            return j;
        }).collect(Collectors.toList()));
    }

    private Submission submission(Account a, String id) {
        return submissions.stream().filter(x -> x.userEvaluationId.equals(id) && x.loginName.equals(a.loginName)).findFirst().orElseThrow(() -> no("考试记录不存在"));
    }

    /** A subject as the app's ExamReview: answers, explanation, the user's choice and collection state. */
    private JsonObject reviewSubject(Account a, String subjectId, String answer) {
        JsonObject q = subject(subjectId).deepCopy();
        q.remove("courseId");
        q.remove("itemId");
        q.addProperty("selectAnswer", answer);
        q.addProperty("isCorrect", set(answer).equals(set(s(q, "subjectAnswer"))) ? "1" : "0");
        q.addProperty("isCollection", subjectCollections.stream().anyMatch(c -> c.loginName.equals(a.loginName) && c.targetId.equals(subjectId)) ? "1" : "0");
        return q;
    }

    private Object review(Submission x) {
        Account a = accounts.get(x.loginName);
        JsonObject j = new JsonObject();
        j.addProperty("userEvaluationId", x.userEvaluationId);
        j.addProperty("evaluationId", x.evaluationId);
        j.addProperty("title", x.title);
        j.addProperty("evaluationTitle", x.evaluationTitle);
        j.addProperty("titleImg", x.titleImg);
        j.addProperty("addTime", x.addTime);
        j.addProperty("time", x.time);
        j.addProperty("subjectCorrect", "" + x.subjectCorrect);
        j.addProperty("subjectError", "" + x.subjectError);
        JsonArray list = new JsonArray();
        x.answers.forEach((q, answer) -> list.add(reviewSubject(a, q, answer)));
        j.add("listSubject", list);
        return j;
    }
}
