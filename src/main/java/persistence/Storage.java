/*
 * Empty interface declaring no methods.
 */
package persistence;

public interface Storage {
}
