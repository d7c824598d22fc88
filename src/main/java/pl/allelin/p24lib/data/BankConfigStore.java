package pl.allelin.p24lib.data;

import android.content.Context;
import android.provider.Settings;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.security.Key;

import pl.allelin.p24lib.bank.BankSession;
import pl.allelin.p24lib.transfer.BankConfig;
import pl.allelin.p24lib.util.CryptoUtils;
import pl.allelin.p24lib.util.Logger;

/**
 * Zapisane dane logowania do bankow: jeden prywatny plik na bank (nazwa md5 nazwy sesji),
 * zaszyfrowany AES kluczem z identyfikatora urzadzenia
 */
public class BankConfigStore {

	/**
	 * Wczytuje dane logowania dla banku sesji
	 * @return dane lub null, jesli nie zapisano
	 */
	public BankConfig load(BankSession session, Context context) {
		try {
			FileInputStream in = context.openFileInput(CryptoUtils.md5(session.getName()));
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int read;
			while ((read = in.read(buffer)) != -1) {
				out.write(buffer, 0, read);
			}
			in.close();
			String[] lines = CryptoUtils.decryptAes(new String(out.toByteArray(), "UTF-8"), createKey(context)).split("\n", 2);
			BankConfig config = new BankConfig();
			config.login = lines[0];
			config.password = lines.length > 1 ? lines[1] : "";
			return config;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Zapisuje dane logowania dla banku sesji
	 */
	public void save(BankSession session, BankConfig config, Context context) {
		try {
			String text = CryptoUtils.encryptAes(config.login + "\n" + config.password, createKey(context));
			FileOutputStream out = context.openFileOutput(CryptoUtils.md5(session.getName()), Context.MODE_PRIVATE);
			out.write(text.getBytes("UTF-8"));
			out.close();
		} catch (Exception e) {
			Logger.logException(e);
		}
	}

	private Key createKey(Context context) {
		String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return CryptoUtils.createSecretKey(CryptoUtils.md5(deviceId + context.getPackageName()).substring(0, 16).getBytes(), "AES");
	}
}
