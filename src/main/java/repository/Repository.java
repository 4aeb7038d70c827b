/*
 * Empty class with no members.
 */
package repository;

public class Repository {
}
