/*
 * Empty interface with no methods.
 */
package serialization;

public interface Serializer {
}
