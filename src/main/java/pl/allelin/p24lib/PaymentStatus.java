/*
 * Fixed set of payment outcomes, each pairing a numeric code with a Polish message; fromCode maps
 * a numeric status back to its constant.
 */
package pl.allelin.p24lib;

public enum PaymentStatus {
    /**
     * OK uses code 200, and each error constant uses the number in its name. All codes are
     * distinct, so the order of the lookup does not affect which constant is found.
     */
    OK(200, "OK"),
    ERR00(0, "Nieprawid\u0142owe wywo\u0142anie skryptu."),
    ERR01(1, "Nie uzyskano od sklepu potwierdzenia odebrania odpowiedzi autoryzacyjnej."),
    ERR02(2, "Nie uzyskano odpowiedzi autoryzacyjnej."),
    ERR03(3, "To zapytanie by\u0142o ju\u017c przetwarzane."),
    ERR04(4, "Zapytanie autoryzacyjne niekompletne lub niepoprawne."),
    ERR05(5, "Nie uda\u0142o si\u0119 odczyta\u0107 konfiguracji sklepu internetowego."),
    ERR06(6, "Nieudany zapis zapytania autoryzacyjnego."),
    ERR07(7, "Inna osoba dokonuje p\u0142atno\u015bci."),
    ERR08(8, "Nieustalony status po\u0142\u0105czenia ze sklepem."),
    ERR09(9, "Przekroczono dozwolon\u0105 liczb\u0119 poprawek danych."),
    ERR10(10, "Nieprawid\u0142owa kwota transakcji!"),
    ERR49(49, "Zbyt wysoki wynik oceny ryzyka transakcji."),
    ERR51(51, "Nieprawid\u0142owe wywo\u0142anie strony."),
    ERR52(52, "B\u0142\u0119dna informacja zwrotna o sesji!"),
    ERR53(53, "B\u0142\u0105d transakcji !"),
    ERR54(54, "Niezgodno\u015b\u0107 kwoty transakcji!"),
    ERR55(55, "Nieprawid\u0142owy kod odpowiedzi!"),
    ERR56(56, "Nieprawid\u0142owa karta."),
    ERR57(57, "Niezgodno\u015b\u0107 flagi TEST!"),
    ERR58(58, "Nieprawid\u0142owy numer sekwencji!"),
    ERR59(59, "Nieprawid\u0142owa waluta transakcji!"),
    ERR101(101, "B\u0142\u0105d wywo\u0142ania strony."),
    ERR102(102, "Min\u0105\u0142 czas na dokonanie transakcji"),
    ERR103(103, "Nieprawid\u0142owa kwota przelewu."),
    ERR104(104, "Transakcja oczekuje na potwierdzenie."),
    ERR105(105, "Transakcja dokonana po dopuszczalnym czasie."),
    ERR161(161, "\u017b\u0105danie transakcji przerwane przez u\u017cytkownika."),
    ERR162(162, "\u017b\u0105danie transakcji przerwane przez u\u017cytkownika"),
    /**
     * Returned by fromCode for any code without its own constant. Its code is -1, so fromCode(-1)
     * also finds it.
     */
    UNKNOWN(-1, "Nieznany b\u0142\u0105d");
    
    public final int code;
    public final String message;

    PaymentStatus(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Scans values() in declaration order. For example, fromCode(104) returns ERR104, and
     * fromCode(11) finds no match and returns UNKNOWN.
     */
    public static PaymentStatus fromCode(int statusCode) {
        for (PaymentStatus status : values()) {
            if (status.code == statusCode) {
                return status;
            }
        }
        return UNKNOWN;
    }
}
