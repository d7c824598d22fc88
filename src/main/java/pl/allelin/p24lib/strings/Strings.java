package pl.allelin.p24lib.strings;

/**
 * Teksty interfejsu biblioteki.
 */
public class Strings {
    /**
     * Used as the title of message, retry and save-login dialogs.
     */
    public static final String APP_NAME = "P\u0142atno\u015b\u0107";
    public static final String AUTO_PASTE_SMS = "Automatycznie wklejaj kod z SMS";
    public static final String CANCEL = "Anuluj";
    public static final String CERTIFICATE_WARNING = "Certyfikat bezpiecze\u0144stwa tej strony jest nieprawid\u0142owy. Po\u0142\u0105czenie zostanie przerwane.";
    public static final String CHANGE_BANK_ERROR = "Nie uda\u0142o si\u0119 wr\u00f3ci\u0107 do wyboru metody p\u0142atno\u015bci.";
    public static final String CLOSE_BANK = "Zamknij bank";
    public static final String CLOSE_BANK_INFO = "Zamknij stron\u0119 banku, aby wr\u00f3ci\u0107 do p\u0142atno\u015bci.";
    public static final String CONFIRM = "Potwierdzenie";
    /**
     * Back-press question shown while canReturnToBanks is set.
     */
    public static final String CONFIRM_BACK_TO_METHODS = "Czy chcesz wr\u00f3ci\u0107 do wyboru metody p\u0142atno\u015bci?";
    public static final String CONFIRM_CLOSE_BANK = "Czy chcesz zamkn\u0105\u0107 stron\u0119 banku?";
    /**
     * Back-press question shown otherwise; answering yes goes through DialogActionListener.
     */
    public static final String CONFIRM_EXIT = "Czy na pewno chcesz przerwa\u0107 p\u0142atno\u015b\u0107?";
    public static final String CONFIRM_REMOVE_LOGIN = "Czy usun\u0105\u0107 zapisane dane logowania?";
    public static final String CONNECTION_ERROR = "Nie uda\u0142o si\u0119 za\u0142adowa\u0107 strony.";
    public static final String GENERIC_ERROR = "Wyst\u0105pi\u0142 b\u0142\u0105d. Spr\u00f3buj ponownie.";
    /**
     * Text of the cancelable loading dialog; PROCESSING is shown in the non-cancelable one while
     * returning to the payment methods.
     */
    public static final String LOADING = "\u0141adowanie...";
    public static final String NO = "Nie";
    public static final String NO_SAVED_DATA = "Brak zapisanych danych";
    public static final String OK = "OK";
    public static final String OPTIONS = "Opcje";
    public static final String PAYMENT_ERROR = "Nie uda\u0142o si\u0119 rozpocz\u0105\u0107 p\u0142atno\u015bci.";
    public static final String PROCESSING = "Przetwarzanie...";
    public static final String REMOVE_ACTION = "Usu\u0144";
    public static final String RETRY = "Spr\u00f3buj ponownie";
    public static final String SAVED_LOGIN_DATA = "Zapisane dane logowania";
    /**
     * Also used with "?" appended as the first question about whether login data should be saved
     * at all.
     */
    public static final String SAVE_LOGIN_DATA = "Zapami\u0119tuj dane logowania";
    public static final String SAVE_LOGIN_QUESTION = "Czy zapami\u0119ta\u0107 has\u0142o do tego banku?";
    public static final String SECURITY_ALERT = "Ostrze\u017cenie bezpiecze\u0144stwa";
    public static final String SHOW_PASSWORD = "Poka\u017c has\u0142o";
    public static final String USE_MOBILE_STYLES = "U\u017cywaj mobilnych styl\u00f3w stron bank\u00f3w";
    public static final String YES = "Tak";
}
