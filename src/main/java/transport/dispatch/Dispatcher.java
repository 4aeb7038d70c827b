/*
 * Holds an executor, transport backend, storage, serializer and scheduler, all given to the
 * constructor and stored in final fields. The shown code only keeps these references and sets up a
 * logger for the whole class.
 */
package transport.dispatch;

import backend.TransportBackend;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import persistence.Storage;

import runtime.TransportService;

import scheduling.Scheduler;

import serialization.Serializer;

public final class Dispatcher implements EventDispatcher {
   public static final Logger logger;
   public final Executor executor;
   public final TransportBackend transport;
   public final Storage storage;
   public final Serializer serializer;
   public final Scheduler scheduler;

   static {
      // The logger takes TransportService's class name, so its records appear under that name
      // rather than Dispatcher's.
      logger = Logger.getLogger(TransportService.class.getName());
   }

   public Dispatcher(Executor executor, TransportBackend transport, Storage storage, Serializer serializer, Scheduler scheduler) {
      this.executor = executor;
      this.transport = transport;
      this.storage = storage;
      this.serializer = serializer;
      this.scheduler = scheduler;
   }
}
