/*
 * Creates the app's single dependency component when the process starts and keeps it, so every
 * activity that calls getApplicationComponent() shares one set of singletons.
 */
package co.sytelio.indofood.dagger;

import android.app.Application;

import co.sytelio.indofood.Api.ApiConstant;

/**
 * Builds the Dagger component once for the whole app. Activities reach it through
 * getApplicationComponent().
 */
public class BaProminaAplication extends Application {
    private ApplicationComponent applicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Both modules are required, or build() throws IllegalStateException. NetworkModule
        // receives the string ApiConstant.EndPoint holds at this moment, so later changes to that
        // field don't reach it.
        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .networkModule(new NetworkModule(ApiConstant.EndPoint))
                .build();
        // This only null-checks the application, because it has no injected fields.
        applicationComponent.inject(this);
    }

    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }
}
