package data;

import java.util.ArrayList;
import java.util.List;

import app.model.Bank;
import app.model.Cart;
import app.model.PaymentRequest;
import app.model.Report;

/**
 * Lists and reports that the request classes fill and the screens read.
 */
public class AppData {
    public static List<Cart> commissionProviders = new ArrayList<>();
    /**
     * Starts null, unlike the lists around it, so readers must check it first.
     */
    public static List<Cart> commissionCache;
    /**
     * Both reports stay null until a request fills them.
     */
    public static Report dailyReport;
    public static Report monthlyReport;
    public static List<PaymentRequest> paymentRequests = new ArrayList<>();
    public static List<Bank> banks = new ArrayList<>();
}
