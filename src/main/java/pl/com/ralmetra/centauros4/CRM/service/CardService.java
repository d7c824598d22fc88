/*
 * Emulates a contactless card. The NFC stack hands each command APDU to processCommandApdu, which
 * injects the UserSession and compares the command with a prebuilt SELECT for a fixed AID. A match
 * is answered with the stored card number bytes plus successStatus; any other command gets
 * failureStatus. Static helpers build these byte arrays.
 */
package pl.com.ralmetra.centauros4.CRM.service;

import android.annotation.TargetApi;
import android.nfc.cardemulation.HostApduService;
import android.os.Bundle;

import java.util.Arrays;

import org.apache.commons.lang3.StringUtils;

import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;

@TargetApi(19)
public class CardService extends HostApduService {

    private static final byte[] successStatus = hexToBytes("9000");
    private static final byte[] failureStatus = hexToBytes("0000");
    private static final byte[] selectAid = buildSelectCommand("F0487304572194903427206376776266");

    /**
     * Package-private so the generated CardServiceInjector can assign it; it is set by the inject
     * call at the start of each command.
     */
    UserSession cardStore;

    // Answers the SELECT command for the card's AID with the card number followed by the success status.
    @Override
    public byte[] processCommandApdu(byte[] apdu, Bundle extras)
    {
        byte[] response = null;
        CentaurosApp.get(this).getAppComponent().inject(this);

        // Matches byte for byte; a command differing in any byte or in length gets failureStatus.
        if (Arrays.equals(selectAid, apdu))
        {
            try {
                String number = cardStore.getCardNumber();
                // When StringUtils.isBlank(number) is true, response stays null and null is returned.
                if(!StringUtils.isBlank(number))
                    response = concatArrays(number.getBytes(), successStatus);
            } catch (Exception e) {
                e.printStackTrace();
                return response;
            }

        }
        else
        {
            response = failureStatus;
        }
        return response;
    }

    @Override
    public void onDeactivated(int reason) { }

    public static byte[] buildSelectCommand(String aid)
    {
        // Prefixes the SELECT-by-name header 00A40400 and a one-byte length: a 10-character AID
        // gives length 05 and a 10-byte command.
        String commandString = "00A40400" + String.format("%02X", aid.length()/2) + aid;
        return hexToBytes(commandString);
    }

    public static byte[] hexToBytes(String s) throws IllegalArgumentException
    {
        int len = s.length();
        if (len % 2 == 1) {
            throw new IllegalArgumentException("Hex string must have even number of characters");
        }
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            // The high digit is shifted left four bits and the low digit added: "A4" gives 10*16+4
            // = 164, stored as byte -92.
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i+1), 16));
        }
        return data;
    }

    public static byte[] concatArrays(byte[] first, byte[]... rest) {
        int totalLength = first.length;
        for (byte[] array : rest) {
            totalLength += array.length;
        }
        // copyOf pads first with zeros to the full length, and then each further array is copied
        // in at the running offset: {1,2} and {9,0} give {1,2,9,0}.
        byte[] result = Arrays.copyOf(first, totalLength);
        int offset = first.length;
        for (byte[] array : rest) {
            System.arraycopy(array, 0, result, offset, array.length);
            offset += array.length;
        }
        return result;
    }

}
