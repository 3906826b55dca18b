/*
 * Sets MainActivity's prefs field from a provider and asks the provider for a value each time
 * injection runs.
 */
package co.sytelio.indofood.activity;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<SharedPreferences> prefsProvider;

  public MainActivity_MembersInjector(Provider<SharedPreferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<SharedPreferences> prefsProvider) {
    return new MainActivity_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null target gets an exception before the provider is called; injectPrefs does the same
    // assignment with no null check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.prefs = prefsProvider.get();
  }

  public static void injectPrefs(MainActivity instance, Provider<SharedPreferences> prefsProvider) {
    instance.prefs = prefsProvider.get();
  }
}
