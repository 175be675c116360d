/*
 * Maps named marker colours to hex codes and numeric values and looks them up by name, by value or
 * by code. The name and value lookups fall back to GRAY when nothing matches.
 */
package com.syleno.enduser.ui.components.views.maps.osm

import java.util.Locale

enum class ColorCode(val code: String, val value: Double) {
    PINK("#D66087", 101.0),
    YELLOW("#FFBD4D", 102.0),
    GRAY("#666666", 103.0),
    BLACK("#000000", 104.0),
    PURPLE("#A870BD", 105.0),
    RED("#CE5239", 106.0),
    ORANGE("#F47735", 107.0),
    LIME("#B5D55E", 108.0),
    BLUE("#5099CE", 109.0),
    GREEN("#6BA238", 110.0),
    /**
     * WHITE is the only entry with value 0.0. getColorByCode turns a WHITE name into GRAY's value
     * instead.
     */
    WHITE("#ffffff", 0.0),
    CYAN("#00FFFF", 111.0),
    ;

    companion object {
        fun getColorByName(name: String?): String {
            for (value in ColorCode.values()) {
                // Names are compared case-insensitively. A null name matches no entry and returns
                // GRAY's code.
                if (value.name.lowercase() == name?.lowercase()) {
                    return value.code
                }
            }
            return GRAY.code
        }

        fun getColorByValue(value: Double): ColorCode {
            for (code in ColorCode.values()) {
                // Values are compared by exact Double equality, so 109.0 gives BLUE and 109.5
                // falls back to GRAY.
                if (code.value == value) {
                    return code
                }
            }
            return GRAY
        }

        fun getColorByCode(code: String?): Double {
            // A null code, an unmatched hex code and an unknown name all return 3.0, which is not
            // the value of any entry.
            if (code == null) return 3.0

            // The prefix "0x" becomes "#", so "0x5099CE" matches BLUE and returns 109.0. Hex
            // matching is case-sensitive, so "#FFFFFF" does not match WHITE's "#ffffff".
            var codeReplace = code.replace("0x", "#")
            if (codeReplace.startsWith("#")) {
                for (value in ColorCode.values()) {
                    if (value.code == codeReplace) {
                        return value.value
                    }
                }
            } else {
                // Strings without "#" are looked up as entry names; an unknown or empty name
                // falls through to 3.0.
                values().firstOrNull { it.name == codeReplace.uppercase(Locale.ROOT) }?.let {
                    // For example, "white" matches WHITE, whose value is 0.0, so the call returns
                    // 103.0.
                    return if (it.value != 0.0) {
                        valueOf(codeReplace.uppercase(Locale.ROOT)).value
                    } else {
                        GRAY.value
                    }
                }
            }
            return 3.0
        }
    }
}
