/*
 * A marker interface with no methods.
 */
package async

interface AsyncCallback
