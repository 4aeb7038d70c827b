/*
 * Gives java.util.concurrent.Future a second name; no new type is created.
 */
package futures

typealias CancellableFuture<T> = java.util.concurrent.Future<T>
