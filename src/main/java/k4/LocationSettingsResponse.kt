/*
 * Three nested holders: a response wraps a result, which may carry states with the usable and
 * present location flags.
 */
package k4

class LocationSettingsStates(@JvmField val isLocationUsable: Boolean, @JvmField val isLocationPresent: Boolean)

class LocationSettingsResult(@JvmField val states: LocationSettingsStates?)

class LocationSettingsResponse(@JvmField val result: LocationSettingsResult)
