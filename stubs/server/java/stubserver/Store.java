/*
 * Stand-in for the app's back-office server: its in-memory state (accounts, sessions, verification
 * codes, products, repair orders, feedback records, messages, images), loaded from seed.json.
 * Fields are public so tests can read them; Api changes them.
 */
package stubserver;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Store {

    public static class Account {
        /** phone number or e-mail address used to log in */
        public String account, password, type, nickname, sex, contact_info, address, headimg;
        public int long_id;
        /** feedback search keywords, newest first */
        public List<String> history = new ArrayList<>();
    }

    public static class Product {
        public String code, goods_id, goods_name, goods_guige, output_time, baoxiu_date;
        public String activate_time = "", activate_user_id = "", ship_time = "";
        public boolean activated, shipped;
        /** how many times authenticity_query asked for it */
        public int queries;
    }

    public static class Step {
        public String ctime;
        /** 1 evaluated, 2 applied, 3 completed, 4 awaiting evaluation */
        public int status;

        Step(String ctime, int status) {
            this.ctime = ctime;
            this.status = status;
        }
    }

    public static class Order {
        public int oid, uid, status;
        /** type = comma-separated fault fids; images are relative paths ("img/x.png") */
        public String order_sn, product_code, ctime, type, describe, linkman, contact_way, contact_address;
        public String is_type, user_logistics, user_logistics_number, a_logistics, a_logistics_number, repair_reason;
        public String quality = "0", speed = "0", attitude = "0", evaluation_content;
        public List<String> imgs = new ArrayList<>(), repair_img = new ArrayList<>(), imgs_content = new ArrayList<>();
        /** progress log, oldest first */
        public List<Step> schedule;
    }

    public static class Feedback {
        public int id, uid;
        /** status "0" submitted, "1" replied, "2" completed */
        public String status, turnover_no, product_code, type, content, linkman, mobile, contact_address, ctime, answer;
        public String service_score = "0";
        public List<String> imgs = new ArrayList<>();
    }

    public static class Message {
        public int id, uid;
        /** 0 unread, 1 read */
        public int is_new;
        public String ctime, title, en_title, message, en_message;
    }

    /** TypeBean shape */
    public static class Type {
        public String type_name, type_en_name, fid;
        public List<Type> subset;
    }

    public static class AboutUs {
        public String img, kf_phone, content, en_content;
    }

    public static class Version {
        public String versions, url;
    }

    public List<Account> accounts = new ArrayList<>();
    public List<Product> products = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    public List<Feedback> feedbacks = new ArrayList<>();
    public List<Message> messages = new ArrayList<>();
    public List<Type> repair_types, feedback_types;
    public AboutUs about;
    public Version version;
    /** relative banner image path; customer-service phone; company web host without scheme */
    public String banner, kf_phone_domestic, company_host;
    List<String> seed_images;

    /** session token -> account */
    public transient Map<String, Account> tokens = new HashMap<>();
    /** (account + "#" + type) -> last issued verification code; type 1 register, 2 reset */
    public transient Map<String, String> codes = new HashMap<>();
    /** image name -> bytes, served at /img/name */
    public transient Map<String, byte[]> images = new HashMap<>();

    public static Store load() {
        ClassLoader cl = Store.class.getClassLoader();
        try (InputStream in = cl.getResourceAsStream("stubserver/seed.json")) {
            Store s = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Store.class);
            for (String name : s.seed_images) {
                try (InputStream img = cl.getResourceAsStream("stubserver/img/" + name)) {
                    s.images.put(name, readAll(img));
                }
            }
            for (Order o : s.orders) {
                if (o.schedule == null) {
                    o.schedule = new ArrayList<>();
                    o.schedule.add(new Step(o.ctime, 2));
                    if (o.status >= 13) o.schedule.add(new Step(o.ctime, 4));
                    if (o.status == 14) o.schedule.add(new Step(o.ctime, 1));
                    if (o.status == 14) o.schedule.add(new Step(o.ctime, 3));
                }
            }
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("seed", e);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    public Account account(String name) {
        for (Account a : accounts) if (a.account.equalsIgnoreCase(name)) return a;
        return null;
    }

    public Product product(String code) {
        for (Product p : products) if (p.code.equalsIgnoreCase(code)) return p;
        return null;
    }

    public Order order(int oid) {
        for (Order o : orders) if (o.oid == oid) return o;
        return null;
    }

    public Feedback feedback(int id) {
        for (Feedback f : feedbacks) if (f.id == id) return f;
        return null;
    }

    public Message message(int id) {
        for (Message m : messages) if (m.id == id) return m;
        return null;
    }

    /** The verification code last issued to an account for a type (1 register, 2 reset), or null. */
    public String code(String account, int type) {
        return codes.get(account.toLowerCase() + "#" + type);
    }
}
