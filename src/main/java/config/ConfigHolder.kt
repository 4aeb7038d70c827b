/*
 * Exposes the MutableOptions that configuration is written into.
 */
package config

import cameraimpl.MutableOptions

interface ConfigHolder {
    fun getTarget(): MutableOptions
}
