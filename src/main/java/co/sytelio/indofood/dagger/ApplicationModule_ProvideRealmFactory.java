/*
 * Supplies a Realm in two steps: it gets a RealmConfiguration from its provider and hands it to
 * ApplicationModule.provideRealm. Nothing is cached here, so each get() repeats both steps. A null
 * Realm from the module throws NullPointerException with the shown message, because the method is
 * not marked @Nullable. create() just calls the constructor.
 */
package co.sytelio.indofood.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class ApplicationModule_ProvideRealmFactory implements Factory<Realm> {
  private final ApplicationModule module;

  private final Provider<RealmConfiguration> realmConfigurationProvider;

  public ApplicationModule_ProvideRealmFactory(
      ApplicationModule module, Provider<RealmConfiguration> realmConfigurationProvider) {
    this.module = module;
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  @Override
  public Realm get() {
    return Preconditions.checkNotNull(
        module.provideRealm(realmConfigurationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Realm> create(
      ApplicationModule module, Provider<RealmConfiguration> realmConfigurationProvider) {
    return new ApplicationModule_ProvideRealmFactory(module, realmConfigurationProvider);
  }
}
