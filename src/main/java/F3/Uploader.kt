/*
 * Pairs an SQLite event store with a work scheduler; it holds no logic of its own.
 */
package F3

import scheduling.WorkScheduler

class Uploader(val eventStore: G3.SQLiteEventStore, val workScheduler: WorkScheduler)
