/*
 * A marker interface with no methods.
 */
package converters

interface Converter
