/*
 * Final class with no members.
 */
package runtime;

public final class TransportService {
}
