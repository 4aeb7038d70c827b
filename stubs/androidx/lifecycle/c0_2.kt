// Stands in for the lifecycle library's small value holder; here it carries one database value.
package androidx.lifecycle

class c0_2(@JvmField val w: Any?)
