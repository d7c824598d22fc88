/*
 * Turns a PEM public key into an RSA PublicKey, decrypts a Base64 response with that key into a
 * map of URL-decoded name/value pairs, and downloads text over HTTP. The key from parsePublicKey
 * is the kind decryptResponse casts to RSAPublicKey; the methods share no state.
 */
package pl.allelin.p24lib.transfer;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

import pl.allelin.p24lib.codec.Base64Codec;
import pl.allelin.p24lib.util.Logger;

/**
 * Narzedzia transakcji: klucz publiczny bramki, odszyfrowanie odpowiedzi, pobieranie skryptow
 */
public class TransferUtils {

	/**
	 * Wczytuje klucz RSA z tekstu PEM (X.509)
	 */
	public static PublicKey parsePublicKey(String pem) throws Exception {
		// The header, the footer and every whitespace character, including line breaks inside the
		// PEM body, are removed so that only Base64 text reaches the decoder.
		String body = pem.replace("-----BEGIN PUBLIC KEY-----", "").replace("-----END PUBLIC KEY-----", "").replaceAll("\\s", "");
		X509EncodedKeySpec spec = new X509EncodedKeySpec(Base64Codec.decodeToBytes(body));
		return KeyFactory.getInstance("RSA").generatePublic(spec);
	}

	/**
	 * Odszyfrowuje (kluczem publicznym bramki) dane m_data: Base64 z blokow RSA,
	 * w srodku pary nazwa=wartosc rozdzielone '&'
	 */
	public static Map decryptResponse(String data, PublicKey key) throws Exception {
		byte[] encrypted = Base64Codec.decodeToBytes(data);
		// The ciphertext is cut into blocks the size of the modulus. A 2048-bit key gives 256
		// bytes, so 512 bytes of input are decrypted as two blocks. The cast needs an RSA key or
		// it throws ClassCastException.
		int blockSize = ((RSAPublicKey) key).getModulus().bitLength() / 8;
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.DECRYPT_MODE, key);
		ByteArrayOutputStream plain = new ByteArrayOutputStream();
		for (int offset = 0; offset < encrypted.length; offset += blockSize) {
			// Each block is decrypted separately with doFinal, and the plaintexts are appended in
			// order.
			plain.write(cipher.doFinal(encrypted, offset, Math.min(blockSize, encrypted.length - offset)));
		}
		Map result = new HashMap();
		for (String pair : new String(plain.toByteArray(), "UTF-8").split("&")) {
			int eq = pair.indexOf('=');
			// A pair with no '=' or with an empty name (eq of 0) is skipped. A repeated name keeps
			// its last value, because put overwrites.
			if (eq > 0) {
				result.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return result;
	}

	/**
	 * Pobiera tresc spod adresu, null w razie bledu
	 */
	public static String fetchUrl(String address) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(address).openConnection();
			BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
			StringBuilder out = new StringBuilder();
			String line;
			while ((line = reader.readLine()) != null) {
				// readLine drops line endings, so each line ends again with \n. The result ends in
				// \n whenever a line was read, and \r\n becomes \n.
				out.append(line).append("\n");
			}
			reader.close();
			return out.toString();
		} catch (Exception e) {
			// Any failure is logged and returned as null instead of thrown: a bad URL, a
			// connection error, an error status raised by getInputStream, or a read error.
			Logger.logException(e);
			return null;
		} finally {
			// disconnect runs after both success and failure. connection stays null if the URL
			// could not be parsed or opened.
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
