/*
 * Sends through the request classes, both to the test server and to a local HTTP server that
 * answers with a chosen status code and body. Each callback writes "status|message" into the
 * results list, and next waits until that list grows, so each send must be followed by a next call
 * before the following send. recharge and transaction create real transactions whose ids then
 * drive the status and completion checks. everyClass and replies run all eight senders through the
 * same error, unparsable and empty-body cases, and stopReplies shuts down the local server after
 * each test.
 */
package app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;

import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.model.Cart;
import app.model.Invoice;
import app.model.Report;
import callback.ApiCallback;
import config.AppConstants;
import data.AppData;
import support.ServerTest;

public class RequestClassesTest extends ServerTest {
    /**
     * Shared by every callback in a test. next compares its size before and after a send.
     */
    private final List<String> results = new ArrayList<>();
    /**
     * Joins status and message with "|", so a single string assertion covers both.
     */
    private final ApiCallback record = (status, message) -> results.add(status + "|" + message);
    private HttpServer replies;

    @After
    public void stopReplies() {
        // Only tests that called replies() have a server to stop.
        if (replies != null) {
            replies.stop(0);
        }
    }

    private static Map<String, String> params(String... pairs) {
        Map<String, String> params = new HashMap<>();
        // Reads the arguments as key, value pairs: params("a", "1", "b", "2") gives {a=1, b=2}. An
        // odd count throws on the last key.
        for (int i = 0; i < pairs.length; i += 2) {
            params.put(pairs[i], pairs[i + 1]);
        }
        return params;
    }

    /** Waits for the next result and hands it over. */
    private String next() {
        // The size is read when next is called, and the wait compares the list against that count.
        int count = results.size();
        until(() -> results.size() > count);
        // Checks again after the wait, so a wait that ends with no new result returns null rather
        // than an older entry.
        return results.size() > count ? results.get(results.size() - 1) : null;
    }

    private Invoice recharge(String amount) {
        // A one-element array lets the lambda store the parsed invoice, because a captured local
        // must be effectively final.
        Invoice[] invoice = new Invoice[1];
        RechargeReportRequest.getInstance(app).sendRequest((result, message, parsed) -> {
            invoice[0] = parsed;
            results.add(result + "|" + message);
        }, AppConstants.URL_RECHARGE, params("token", "tok-104", "number", "9000000001", "operatorid", "AT", "amount", amount,
                "field1", "", "field2", "", "rechargetype", AppConstants.RECHARGE_TYPE_VALUE));
        // Waiting for the result makes sure invoice[0] is set before it is returned.
        next();
        return invoice[0];
    }

    private String transaction(Object request, String path, String reqid) {
        Map<String, String> params = params("token", "tok-104", "reqid", reqid);
        // The two request classes share no type here, so the cast selects the matching
        // sendRequest.
        if (request instanceof TransactionStatusRequest) {
            ((TransactionStatusRequest) request).sendRequest(record, AppConstants.BASE_URL + path, params);
        } else {
            ((CompletionRequest) request).sendRequest(record, AppConstants.BASE_URL + path, params);
        }
        return next();
    }

    @Test
    public void statusRequestGivesStatusCodeAndText() {
        StatusRequest.getInstance(app).sendRequest(record, AppConstants.URL_CHANGE_PASSWORD,
                params("userid", "104", "oldpassword", "wrong", "newpassword", "fresh-pass", "action", AppConstants.ACTION_CHANGE_PASSWORD));

        // A wrong old password comes back as "FAILED" together with the server's text.
        assertEquals("FAILED|The old password is wrong", next());
    }

    @Test
    public void rechargeReportGivesTheInvoiceThenTellsTheRechargeListener() {
        List<String> updates = new ArrayList<>();
        // Records each listener call as "status balance", so the test can check that it fires once
        // and with what values.
        AppConstants.RECHARGE_LISTENER = (updated, invoice, requestType, response) -> updates.add(invoice.getStatus() + " " + updated.getBalance());
        session.setBalance("2400.00");

        Invoice invoice = recharge("100");

        assertEquals("RECHARGE|SUCCESS", results.get(0));
        assertEquals("2400.00", invoice.getBalance());
        assertEquals("\u20B9100.00 for 9000000001 paid", invoice.getRemark());
        // Exactly one update, carrying the invoice status and the session balance 2400.00.
        assertEquals(Arrays.asList("SUCCESS 2400.00"), updates);
    }

