/*
 * Callback that takes a '|'-separated parameter string and schedules the cancel controls on the UI
 * thread. It then builds a plugin URL from selected fields and stores it in the activity's
 * pendingUrl.
 */
package pl.allelin.p24lib;

import android.text.TextUtils;

import pl.allelin.p24lib.bank.webview.PasswordCallback;
import pl.allelin.p24lib.util.Logger;

class PluginParamsReceiver implements PasswordCallback {
    final TransferActivity activity;

    PluginParamsReceiver(TransferActivity activity) {
        this.activity = activity;
    }

    @Override // pl.allelin.p24lib.bank.webview.PasswordCallback
    public void onPasswordReceived(String plain) {
        Logger.info(TransferActivity.TAG, "parsed: " + plain);
        // Rejects both null and empty strings.
        if (TextUtils.isEmpty(plain)) {
            Logger.info(TransferActivity.TAG, "plugin params empty");
            return;
        }
        String[] temp = plain.split("\\|");
        // Input made only of separators, such as ||, splits into an empty array and stops here.
        if (temp.length == 0) {
            Logger.info(TransferActivity.TAG, "too few plugin params");
            return;
        }
        // Posted before the URL is built, so the cancel controls appear even when building fails.
        this.activity.runOnUiThread(new ShowPluginRunnable(this));
        // Fields are used out of order: 0 for the title, 3 and 4 for the amount parts, 5 to 7 for
        // the recipient parts and 2 for the recipient number. Input with fewer than eight fields
        // throws here and is only logged.
        try {
            // the trailing %s is left in place as a placeholder for a later format call
            this.activity.pendingUrl = String.format("https://secure.przelewy24.pl/plugin/srv/chrome/operacja[|-|]all[|-|]title[|-|]%s[|-|]amountZl[|-|]%s[|-|]amountGr[|-|]%s[|-|]recipientP1[|-|]%s[|-|]recipientP2[|-|]%s[|-|]recipientP3[|-|]%s[|-|]mobile[|-|]1[|-|]recipientNumber[|-|]%s[|-|]tro[|-|]0[|-|]url[|-|]https:[|2|]%s[|3|]formRefresh=.p24", temp[0], temp[3], temp[4], temp[5], temp[6], temp[7], temp[2], "%s");
            Logger.info(TransferActivity.TAG, "currentPluginUrl=" + this.activity.pendingUrl);
        } catch (Exception ex) {
            Logger.logError(TransferActivity.TAG, ex);
        }
    }
}
