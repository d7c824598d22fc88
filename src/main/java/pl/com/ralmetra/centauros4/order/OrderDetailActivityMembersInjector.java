/*
 * Fills an OrderDetailActivity's injected fields: the base-activity injector handles the inherited
 * members first, then paymentApi is taken from its provider.
 */
package pl.com.ralmetra.centauros4.order;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros4.basic.RalmetraBaseActivity;
import pl.com.ralmetra.centauros4.basic.api.P24Api;

public final class OrderDetailActivityMembersInjector implements MembersInjector<OrderDetailActivity> {
	private final MembersInjector<RalmetraBaseActivity> baseInjector;
	private final Provider<P24Api> paymentApiProvider;

	/**
	 * These asserts run only when Java assertions are enabled; otherwise null arguments are stored
	 * as given.
	 */
	public OrderDetailActivityMembersInjector(MembersInjector<RalmetraBaseActivity> baseInjector, Provider<P24Api> paymentApiProvider) {
		assert baseInjector != null;
		this.baseInjector = baseInjector;
		assert paymentApiProvider != null;
		this.paymentApiProvider = paymentApiProvider;
	}

	@Override
	public void injectMembers(OrderDetailActivity instance) {
		// A null activity is rejected before any field is touched.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// Base-class members are injected before the subclass field, so inherited state is ready
		// first.
		baseInjector.injectMembers(instance);
		// The provider is asked for a P24Api on every injection.
		instance.paymentApi = paymentApiProvider.get();
	}

	public static MembersInjector<OrderDetailActivity> create(MembersInjector<RalmetraBaseActivity> baseInjector, Provider<P24Api> paymentApiProvider) {
		return new OrderDetailActivityMembersInjector(baseInjector, paymentApiProvider);
	}
}