    @Test
    public void transactionStatusForwardsOnlySuccessAndFailedTexts() {
        TransactionStatusRequest status = TransactionStatusRequest.getInstance(app);
        String paid = recharge("100").getRequestId();
        // Going by the assertions below, a recharge of 100 is paid at once and a recharge of 1500
        // is left pending.
        String pending = recharge("1500").getRequestId();

        assertEquals("SUCCESS|Transaction " + paid + " of \u20B9100.00 to 9000000001 is SUCCESS", transaction(status, "txnstatus", paid));
        // For codes other than SUCCESS and FAILED the code is passed on, but the text is replaced
        // with "Server not Responding!".
        assertEquals("PENDING|Server not Responding!", transaction(status, "txnstatus", pending));
        assertEquals("NOTFOUND|Server not Responding!", transaction(status, "txnstatus", "R999"));

        // Completion reports "COMP" with the status text, and the transaction is then done.
        CompletionRequest completion = CompletionRequest.getInstance(app);
        assertEquals("COMP|Transaction " + pending + " completed", transaction(completion, "completion", pending));
        // A second completion of the same transaction does not complete it again; it reports the
        // status the transaction already has.
        assertEquals("COMP|Transaction " + pending + " is not pending but SUCCESS", transaction(completion, "completion", pending));
        assertEquals("SUCCESS|Transaction " + pending + " of \u20B91500.00 to 9000000001 is SUCCESS", transaction(status, "txnstatus", pending));

        // Two checks sent together each come back to their own caller.
        List<String> first = new ArrayList<>();
        List<String> second = new ArrayList<>();
        // Both checks are sent without waiting in between. Each has its own callback, so crossed
        // replies would show up as the wrong code in one of the lists.
        status.sendRequest((code, message) -> first.add(code), AppConstants.BASE_URL + "txnstatus", params("token", "tok-104", "reqid", paid));
        status.sendRequest((code, message) -> second.add(code), AppConstants.BASE_URL + "txnstatus", params("token", "tok-104", "reqid", "R999"));
        // The record callback is not used for these two checks, so the wait counts the two lists
        // directly.
        until(() -> first.size() + second.size() == 2);
        assertEquals(Arrays.asList("SUCCESS"), first);
        assertEquals(Arrays.asList("NOTFOUND"), second);
    }

    @Test
    public void commissionListGivesEachProviderAndCommissionItsOwnList() {
        CommissionListRequest.getInstance(app).sendRequest(record, AppConstants.BASE_URL + "commissions", params("token", "tok-104"));

        // The commission reply gives "COMM" with a null message. The parsed data goes to
        // AppData.commissionProviders, while commissionCache stays null.
        assertEquals("COMM|null", next());
        assertNull(AppData.commissionCache);
        List<Cart> providers = AppData.commissionProviders;
        assertEquals(3, providers.size());
        // Three provider groups, each holding its own list of commissions, checked here by
        // provider name.
        assertEquals(Arrays.asList("Airtel", "Jio"), names(providers.get(0)));
        assertEquals(Arrays.asList("Dish TV"), names(providers.get(1)));
        assertEquals(Arrays.asList("State Power", "City Power"), names(providers.get(2)));
        assertEquals(2, providers.get(1).getCommissions().get(0).getSlabs().size());
        assertEquals(2, providers.get(2).getCommissions().get(0).getSlabs().size());
        // The second slab of the third group's first commission starts at 1000. The second
        // commission in that group has a null slab list, not an empty one.
        assertEquals(1000, providers.get(2).getCommissions().get(0).getSlabs().get(1).getMin());
        assertNull(providers.get(2).getCommissions().get(1).getSlabs());
    }

