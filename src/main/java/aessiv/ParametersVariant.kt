/*
 * Key output variants; t_2 treats NO_PREFIX as the only variant that takes no id.
 */
package aessiv

enum class ParametersVariant { TINK, CRUNCHY, LEGACY, NO_PREFIX }
