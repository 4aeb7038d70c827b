package app.provider;

import di.AppModule;

import i4.j;

import config.AppConfig;

import store.KeyValueStore;

public final class ConfigProvider implements E6.a_2 {
   public final int kind;
   public final AppModule holder;

   public ConfigProvider(AppModule holder, int kind) {
      this.kind = kind;
      this.holder = holder;
   }

   @Override
   public final Object get() {
      // Kind 0 yields the config; any other kind yields the secondary store, not the primary one.
      switch(this.kind) {
      case 0:
         AppConfig config = (AppConfig)this.holder.config;
         j.a(config);
         return config;
      default:
         KeyValueStore store = (KeyValueStore)this.holder.secondaryStore;
         j.a(store);
         return store;
      }
   }
}
