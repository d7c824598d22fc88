/*
 * Checks payment fields one at a time. Each check throws IllegalArgumentException with a Polish
 * message on bad input and returns silently otherwise. The required text fields share
 * validateRequired, which rejects null, empty and over-long values.
 */
package pl.allelin.p24lib.validation;

/**
 * Sprawdza dane transakcji (wymagane pola i ich dlugosci)
 */
public class PaymentValidator {

    public static void validateAmount(int amount) {
        if (amount <= 0) {
            throw new IllegalArgumentException("Nieprawidłowa kwota: " + amount);
        }
    }

    public static void validateSessionId(String sessionId) {
        validateRequired("p24_session_id", sessionId, 100);
    }

    public static void validateCurrency(String currency) {
        // Only the length is checked: any three characters pass, while null and two- or
        // four-character strings fail.
        if (currency == null || currency.length() != 3) {
            throw new IllegalArgumentException("Nieprawidłowa waluta: " + currency);
        }
    }

    public static void validateCountry(String country) {
        if (country == null || country.length() != 2) {
            throw new IllegalArgumentException("Nieprawidłowy kod kraju: " + country);
        }
    }

    public static void validateEmail(String email) {
        validateRequired("p24_email", email, 50);
        // This runs after validateRequired, so email is not null here. The only format rule is
        // that it contains '@'.
        if (!email.contains("@")) {
            throw new IllegalArgumentException("Nieprawidłowy adres e-mail: " + email);
        }
    }

    public static void validateDescription(String description) {
        validateRequired("p24_description", description, 1024);
    }

    public static void validateStatusUrl(String url) {
        // The field is optional: null and an empty string pass, and only a length over 250 fails.
        if (url != null && url.length() > 250) {
            throw new IllegalArgumentException("Zbyt długi adres p24_url_status");
        }
    }

    private static void validateRequired(String name, String value, int maxLength) {
        if (value == null || value.length() == 0) {
            throw new IllegalArgumentException("Brak wartości " + name);
        }
        // Length counts UTF-16 chars, so a 100-char session id passes and a 101-char one fails.
        if (value.length() > maxLength) {
            throw new IllegalArgumentException("Zbyt długa wartość " + name);
        }
    }
}
