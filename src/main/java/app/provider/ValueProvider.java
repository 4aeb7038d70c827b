/*
 * Supplies one of two objects from an AppModule, picked by kind. A kind of 0 returns the module's
 * repository, and any other kind returns its primaryStore.
 */
package app.provider;

import di.AppModule;

import repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import store.KeyValueStore;

public final class ValueProvider implements Factory {
   public final int kind;
   public final AppModule holder;

   public ValueProvider(AppModule holder, int kind) {
      this.kind = kind;
      this.holder = holder;
   }

   @Override
   public final Object get() {
      // Each branch runs checkNotNullFromProvides on its field before returning it, so a null
      // field in the module throws rather than being handed out.
      switch(this.kind) {
      case 0:
         Repository repository = (Repository)this.holder.repository;
         Preconditions.checkNotNullFromProvides(repository);
         return repository;
      // Every kind other than 0 falls through to here, so kind 1 and kind 7 both yield
      // primaryStore.
      default:
         KeyValueStore store = (KeyValueStore)this.holder.primaryStore;
         Preconditions.checkNotNullFromProvides(store);
         return store;
      }
   }
}
