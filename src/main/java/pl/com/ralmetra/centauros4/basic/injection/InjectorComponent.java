/*
 * Names the ActivityInjector contract under a second type, adding no methods.
 */
package pl.com.ralmetra.centauros4.basic.injection;

public interface InjectorComponent extends ActivityInjector {
}
