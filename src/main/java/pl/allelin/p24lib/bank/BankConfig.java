package pl.allelin.p24lib.bank;

/**
 * Klasa reprezentująca config
 *
 *
 */
public class BankConfig {
	
	// identyfikator banku (nazwa pliku)
	private String bankId;

	// nazwa ladna
	private String friendlyName;

	// url do banku
	private String url;

	// url do banku dla wlasnych przelewow
	private String transferUrl;

	// SMS NOTICE
	// nadawca smsa
	private String smsSender;

	// regex smsa
	private String smsRegex;

	// grupa wyciagajaca numer z regex
	private int smsRegexGroup = 1;

	// flaga okreslajaca, czy w konfiguracji user agenta ma byc wymuszony pulpitowy
	private boolean useDesktopUserAgent;
	/**
	 * Konstruktor
	 * @param bankId identyfikator banku
	 */
	public BankConfig(String bankId) {
		this.bankId = bankId;
	}

	public String getSmsSender() {
		return smsSender;
	}

	/**
	 * Rozparsowuje linie z pliku
	 * @param line linia
	 */
	public void parseLine(String line) {
		if (line != null) {
			final String[] spl = line.split("=", 2);
			if (spl.length > 1) {
				if ("bankFriendlyName".equals(spl[0])) {
					this.friendlyName = spl[1];
				} else if ("bankUrl".equals(spl[0])) {
					this.url = spl[1];
				} else if ("bankUrlTransfer".equals(spl[0])) {
					this.transferUrl = spl[1];
				} else if ("bankSmsSender".equals(spl[0])) {
					this.smsSender = spl[1];
				} else if ("bankSmsRegex".equals(spl[0])) {
					this.smsRegex = spl[1];
				} else if ("bankSmsRegexGroup".equals(spl[0])) {
					try {
						this.smsRegexGroup = Integer.parseInt(spl[1]);
					} catch (Exception e) {
						// nic nie robimy
					}
				} else if ("useDesktopUserAgent".equals(spl[0])) {
					this.useDesktopUserAgent = Boolean.parseBoolean(spl[1]);
				}
			}
		}
	}

	/**
	 * @return the smsRegex
	 */
	public String getSmsRegex() {
		return smsRegex;
	}

	/**
	 * @return the smsRegexGroup
	 */
	public int getSmsRegexGroup() {
		return smsRegexGroup;
	}

	/**
	 * @return the bankId
	 */
	public String getId() {
		return bankId;
	}

	/**
	 * @return the friendlyName
	 */
	public String getFriendlyName() {
		return friendlyName;
	}
	
	/**
	 * @return the url
	 */
	public String getUrl() {
		return url;
	}	
	
	/**
	 * @return the transferUrl
	 */
	public String getTransferUrl() {
		return transferUrl;
	}

	public boolean isUseDesktopUserAgent() {
		return useDesktopUserAgent;
	}

	/**
	 * Czy config jest niekompletny
	 * 
	 * @return
	 */
	public boolean isIncomplete() {
		return bankId == null || bankId.equals("") || friendlyName == null || friendlyName.equals("") || ((url == null || url.equals(""))
				&& (transferUrl == null || transferUrl.equals("")));
    }
}
