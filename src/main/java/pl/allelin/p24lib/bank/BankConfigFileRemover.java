package pl.allelin.p24lib.bank;

import pl.allelin.p24lib.util.CryptoUtils;

/**
 * Usuwacz plikow
 *
 *
 */
class BankConfigFileRemover {
	
	final BankListActivity activity;
	
	/** 
	 * Konstruktor
	 * @param activity
	 */
	BankConfigFileRemover(BankListActivity activity){
		this.activity = activity;
	}
	
	/**
	 * Metoda usuwajaca dane
	 * @param config
	 */
	final void deleteConfigFile(BankSession config){
		
		final String fileName = getConfigFileName(config);
		activity.getApplicationContext().deleteFile(fileName);
	}
	
	/**
	 * Pobierz nazwe pliku odpowiadajacego configowi
	 * @param config 
	 * @return
	 */
	private String getConfigFileName(BankSession config){
		return CryptoUtils.md5(config.getName());
	}


}
