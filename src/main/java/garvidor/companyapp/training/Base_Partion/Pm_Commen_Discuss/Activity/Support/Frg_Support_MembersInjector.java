/*
 * Assigns Frg_Support's retrofitApiInterface from a Provider. injectMembers asks the provider for
 * a value on each call and passes it to the static injectRetrofitApiInterface, which can also set
 * an instance that is already in hand. create is a static factory with the same effect as the
 * constructor.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class Frg_Support_MembersInjector implements MembersInjector<Frg_Support> {
  private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  public Frg_Support_MembersInjector(Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
  }

  public static MembersInjector<Frg_Support> create(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    return new Frg_Support_MembersInjector(retrofitApiInterfaceProvider);
  }

  @Override
  public void injectMembers(Frg_Support instance) {
    injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
  }

  public static void injectRetrofitApiInterface(Frg_Support instance,
      RetrofitApiInterface retrofitApiInterface) {
    instance.retrofitApiInterface = retrofitApiInterface;
  }
}
