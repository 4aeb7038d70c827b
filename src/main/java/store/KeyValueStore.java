/*
 * Empty class with no members.
 */
package store;

public class KeyValueStore {
}
