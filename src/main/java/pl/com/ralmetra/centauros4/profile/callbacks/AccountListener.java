/*
 * Host-view callbacks carrying Registration data and signalling that login data has loaded.
 */
package pl.com.ralmetra.centauros4.profile.callbacks;

import pl.com.ralmetra.centauros4.basic.host.BasicView;
import pl.com.ralmetra.centauros4.profile.model.Registration;

public interface AccountListener extends BasicView {

	void onRegistration(Registration data);

	void onLoginDataLoaded();
}
