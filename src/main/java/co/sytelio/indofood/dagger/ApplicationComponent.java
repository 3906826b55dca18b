/*
 * Dagger singleton component built from ApplicationModule and NetworkModule; each inject method
 * fills the @Inject members of the application object or of one of the two activities.
 */
package co.sytelio.indofood.dagger;

import co.sytelio.indofood.activity.LoginActivity;
import co.sytelio.indofood.activity.MainActivity;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {ApplicationModule.class, NetworkModule.class})
public interface ApplicationComponent {
    void inject(BaProminaAplication baseApp);
    void inject(LoginActivity loginActivity);
    void inject(MainActivity mainActivity);
}
