/*
 * Supplies a RealmConfiguration by taking a Context from its provider and passing it to
 * ApplicationModule.provideRealmConfiguration. Each get() asks both the provider and the module
 * anew and keeps nothing between calls. A null result throws NullPointerException with the shown
 * message, since the module method is not marked @Nullable. create() only wraps the constructor.
 */
package co.sytelio.indofood.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class ApplicationModule_ProvideRealmConfigurationFactory implements Factory<RealmConfiguration> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideRealmConfigurationFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RealmConfiguration get() {
    return Preconditions.checkNotNull(
        module.provideRealmConfiguration(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RealmConfiguration> create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideRealmConfigurationFactory(module, contextProvider);
  }
}
