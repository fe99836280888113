/*
 * Fills the apiService field of Frg_Home from the Provider supplied at creation. injectMembers
 * asks the provider for a RetrofitApiInterface on each call and hands it to the static
 * injectRetrofitInterface, which can also be called directly with any instance.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

public final class Frg_Home_MembersInjector implements MembersInjector<Frg_Home> {
    private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

    public Frg_Home_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        this.retrofitInterfaceProvider = retrofitInterfaceProvider;
    }

    public static MembersInjector<Frg_Home> create(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
        return new Frg_Home_MembersInjector(retrofitInterfaceProvider);
    }

    @Override
    public void injectMembers(Frg_Home instance) {
        // The provider is queried on every injection, so whether two fragments share one instance
        // depends on how that provider is bound.
        injectRetrofitInterface(instance, this.retrofitInterfaceProvider.get());
    }

    public static void injectRetrofitInterface(Frg_Home instance, RetrofitApiInterface retrofitInterface) {
        instance.apiService = retrofitInterface;
    }
}
