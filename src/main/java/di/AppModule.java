/*
 * Plain holder that exposes the app config, a repository and primary and secondary key-value
 * stores as public mutable fields.
 */
package di;

import config.AppConfig;
import repository.Repository;
import store.KeyValueStore;

public final class AppModule {
   public AppConfig config;
   public Repository repository;
   public KeyValueStore primaryStore;
   public KeyValueStore secondaryStore;
}
