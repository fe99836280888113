/*
 * Sets the service's public retrofitInterface field from a Provider. injectMembers asks the
 * provider for a value on every call, and the static injectRetrofitInterface does the bare
 * assignment so other injection code can reuse it. create is the factory that wraps a provider.
 */
package garvidor.companyapp.training.PushNotification;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class MyFirebaseMessagingService_MembersInjector implements MembersInjector<MyFirebaseMessagingService> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public MyFirebaseMessagingService_MembersInjector(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<MyFirebaseMessagingService> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new MyFirebaseMessagingService_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(MyFirebaseMessagingService instance) {
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  public static void injectRetrofitInterface(MyFirebaseMessagingService instance,
      RetrofitApiInterface retrofitInterface) {
    instance.retrofitInterface = retrofitInterface;
  }
}
