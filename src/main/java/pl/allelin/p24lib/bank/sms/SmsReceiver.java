/*
 * Receives incoming-SMS broadcasts and passes each message's sender and body to the current
 * PasswordParser. With no parser set, or with no "pdus" in the extras, the broadcast is ignored.
 */
package pl.allelin.p24lib.bank.sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

/**
 * Odbiera SMS-y (android.provider.Telephony.SMS_RECEIVED) i przekazuje je parserowi biezacego banku
 */
public class SmsReceiver extends BroadcastReceiver {

	public static final String ACTION = "android.provider.Telephony.SMS_RECEIVED";

	private PasswordParser engine;

	public void setEngine(PasswordParser engine) {
		this.engine = engine;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle extras = intent.getExtras();
		if (engine == null || extras == null || extras.get("pdus") == null) {
			return;
		}
		// Each PDU is turned into its own SmsMessage and parsed on its own, so a long message
		// delivered in several parts reaches the parser in pieces.
		for (Object pdu : (Object[]) extras.get("pdus")) {
			SmsMessage message = SmsMessage.createFromPdu((byte[]) pdu);
			engine.parse(message.getOriginatingAddress(), message.getMessageBody());
		}
	}
}
