/*
 * Stand-in for Realm's RealmObjectProxy (see io.realm.Realm): marks the generated proxies, and
 * CacheData remembers the detached copy made of an object and at which depth.
 */
package io.realm.internal;

import io.realm.RealmObject;

public interface RealmObjectProxy {

    class CacheData<E extends RealmObject> {
        public int minDepth;
        public final E object;

        public CacheData(int minDepth, E object) {
            this.minDepth = minDepth;
            this.object = object;
        }
    }
}
