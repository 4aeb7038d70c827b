/*
 * Empty class with no fields or methods.
 */
package model

class Entry
