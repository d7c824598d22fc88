package pl.allelin.p24lib.bank;

import android.content.Context;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import pl.allelin.p24lib.util.Logger;

/**
 * Obsluga plikow skryptow drukowanych przez bramkę
 *
 *
 */
public class BankConfigStore {

	private static BankConfigStore instance;
	private Context context;
	private String bankDir;

    private static final String logTag = BankConfigStore.class.getSimpleName();

	/**
	 * Prywatny konstruktor
	 * @param context
	 */
	private BankConfigStore(Context context){
		this.context = context;
		bankDir = context.getFilesDir() + "/P24BankDir/";
	}

	/**
	 * Pobranie instancji
	 * @return instancja singleton
	 */
	public static BankConfigStore getInstance(){
		if(instance == null){
			throw new RuntimeException("należy wywołać metodę init();");
		}
		return instance;
	}
	
	/**
	 * inicjalizacja
	 * @return
	 */
	public static BankConfigStore init2(Context context){
		instance = new BankConfigStore(context);
		return instance;
	}

	/**
	 * Rekursywnie usuwa katalog
	 * @param f
	 */
	private void deleteRecursive(File f){
		if (f.isDirectory()){
			for (File file: f.listFiles()){
				deleteRecursive(file);
			}
		}
		f.delete();
	}

	/**
	 * Rozpakowuje archiwum zip
	 * 
	 * @param file
	 * @param outputDirectory
	 */
	private void unzip(String file,String outputDirectory){

		ZipInputStream zis = null;
		try {
			FileInputStream fis = new FileInputStream(file);
			zis = new ZipInputStream(fis);
			ZipEntry zen = null;
			
			while( (zen = zis.getNextEntry() ) != null ){
				String entryPath = outputDirectory + zen.getName();
				if(!isInsideDirectory(outputDirectory, entryPath)){
					zis.closeEntry();
					continue;
				}
				if(zen.isDirectory()){
					ensureDirectory(entryPath);
				} else {
					FileOutputStream fos = new FileOutputStream(entryPath);
					try {
						int current;
						current = zis.read();
						while(current != -1){
							fos.write(current);
							current = zis.read();
						}
						zis.closeEntry();
					} finally {
						fos.close();
					}
				}
			}
		} catch (Exception e) {
			Logger.errorWithTag("Decompress", "unzip", e);
		} finally {
			try {
				if(zis != null)
					zis.close();
			} catch (IOException e) {
			}
		}
		Logger.debugWithTag(logTag, "Decompress done");
	}

	/**
	 * Sprawdza czy sciezka znajduje sie wewnatrz podanego katalogu
	 *
	 * @param baseDir katalog bazowy
	 * @param path sciezka do sprawdzenia
	 * @return true jesli sciezka lezy w katalogu bazowym
	 */
	private boolean isInsideDirectory(String baseDir, String path) throws IOException {
		String base = new File(baseDir).getCanonicalPath();
		String target = new File(path).getCanonicalPath();
		return target.equals(base) || target.startsWith(base + File.separator);
	}

	/**
	 * Zamienia apostrofy na cudzyslowy, a także usuwa znaki nowej linii
	 * @param data String do przerobienia
	 * @return sformatowany string
	 */
	private String normalizeQuotes(String data){
		if(data != null)
			return data.replaceAll("'", "\"").replaceAll("\r","").replaceAll("\n", "");
		return null;
	}
	
	/**
	 * Sprawdza czy istnieje katalog, jak nie tworzy go
	 * 
	 * @param dir
	 */
	private void ensureDirectory(String dir){
		File f = new File(dir);
		// Check if the directory already exists and if not create
		if (!f.isDirectory()) {
			// Making the directory!
			f.mkdirs();
		}
	}

	/**
	 * Odczytuje plik z katalogu banków.
	 * @param file nazwa plika
	 * @return zawartosc pliku jako string, lub pusty string w razie bledu
	 */
	private String readBankFile(String file) {
		return readFile("bank/" + file);
	}	

	/**
	 * Odczytuje plik z katalogu głównego podanego
	 * @param file nazwa pliku
	 * @return zawartosc pliku jako string lub pusty string w razie bledu
	 */
	private String readFile(String file) {
	    String fileName = bankDir + file;
		FileInputStream stream = null;
		try {
			stream = new FileInputStream(new File(fileName));
			StringBuilder out = new StringBuilder();
			BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"));

            String line;
            while ((line = reader.readLine()) != null) {
				out.append(line).append("\n");
			}
			return out.toString();
		} catch (OutOfMemoryError o) {
		} catch (Exception e) {
		} finally{
			try {
				if(stream != null)
					stream.close();
			} catch (IOException e) {

			}
		}
		return "";
	}

	/**
	 * Pobiera plik zip ze zmianą i zwraca localizację pliku, lub null jesli błąd
	 * @param urlFile Adres URL pliku
	 * @return absolutna ścieżka do pliku
	 */
	private String downloadZip(String urlFile){
		String inputFile = null;
		URL u;
		DataInputStream dis;
		DataOutputStream dos;
		byte[] buffer;
		int length;

		try {	
			u = new URL(urlFile);
			URLConnection uconn = u.openConnection();
			uconn.connect();
			length = uconn.getContentLength();
			if(length >0){
				dis = new DataInputStream(u.openStream());
				buffer = new byte[length];
				dis.readFully(buffer);
				dis.close();
				String tmpFile = context.getFilesDir()+"/tmp.zip";
				dos= new DataOutputStream(new FileOutputStream(tmpFile));
				dos.write(buffer);
				dos.flush();
				dos.close();
				inputFile = tmpFile;
			}

		} catch(FileNotFoundException ex){
		} catch(IOException io){
		} catch(Exception e){
		}
		return inputFile;
	}
	
	/**
	 * Pobrana i wczytana konfiguracja banku
	 * @param bankName nazwa pliku = nazwa banku
	 */
	public BankConfig getBankConfig(String bankName){
        final BankConfig config;
		String fileContent = readBankFile(bankName);
		if(fileContent != null){
			config = new BankConfig(bankName);
			String[] lines = fileContent.replaceAll("\r", "").split("\n");
			for(String line : lines){
				config.parseLine(line);
			}
		} else {
			config = null;
		}
		return config;
	}
	
	/**
	 * Pobiera skrypt kliencki
	 * @param jsInterfaceName Nazwa JS Interface
	 * @return skrypt w formie stringu
	 */
	public String getJs(String jsInterfaceName){
		return normalizeQuotes(readFile("js/" + jsInterfaceName + ".js"));
	}

	/**
	 * Pobiera aktualizacje banków
	 */
	public void updateData(){
		String localVersion = readFile("version2").trim();
		if(localVersion.equals("")){
			localVersion = "0";
		}
		
		// pobieramy plik zip
		String inputFile = downloadZip("https://secure.payments.example/bh/lib/getdata2.php"+"?ver="+localVersion);
		
		// JESLI POBRANO PLIK, zastepuje dane w podanym katalogu
		if(inputFile != null){
			deleteRecursive(new File(bankDir));
			unzip(inputFile, bankDir);
		}
	}

	/**
	 * Pobranie styli w formie CSS
	 * @param bankName Nazwa banku
	 * @return
	 */
	public String getCss(String bankName){
		return normalizeQuotes(readFile("css/" + bankName + ".css"));
	}
	
	/**
	 * Zwraca listę banków z configiem
	 *
	 * @return
	 */
	public String[] getBankList(){
		String filesStr = readFile("banks");
		if(filesStr != null){
			return filesStr.replaceAll("\r", "").split("\n");
		} else {
			return null;
		}
	}
}