    private static List<String> names(Cart provider) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < provider.getCommissions().size(); i++) {
            names.add(provider.getCommissions().get(i).getProviderName());
        }
        return names;
    }

    @Test
    public void reportsComeFromTheUsersBalanceMovements() {
        // Makes a recharge of 100 first, so the daily report has a movement to total.
        recharge("100");

        DailyReportRequest.getInstance(app).sendRequest(record, AppConstants.BASE_URL + "dailyreport", params("token", "tok-104"));
        // Report replies give their code with an empty message; the parsed reports are read from
        // AppData.
        assertEquals("RPD|", next());
        MonthlyReportRequest.getInstance(app).sendRequest(record, AppConstants.BASE_URL + "monthlyreport", params("token", "tok-104"));
        assertEquals("RPM|", next());

        Report daily = AppData.dailyReport;
        assertEquals("Vikram Shah", daily.getUser());
        assertEquals("Vendor", daily.getRoleName());
        assertEquals("100.00", daily.getTotalRecharge());
        assertEquals("2400.00", daily.getClosingBalance());
        assertEquals("0.00", daily.getDifference());
        Report monthly = AppData.monthlyReport;
        assertEquals("1500.00", monthly.getAddBalance());
        assertEquals("35.50", monthly.getCommission());
        assertEquals("964.50", monthly.getOpeningBalance());
        // Worked check: opening 964.50 plus added 1500.00 plus commission 35.50 is 2500.00, and
        // less the 100.00 recharge this gives the expected closing of 2400.00.
        assertEquals("2400.00", monthly.getExpectedClosing());
    }

    /** Sends through each request class and records its result as "status|message". */
    private Map<String, Runnable> everyClass(String url) {
        // A LinkedHashMap keeps insertion order, and the empty-reply expectations depend on that
        // order.
        Map<String, Runnable> senders = new LinkedHashMap<>();
        senders.put("status", () -> StatusRequest.getInstance(app).sendRequest(record, url, params()));
        senders.put("transaction", () -> TransactionStatusRequest.getInstance(app).sendRequest(record, url, params()));
        senders.put("commission", () -> CommissionListRequest.getInstance(app).sendRequest(record, url, params()));
        senders.put("completion", () -> CompletionRequest.getInstance(app).sendRequest(record, url, params()));
        senders.put("daily", () -> DailyReportRequest.getInstance(app).sendRequest(record, url, params()));
        senders.put("monthly", () -> MonthlyReportRequest.getInstance(app).sendRequest(record, url, params()));
        // Adapts the three-argument recharge callback to record by dropping the invoice.
        senders.put("recharge", () -> RechargeReportRequest.getInstance(app).sendRequest((result, message, invoice) -> record.onResult(result, message), url, params()));
        senders.put("requests", () -> ApiClient.getInstance(app).sendRequest(record, url, params()));
        return senders;
    }

    /** A server that answers /CODE?BODY with that status code and body. */
    private String replies() throws Exception {
        // Port 0 lets the system pick a free port, which is read back into the returned base URL.
        replies = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        replies.createContext("/", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            // The decoded raw query becomes the reply body, so "/500?failed" is answered with 500
            // and the body "failed". With no query the body is empty.
            byte[] body = (query == null ? "" : java.net.URLDecoder.decode(query, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
            exchange.getRequestBody().readAllBytes();
            // The path without its leading slash is the status code. A length of -1 tells
            // HttpServer that no body follows, whereas 0 would mean a chunked body.
            exchange.sendResponseHeaders(Integer.parseInt(exchange.getRequestURI().getPath().substring(1)), body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        replies.start();
        return "http://127.0.0.1:" + replies.getAddress().getPort() + "/";
    }

    @Test
    public void httpErrorsGiveErrorWithTheMatchingText() throws Exception {
        String base = replies();
        // Each pair links an HTTP status code to the text expected after "ERROR".
        String[][] codes = {{"404", AppConstants.NO_RESULT}, {"500", AppConstants.SERVER_ERROR}, {"503", AppConstants.SERVICE_UNAVAILABLE},
                {"504", AppConstants.TIME_ERROR}, {"400", AppConstants.CONNECTION_ERROR}};
        for (String[] code : codes) {
            for (Map.Entry<String, Runnable> sender : everyClass(base + code[0] + "?failed").entrySet()) {
                sender.getValue().run();
                // The sender name and the code form the assertion message, so a failure names the
                // class and the code.
                assertEquals(sender.getKey() + " " + code[0], "ERROR|" + code[1], next());
            }
        }
        // No server at all: there is no response, and each class still reports the error.
        int port;
        // Binds a free port and closes it at once, which leaves a port that nothing listens on.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        for (Map.Entry<String, Runnable> sender : everyClass("http://127.0.0.1:" + port + "/").entrySet()) {
            sender.getValue().run();
            assertEquals(sender.getKey(), "ERROR|" + AppConstants.CONNECTION_ERROR, next());
        }
    }

    @Test
    public void unparsableAndEmptyReplies() throws Exception {
        String base = replies();
        // A 200 reply whose body is not JSON gives the same ERROR text for every class.
        for (Map.Entry<String, Runnable> sender : everyClass(base + "200?not%20json").entrySet()) {
            sender.getValue().run();
            assertEquals(sender.getKey(), "ERROR|Something wrong happening!!", next());
        }
        // Each class's answer to an empty body, in the order of everyClass.
        List<String> empty = Arrays.asList("ELSE|Server not Responding!", "ELSE|Server not Responding!", "ERROR|Server not Responding!",
                "ELSE|Server not Responding!", "ELSE|Server not Responding!", "ELSE|Server not Responding!",
                "ELSE|Server not Responding!", "ELSE|Server not Responding!");
        List<String> got = new ArrayList<>();
        // "200?" has an empty query, so the server answers 200 with no body.
        for (Runnable sender : everyClass(base + "200?").values()) {
            sender.run();
            got.add(next());
        }
        assertEquals(empty, got);
    }
}
