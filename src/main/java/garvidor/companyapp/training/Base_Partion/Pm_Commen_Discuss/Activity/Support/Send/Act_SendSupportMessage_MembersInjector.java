/*
 * Injects the Retrofit API into Act_SendSupportMessage for Dagger: injectMembers asks the provider
 * for an instance and writes it into the activity's retrofitApi field.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.Send;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Fills Act_SendSupportMessage.retrofitApi with one provider get per injectMembers call.
 */
public final class Act_SendSupportMessage_MembersInjector implements MembersInjector<Act_SendSupportMessage> {
  private final Provider<RetrofitApiInterface> retrofitApiProvider;

  public Act_SendSupportMessage_MembersInjector(Provider<RetrofitApiInterface> retrofitApiProvider) {
    this.retrofitApiProvider = retrofitApiProvider;
  }

  public static MembersInjector<Act_SendSupportMessage> create(
      Provider<RetrofitApiInterface> retrofitApiProvider) {
    return new Act_SendSupportMessage_MembersInjector(retrofitApiProvider);
  }

  @Override
  public void injectMembers(Act_SendSupportMessage instance) {
    // Asks the provider once per call, so whether two activities share one instance depends on the
    // provider.
    injectRetrofitApi(instance, retrofitApiProvider.get());
  }

  public static void injectRetrofitApi(Act_SendSupportMessage instance,
      RetrofitApiInterface retrofitApi) {
    // Direct field write, so the field must stay visible from this package.
    instance.retrofitApi = retrofitApi;
  }
}
