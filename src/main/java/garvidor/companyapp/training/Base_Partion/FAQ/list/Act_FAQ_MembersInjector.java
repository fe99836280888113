/*
 * Fills Act_FAQ's injected field: injectMembers asks the stored Provider for a
 * RetrofitApiInterface on each call and writes it into the activity's public retrofitInterface
 * field through the static helper.
 */
package garvidor.companyapp.training.Base_Partion.FAQ.list;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class Act_FAQ_MembersInjector implements MembersInjector<Act_FAQ> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Act_FAQ_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Act_FAQ> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Act_FAQ_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Act_FAQ instance) {
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  /**
   * Static, so a caller that already holds an instance can set the field directly without a
   * Provider.
   */
  public static void injectRetrofitInterface(Act_FAQ instance,
      RetrofitApiInterface retrofitInterface) {
    instance.retrofitInterface = retrofitInterface;
  }
}
