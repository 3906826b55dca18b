package co.sytelio.indofood.dagger;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.Module;
import dagger.Provides;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import javax.inject.Singleton;

/**
 * Application-wide bindings: the Context, the "User Session" preferences that SessionHelper also
 * reads, and the Realm set up as SkuActivity sets it up.
 */
@Module
public class ApplicationModule {
    private Context context;

    public ApplicationModule(Context context) {
        this.context = context;
    }

    @Provides @Singleton
    Context provideContext() {
        return context;
    }

    @Provides @Singleton
    SharedPreferences provideSharedPreferences(Context context) {
        return context.getSharedPreferences("User Session", Context.MODE_PRIVATE);
    }

    @Provides @Singleton
    RealmConfiguration provideRealmConfiguration(Context context) {
        return new RealmConfiguration.Builder(context)
                .deleteRealmIfMigrationNeeded()
                .build();
    }

    @Provides @Singleton
    Realm provideRealm(RealmConfiguration realmConfiguration) {
        return Realm.getInstance(realmConfiguration);
    }
}
