/*
 * Empty interface with no methods.
 */
package transport.dispatch;

public interface EventDispatcher {
}
