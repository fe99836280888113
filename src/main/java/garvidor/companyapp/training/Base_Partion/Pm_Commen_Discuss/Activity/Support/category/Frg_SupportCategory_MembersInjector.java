/*
 * Fills Frg_SupportCategory's retrofitApi field. injectMembers takes a RetrofitApiInterface from
 * the provider and assigns it to the instance's public field. The static
 * injectRetrofitApiInterface does the assignment alone, so it works with an instance obtained from
 * anywhere.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.category;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class Frg_SupportCategory_MembersInjector implements MembersInjector<Frg_SupportCategory> {
  private final Provider<RetrofitApiInterface> retrofitApiInterfaceProvider;

  public Frg_SupportCategory_MembersInjector(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    this.retrofitApiInterfaceProvider = retrofitApiInterfaceProvider;
  }

  public static MembersInjector<Frg_SupportCategory> create(
      Provider<RetrofitApiInterface> retrofitApiInterfaceProvider) {
    return new Frg_SupportCategory_MembersInjector(retrofitApiInterfaceProvider);
  }

  @Override
  public void injectMembers(Frg_SupportCategory instance) {
    // The provider is asked again on each injection, so whether instances share one API object
    // depends on how it is bound.
    injectRetrofitApiInterface(instance, retrofitApiInterfaceProvider.get());
  }

  public static void injectRetrofitApiInterface(Frg_SupportCategory instance,
      RetrofitApiInterface retrofitApiInterface) {
    instance.retrofitApi = retrofitApiInterface;
  }
}
