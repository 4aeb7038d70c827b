/*
 * Supplies one of two objects from an AppModule, picked by kind. A kind of 0 returns the module's
 * config, and any other kind returns its secondaryStore.
 */
package app.provider;

import di.AppModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import config.AppConfig;

import store.KeyValueStore;

public final class ConfigProvider implements Factory {
   public final int kind;
   public final AppModule holder;

   public ConfigProvider(AppModule holder, int kind) {
      this.kind = kind;
      this.holder = holder;
   }

   @Override
   public final Object get() {
      // Whichever field is picked goes through checkNotNullFromProvides before it is returned, so
      // a null field throws instead of reaching the caller.
      switch(this.kind) {
      case 0:
         AppConfig config = (AppConfig)this.holder.config;
         Preconditions.checkNotNullFromProvides(config);
         return config;
      // Every kind other than 0 lands here, so both 1 and -5 return secondaryStore.
      default:
         KeyValueStore store = (KeyValueStore)this.holder.secondaryStore;
         Preconditions.checkNotNullFromProvides(store);
         return store;
      }
   }
}
