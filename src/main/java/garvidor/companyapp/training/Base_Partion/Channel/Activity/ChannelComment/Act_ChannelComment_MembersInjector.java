/*
 * Fills the activity's retrofitApi field from a Provider of RetrofitApiInterface. create wraps the
 * provider, and each call to injectMembers takes an instance from it and passes it to the static
 * injectRetrofitInterface. That method assigns the field directly, so retrofitApi must not be
 * private.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelComment;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class Act_ChannelComment_MembersInjector implements MembersInjector<Act_ChannelComment> {
	private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

	public Act_ChannelComment_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
		this.retrofitInterfaceProvider = retrofitInterfaceProvider;
	}

	public static MembersInjector<Act_ChannelComment> create(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
		return new Act_ChannelComment_MembersInjector(retrofitInterfaceProvider);
	}

	@Override
	public void injectMembers(Act_ChannelComment instance) {
		injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
	}

	public static void injectRetrofitInterface(Act_ChannelComment instance, RetrofitApiInterface retrofitInterface) {
		instance.retrofitApi = retrofitInterface;
	}
}
