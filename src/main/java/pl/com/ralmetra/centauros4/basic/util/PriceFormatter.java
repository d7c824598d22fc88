/*
 * Formats amounts as Polish-locale currency strings and strips formatting from price text.
 */
package pl.com.ralmetra.centauros4.basic.util;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

public class PriceFormatter {
    private static NumberFormat currencyFormat;
    private static NumberFormat numberFormat;

    static {

        Locale pl = new Locale("pl", "PL");

        currencyFormat = NumberFormat.getCurrencyInstance(pl);
        numberFormat = NumberFormat.getNumberInstance(pl);
    }

    public static String format(BigDecimal value) {
        return currencyFormat.format(value);
    }

    public static String format(double amount) {
        BigDecimal bigDecimalAmount = new BigDecimal(amount);
        return currencyFormat.format(bigDecimalAmount);
    }

    /**
     * Keeps only digits, commas and dots, then turns commas into dots: "1 234,56 zł" becomes
     * "1234.56".
     */
    public static String normalize(String s) {
        return s.replaceAll("([^0-9,.])", "").replace(",", ".");
    }
}
