/*
 * Stand-in for the app's own server, which cannot be had here. A small HTTP server written from the
 * app's callers: its state lives in memory (seeded users, balances, banks, beneficiaries, payment
 * requests, recharges and balance movements) and every reply is computed from the request and that
 * state. It listens where the app's quaretix.server setting points. Run by itself with
 * `mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=stub.QuaretixServer`.
 */
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class QuaretixServer implements HttpHandler {

    /** A user's session values, as the status reply sends them, besides balance and dmrbalance. */
    static final String[] PROFILE_FIELDS = {"username", "firstname", "lastname", "email", "usertype", "dmr", "profile",
            "kyc", "offers", "paymentrequest", "creditdebit", "debit", "userrequest", "prepaid", "postpaid", "dishtv",
            "telephone", "electricity", "mobrob", "permissions"};

    public static class User {
        public String id, password, token, sessionId;
        public final Map<String, String> profile = new HashMap<>();
        public double balance, dmrBalance;
        public final List<JSONObject> paymentRequests = new ArrayList<>();
        public final List<JSONObject> beneficiaries = new ArrayList<>();
        public final Map<String, JSONObject> recharges = new LinkedHashMap<>();
        /** Balance movements: date, type (add, transfer, refund, commission, surcharge, recharge), amount. */
        public final List<Object[]> movements = new ArrayList<>();
    }

    static class Bank {
        final String name, code, ifsc;
        final boolean validates;

        Bank(String name, String code, String ifsc, boolean validates) {
            this.name = name;
            this.code = code;
            this.ifsc = ifsc;
            this.validates = validates;
        }
    }

    private static QuaretixServer running;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final List<Bank> banks = new ArrayList<>();
    private final Map<String, String> settings = new HashMap<>();
    private JSONArray commissionTable;
    private int counter;

    /** Starts the server where quaretix.server points, or hands back the running one, freshly seeded. */
    public static synchronized QuaretixServer start() throws IOException {
        if (running == null) {
            URI address = URI.create(System.getProperty("quaretix.server", "http://127.0.0.1:8080/"));
            HttpServer server = HttpServer.create(new InetSocketAddress(address.getHost(), address.getPort()), 0);
            running = new QuaretixServer();
            server.createContext("/", running);
            server.start();
        }
        running.seed();
        return running;
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("Serving on " + System.getProperty("quaretix.server", "http://127.0.0.1:8080/"));
    }

    /** The seeded user of that type (SDealer, MDealer, Dealer, Vendor, API Member). */
    public synchronized User userOfType(String type) {
        for (User user : users.values()) {
            if (user.profile.get("usertype").equalsIgnoreCase(type)) {
                return user;
            }
        }
        throw new IllegalArgumentException("No seeded user of type " + type);
    }

    private synchronized void seed() {
        users.clear();
        banks.clear();
        counter = 0;
        LocalDate today = LocalDate.now();
        LocalDate monthStart = today.withDayOfMonth(1);
        addUser("101", "SDealer", "9876543210", "Sanjay", "Verma", 15000, 5000, "mrobo,recharge", "dmr profile kyc offers"
                + " paymentrequest creditdebit debit userrequest prepaid postpaid dishtv telephone electricity mobrob");
        addUser("102", "MDealer", "9876543211", "Meera", "Iyer", 8000, 0, "recharge",
                "profile paymentrequest creditdebit prepaid dishtv electricity");
        addUser("103", "Dealer", "9876543212", "Deepak", "Nair", 4200, 0, "recharge",
                "profile kyc paymentrequest userrequest creditdebit debit prepaid postpaid telephone mobrob");
        addUser("104", "Vendor", "9876543213", "Vikram", "Shah", 2500, 0, "recharge",
                "profile paymentrequest prepaid dishtv electricity mobrob");
        addUser("105", "API Member", "9876543214", "Asha", "Rao", 50000, 12000, "mrobo", "dmr profile kyc prepaid postpaid");
        for (User user : users.values()) {
            user.movements.add(new Object[]{monthStart, "add", 1000.0});
            user.movements.add(new Object[]{today, "add", 500.0});
            user.movements.add(new Object[]{today, "commission", 35.5});
        }
        users.get("101").movements.add(new Object[]{today, "transfer", -1500.0});
        User sdealer = users.get("101");
        sdealer.paymentRequests.add(request(today.minusDays(2), "5000.00", "State Bank of India", "NEFT", "Approved"));
        sdealer.paymentRequests.add(request(today.minusDays(2), "2000.00", "HDFC Bank", "IMPS", "Pending"));
        sdealer.paymentRequests.add(request(today.minusDays(1), "10000.00", "ICICI Bank", "Cash", "Rejected"));
        users.get("104").paymentRequests.add(request(today.minusDays(1), "1500.00", "Punjab National Bank", "UPI", "Pending"));

        banks.add(new Bank("State Bank of India", "SBIN", "SBIN0000001", true));
        banks.add(new Bank("HDFC Bank", "HDFC", "HDFC0000001", true));
        banks.add(new Bank("ICICI Bank", "ICIC", "ICIC0000001", true));
        banks.add(new Bank("Punjab National Bank", "PUNB", "PUNB0000001", false));

        settings.put("marquee", "Welcome to Quaretix: recharges and bill payments, day and night");
        settings.put("offerstitle", "Festive offer");
        settings.put("offershtml", "<p>Extra <b>0.5%</b> commission on DTH recharges this week.</p>");

        commissionTable = new JSONArray()
                .put(provider("Prepaid", "ic_prepaid", commission("Airtel", "AT", true, "2.5"), commission("Jio", "JO", true, "2.0")))
                .put(provider("DTH", "ic_dishtv", commission("Dish TV", "DT", true, "3.0",
                        slab(0, 499, true, "3.0"), slab(500, 5000, true, "3.5"))))
                .put(provider("Electricity", "ic_elect", commission("State Power", "SP", false, "5",
                        slab(0, 999, false, "5"), slab(1000, 5000, true, "0.5")), commission("City Power", "CP", false, "4")));
    }

    /** flagsOn names the flags that are "true"; the others are "false". */
    private void addUser(String id, String type, String mobile, String first, String last, double balance, double dmrBalance,
                         String permissions, String flagsOn) {
        User user = new User();
        user.id = id;
        user.password = type.toLowerCase(Locale.ROOT).replace(" ", "") + "123";
        user.token = "tok-" + id;
        user.sessionId = "sess-" + id;
        user.balance = balance;
        user.dmrBalance = dmrBalance;
        List<String> on = List.of(flagsOn.split(" "));
        for (String field : PROFILE_FIELDS) {
            user.profile.put(field, String.valueOf(on.contains(field)));
        }
        String[] values = {mobile, first, last, first.toLowerCase(Locale.ROOT) + "@example.com", type, permissions};
        String[] named = {"username", "firstname", "lastname", "email", "usertype", "permissions"};
        for (int i = 0; i < named.length; i++) {
            user.profile.put(named[i], values[i]);
        }
        users.put(id, user);
    }

    private static JSONObject request(LocalDate date, String amount, String bank, String mode, String status) {
        return json("date", date.toString(), "amount", amount, "bank", bank, "mode", mode, "status", status);
    }

    private static JSONObject provider(String type, String icon, JSONObject... commissions) {
        return json("providertype", type, "icon", icon, "providerscount", commissions.length, "data", new JSONArray(List.of(commissions)));
    }

    private static JSONObject commission(String name, String code, boolean percent, String value, JSONObject... slabs) {
        JSONObject commission = json("providername", name, "providercode", code, "ispercent", percent, "commission", value,
                "isslab", slabs.length > 0, "slabcount", slabs.length);
        return slabs.length > 0 ? put(commission, "slab", new JSONArray(List.of(slabs))) : commission;
    }

    private static JSONObject slab(int min, int max, boolean percent, String value) {
        return json("min", min, "max", max, "ispercent", percent, "commission", value);
    }

    private static JSONObject json(Object... pairs) {
        JSONObject object = new JSONObject();
        for (int i = 0; i < pairs.length; i += 2) {
            put(object, (String) pairs[i], pairs[i + 1]);
        }
        return object;
    }

    private static JSONObject put(JSONObject object, String key, Object value) {
        try {
            return object.put(key, value);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static String money(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        String body;
        try {
            Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String path = exchange.getRequestURI().getPath().substring(1);
            synchronized (this) {
                body = reply(path, form);
            }
            if (body == null) {
                code = 404;
                body = "Not found";
            }
        } catch (Exception e) {
            code = 500;
            body = "Server error: " + e;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", body.startsWith("<") ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private User find(String field, String value) {
        for (User user : users.values()) {
            String own = field.equals("id") ? user.id : field.equals("token") ? user.token
                    : field.equals("session") ? user.sessionId : user.profile.get("username");
            if (own.equals(value)) {
                return user;
            }
        }
        return null;
    }

    /** The reply's body, or null for 404. */
    private String reply(String path, Map<String, String> form) {
        User user;
        switch (path) {
            case "status":
                user = find("id", form.getOrDefault("userid", ""));
                if (user == null) {
                    return null;
                }
                JSONObject status = new JSONObject(user.profile);
                return put(put(status, "balance", money(user.balance)), "dmrbalance", money(user.dmrBalance)).toString();
            case "wallet":
                user = find("id", form.getOrDefault("userid", ""));
                return user == null ? null : json("balance", money(user.balance), "dmrbalance", money(user.dmrBalance)).toString();
            case "settings":
                return new JSONObject(settings).toString();
            case "changepassword":
                return changePassword(find("id", form.getOrDefault("userid", "")), form).toString();
            case "recharge":
                return recharge(find("token", form.getOrDefault("token", "")), form).toString();
            case "sendrequest":
                user = find("username", form.getOrDefault("mobile", ""));
                return (user == null ? json("statuscode", "FAILED", "status", "This mobile number is not registered")
                        : json("statuscode", "SUCCESS", "status", "Request sent to " + user.profile.get("firstname"))).toString();
            case "payment":
                user = find("id", form.getOrDefault("userid", ""));
                return (user == null || !user.token.equals(form.get("token")) || !user.sessionId.equals(form.get("session"))
                        ? json("statuscode", "FAILED", "status", "Your session has expired")
                        : json("statuscode", "SUCCESS", "status", "Payment request received from " + form.get("email"))).toString();
            case "paymentrequests":
                user = find("session", form.getOrDefault("sessionid", ""));
                return user == null ? null : new JSONArray(user.paymentRequests).toString();
            case "banks":
                if (find("session", form.getOrDefault("session", "")) == null) {
                    return null;
                }
                JSONArray list = new JSONArray();
                for (Bank bank : banks) {
                    list.put(json("bankname", bank.name, "bankcode", bank.code, "ifsc", bank.ifsc));
                }
                return list.toString();
            case "banklookup":
                return bankLookup(find("session", form.getOrDefault("session", "")), form).toString();
            case "validateaccount":
                return validateAccount(find("session", form.getOrDefault("session", "")), form).toString();
            case "addbeneficiary":
                return addBeneficiary(find("session", form.getOrDefault("session", "")), form).toString();
            case "txnstatus":
            case "completion":
                return transaction(path, find("token", form.getOrDefault("token", "")), form.getOrDefault("reqid", "")).toString();
            case "commissions":
                return find("token", form.getOrDefault("token", "")) == null ? "[]" : commissionTable.toString();
            case "dailyreport":
            case "monthlyreport":
                user = find("token", form.getOrDefault("token", ""));
                return user == null ? "null" : report(user, path.equals("dailyreport") ? LocalDate.now() : LocalDate.now().withDayOfMonth(1)).toString();
            case "page":
                user = find("token", form.getOrDefault("api_token", ""));
                return "<html><body><h1>Quaretix</h1><p>" + (user == null ? "Welcome, guest" : "Welcome, " + user.profile.get("firstname"))
                        + "</p></body></html>";
            default:
                return null;
        }
    }

    private JSONObject changePassword(User user, Map<String, String> form) {
        if (user == null) {
            return json("statuscode", "FAILED", "status", "Unknown user");
        }
        if (!user.password.equals(form.get("oldpassword"))) {
            return json("statuscode", "FAILED", "status", "The old password is wrong");
        }
        String newPassword = form.getOrDefault("newpassword", "");
        if (newPassword.length() < 5) {
            return json("statuscode", "FAILED", "status", "The new password needs at least 5 characters");
        }
        user.password = newPassword;
        return json("statuscode", "SUCCESS", "status", "Password changed, log in again");
    }

    /** The recharge-shaped reply that recharges, bank lookups and beneficiaries share. */
    private JSONObject invoice(String reqid, String status, String remark, User user, String number, String field1) {
        return json("reqid", reqid, "status", status, "remark", remark, "balance", user == null ? "0.00" : money(user.balance),
                "mn", number, "field1", field1, "ec", status.equals("FAILED") ? "1" : "0");
    }

    private JSONObject recharge(User user, Map<String, String> form) {
        String number = form.getOrDefault("number", "");
        String reqid = "R" + (++counter);
        if (user == null) {
            return invoice(reqid, "FAILED", "Your session has expired, log in again", null, number, "");
        }
        double amount;
        try {
            amount = Double.parseDouble(form.getOrDefault("amount", ""));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        String status;
        String remark;
        if (amount <= 0) {
            status = "FAILED";
            remark = "The amount is not valid";
        } else if (amount > user.balance) {
            status = "FAILED";
            remark = "Insufficient balance: \u20B9" + money(user.balance) + " available";
        } else {
            user.balance -= amount;
            user.movements.add(new Object[]{LocalDate.now(), "recharge", -amount});
            // Bills of 1000 or more wait for the operator's confirmation.
            status = amount >= 1000 ? "PENDING" : "SUCCESS";
            remark = "\u20B9" + money(amount) + " for " + number + (status.equals("SUCCESS") ? " paid" : " is waiting for the operator");
        }
        user.recharges.put(reqid, json("number", number, "amount", money(amount), "status", status));
        return invoice(reqid, status, remark, user, number, form.getOrDefault("field1", ""));
    }

    private JSONObject transaction(String path, User user, String reqid) {
        JSONObject recharge = user == null ? null : user.recharges.get(reqid);
        if (recharge == null) {
            return json("statuscode", "NOTFOUND", "status", "No such transaction: " + reqid);
        }
        String status = recharge.optString("status");
        if (path.equals("completion")) {
            if (!status.equals("PENDING")) {
                return json("statuscode", "FAILED", "status", "Transaction " + reqid + " is not pending but " + status);
            }
            put(recharge, "status", "SUCCESS");
            return json("statuscode", "SUCCESS", "status", "Transaction " + reqid + " completed");
        }
        return json("statuscode", status, "status", "Transaction " + reqid + " of \u20B9" + recharge.optString("amount")
                + " to " + recharge.optString("number") + " is " + status);
    }

    private Bank bank(String reference) {
        for (Bank bank : banks) {
            if (bank.code.equalsIgnoreCase(reference) || (reference.length() == 11 && reference.toUpperCase(Locale.ROOT).startsWith(bank.code))) {
                return bank;
            }
        }
        return null;
    }

    private JSONObject bankLookup(User user, Map<String, String> form) {
        String reqid = "L" + (++counter);
        if (user == null) {
            return invoice(reqid, "FAILED", json("message", "Your session has expired").toString(), null, "", "");
        }
        Bank bank = bank(form.getOrDefault("value", ""));
        if (bank == null) {
            return invoice(reqid, "FAILED", json("message", "No bank has the code " + form.get("value")).toString(), user, "", "");
        }
        return invoice(reqid, "SUCCESS", json("data", json("bank", bank.name, "ifsc", bank.ifsc)).toString(), user, "", "");
    }

    private JSONObject validateAccount(User user, Map<String, String> form) {
        if (user == null) {
            return json("statuscode", "PP", "status", "Your session has expired, log in again");
        }
        Bank bank = bank(form.getOrDefault("bank", ""));
        String account = form.getOrDefault("account", "");
        if (bank == null) {
            return json("statuscode", "41", "status", "Enter the branch's IFSC code to validate the account");
        }
        if (!bank.validates) {
            return json("statuscode", "4", "status", bank.name + " cannot validate accounts; add the beneficiary with the IFSC code");
        }
        if (!account.matches("\\d{9,18}")) {
            return json("statuscode", "1", "status", "The account number is not valid");
        }
        return json("statuscode", "0", "status", "Account " + account + " at " + bank.name + " is valid");
    }

    private JSONObject addBeneficiary(User user, Map<String, String> form) {
        String reqid = "B" + (++counter);
        if (user == null) {
            return invoice(reqid, "FAILED", json("message", "Your session has expired").toString(), null, "", "");
        }
        String account = form.getOrDefault("account", "");
        int split = account.lastIndexOf('_');
        String number = split < 0 ? account : account.substring(0, split);
        String reference = split < 0 ? "" : account.substring(split + 1);
        Bank bank = bank(reference);
        if (bank == null) {
            return invoice(reqid, "FAILED", json("message", "Unknown bank " + reference).toString(), user, "", "");
        }
        for (JSONObject beneficiary : user.beneficiaries) {
            if (beneficiary.optString("account").equals(number)) {
                return invoice(reqid, "FAILED", json("message", "Account " + number + " is already a beneficiary").toString(), user, "", "");
            }
        }
        String ifsc = reference.length() == 11 ? reference.toUpperCase(Locale.ROOT) : bank.ifsc;
        JSONObject beneficiary = json("recipient_name", form.getOrDefault("name", ""), "account", number, "ifsc", ifsc, "bank", bank.name);
        user.beneficiaries.add(beneficiary);
        if (!bank.validates) {
            return invoice(reqid, "PENDING", json("message", bank.name + " will confirm the beneficiary").toString(), user, "", "");
        }
        return invoice(reqid, "SUCCESS", json("data", beneficiary).toString(), user, "", "");
    }

    /** The balance report since the given day, from the user's balance movements. */
    private JSONObject report(User user, LocalDate since) {
        Map<String, Double> sums = new HashMap<>();
        double net = 0;
        for (Object[] movement : user.movements) {
            if (!((LocalDate) movement[0]).isBefore(since)) {
                sums.merge((String) movement[1], Math.abs((Double) movement[2]), Double::sum);
                net += (Double) movement[2];
            }
        }
        double opening = user.balance - net;
        double expected = opening + sums.getOrDefault("add", 0.0) - sums.getOrDefault("transfer", 0.0) + sums.getOrDefault("refund", 0.0)
                + sums.getOrDefault("commission", 0.0) - sums.getOrDefault("surcharge", 0.0) - sums.getOrDefault("recharge", 0.0);
        return json("user", user.profile.get("firstname") + " " + user.profile.get("lastname"), "Rolename", user.profile.get("usertype"),
                "openingbal", money(opening), "addbalance", money(sums.getOrDefault("add", 0.0)),
                "baltransfer", money(sums.getOrDefault("transfer", 0.0)), "addoldrefund", money(sums.getOrDefault("refund", 0.0)),
                "commission", money(sums.getOrDefault("commission", 0.0)), "surcharge", money(sums.getOrDefault("surcharge", 0.0)),
                "totalrecharge", money(sums.getOrDefault("recharge", 0.0)), "closingbalance", money(user.balance),
                "expectedclosing", money(expected), "diff", money(user.balance - expected));
    }
}
