/*
 * Sets the api field of a RegisterFragment from a UserService provider after the plain Fragment
 * injector has run. create forwards its arguments to the constructor.
 */
package pl.com.ralmetra.centauros4.profile.fragments;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros4.basic.api.UserService;

public final class RegisterFragment_MembersInjector implements MembersInjector<RegisterFragment> {
  private final MembersInjector<Fragment> supertypeInjector;
  private final Provider<UserService> userServiceProvider;

  public RegisterFragment_MembersInjector(
      MembersInjector<Fragment> supertypeInjector,
      Provider<UserService> userServiceProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public void injectMembers(RegisterFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // A new get() is made on each injection. api must be set before RegisterFragment's
    // onViewCreated, which may call loadAgreements on it.
    instance.api = userServiceProvider.get();
  }

  public static MembersInjector<RegisterFragment> create(
      MembersInjector<Fragment> supertypeInjector,
      Provider<UserService> userServiceProvider) {  
      return new RegisterFragment_MembersInjector(supertypeInjector, userServiceProvider);
  }
}
