/*
 * A marker interface with no methods for transport backends.
 */
package backend;

public interface TransportBackend {
}
