/*
 * Fills the public retrofitApiInterface field of an Act_Crypto from a Provider. create wraps the
 * provider, and each injectMembers call takes one instance from get() and assigns it through
 * injectRetrofitInterface.
 */
package garvidor.companyapp.training.Base_Partion.Crypto;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class Act_Crypto_MembersInjector implements MembersInjector<Act_Crypto> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Act_Crypto_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Act_Crypto> create(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Act_Crypto_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_Crypto instance) {
    // Calls get() on every injection, so the provider decides whether instances are shared.
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  public static void injectRetrofitInterface(Act_Crypto instance,
      RetrofitApiInterface retrofitInterface) {
    // Direct assignment works only because the field in Act_Crypto is public.
    instance.retrofitApiInterface = retrofitInterface;
  }
}
