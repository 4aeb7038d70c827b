/*
 * Keeps each option's values per priority; insertOption rejects a differing value that arrives at
 * the same non-optional priority as the strongest value present.
 */
package cameraimpl

import java.util.EnumMap

class MutableOptions private constructor() {
    val options = HashMap<ConfigOption, EnumMap<OptionPriority, Any?>>()

    fun insertOption(option: ConfigOption, priority: OptionPriority, value: Any?) {
        val values = options.getOrPut(option) { EnumMap(OptionPriority::class.java) }
        // minOrNull finds the strongest priority present because enum order runs ALWAYS_OVERRIDE,
        // REQUIRED, OPTIONAL; REQUIRED=1 then REQUIRED=2 throws, while REQUIRED=1 then
        // ALWAYS_OVERRIDE=2 passes.
        val top = values.keys.minOrNull()
        // Two values for one option conflict only at equal ALWAYS_OVERRIDE or REQUIRED priority.
        require(top == null || values[top] == value || top != priority || priority == OptionPriority.OPTIONAL) {
            "Option values conflicts: ${option.id}, existing value ($top)=${values[top]}, conflicting ($priority)=$value"
        }
        values[priority] = value
    }

    companion object {
        fun create() = MutableOptions()
    }
}
