package app.provider;

import di.AppModule;

import repository.Repository;

import i4.j;

import store.KeyValueStore;

/**
 * Kind 0 yields the repository; every other kind, including unknown or negative values, yields the
 * primary store.
 */
public final class ValueProvider implements E6.a_2 {
   public final int kind;
   public final AppModule holder;

   public ValueProvider(AppModule holder, int kind) {
      this.kind = kind;
      this.holder = holder;
   }

   @Override
   public final Object get() {
      switch(this.kind) {
      case 0:
         Repository repository = (Repository)this.holder.repository;
         j.a(repository);
         return repository;
      default:
         KeyValueStore store = (KeyValueStore)this.holder.primaryStore;
         j.a(store);
         return store;
      }
   }
}
