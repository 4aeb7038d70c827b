/*
 * Empty interface with no methods.
 */
package scheduling;

public interface Scheduler {
}
