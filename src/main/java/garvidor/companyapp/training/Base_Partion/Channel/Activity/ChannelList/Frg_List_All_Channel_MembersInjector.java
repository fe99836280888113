/*
 * Assigns a RetrofitApiInterface to the retrofitApiInterface field of a Frg_List_All_Channel. The
 * constructor or create stores a Provider. Each injectMembers call takes one instance from that
 * provider and passes it to the static injectRetrofitInterface, which does the field write.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelList;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class Frg_List_All_Channel_MembersInjector
    implements MembersInjector<Frg_List_All_Channel> {
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Frg_List_All_Channel_MembersInjector(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Frg_List_All_Channel> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Frg_List_All_Channel_MembersInjector(retrofitInterfaceProvider);
  }

  @Override
  public void injectMembers(Frg_List_All_Channel instance) {
    // get() runs on every injection, so whether fragments share one instance depends on the
    // provider's scope.
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  public static void injectRetrofitInterface(Frg_List_All_Channel instance,
      RetrofitApiInterface retrofitInterface) {
    instance.retrofitApiInterface = retrofitInterface;
  }
}
