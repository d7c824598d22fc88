/*
 * Throws IllegalArgumentException when the merchant id is zero or negative, or when the CRC key is
 * null, empty or only whitespace. Valid input returns silently.
 */
package pl.allelin.p24lib.validation;

/**
 * Sprawdza dane sprzedawcy podawane w konfiguracji
 */
public class MerchantValidator {

    public static void validateMerchantId(int merchantId) {
        if (merchantId <= 0) {
            throw new IllegalArgumentException("Nieprawidłowy identyfikator sprzedawcy: " + merchantId);
        }
    }

    public static void validateCrc(String crc) {
        if (crc == null || crc.trim().length() == 0) {
            throw new IllegalArgumentException("Brak klucza CRC");
        }
    }
}
