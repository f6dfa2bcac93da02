/*
 * Helpers that turn nested string-keyed maps into flat dotted keys, a hash, pretty JSON, or a
 * query string. flattening feeds fnv1a32, which builds a sorted "key:value" string from the flat
 * map and hashes it.
 */
package app.data

import org.json.JSONObject

/**
 * Recurses into nested maps, so {"a": {"b": 1}, "c": 2} becomes {"a.b": 1, "c": 2}.
 */
fun Map<String, Any?>.flattening(prefix: String = ""): Map<String, Any?> {
    val newPrefix = if (prefix.isNotEmpty()) "$prefix." else prefix
    val result = mutableMapOf<String, Any?>()

    forEach { (key, value) ->
        val newKey = newPrefix + key
        if (value is Map<*, *>) {
            @Suppress("UNCHECKED_CAST")
            val nested = value as Map<String, Any?>
            if (nested.keys.hasItems()) {
                result.putAll(nested.flattening(newKey))
            } else {
                // A nested map for which hasItems() is false is kept as the value under its own
                // key rather than dropped.
                result[newKey] = value
            }
        } else {
            result[newKey] = value
        }
    }

    return result
}

/**
 * With keys {"c", "a.b"} on that example, the keys are sorted and null or empty-string values are
 * skipped, giving "a.b:1c:2" with no separator between pairs. A null or empty keys array uses
 * every flat key in sorted order instead.
 */
fun Map<String, Any?>.fnv1a32(keys: Array<String>?): Long {
    val flat = this.flattening()
    val sb = StringBuilder()
    val keysToUse = keys?.takeIf { it.isNotEmpty() }
    if (keysToUse != null) {
        for (k in keysToUse.sortedArray()) {
            // Empty key names in the array are ignored.
            if (k.isNotEmpty()) {
                val value = flat[k]
                if (!value.isEmptyValue()) {
                    sb.append(k).append(":").append(flat[k].toString())
                }
            }
        }
    } else {
        for ((k, v) in flat.toSortedMap()) {
            if (!v.isEmptyValue()) {
                sb.append(k).append(":").append(v.toString())
            }
        }
    }
    return sb.toString().fnv1a32()
}


private fun Any?.isEmptyValue(): Boolean = this == null || (this is String && this.isEmpty())

private fun Iterable<Any?>.join(seqParam: String): String {
    val builder = StringBuilder()
    val iterator = this.iterator()
    while (iterator.hasNext()) {
        builder.append(iterator.next())
        if (iterator.hasNext()){
            builder.append(seqParam)
        }
    }
    return builder.toString()
}

fun Map<String, Any?>.prettify(): String {
    return try {
        // Indents four spaces; any exception while converting falls back to the map's plain
        // toString().
        JSONObject(this).toString(4)
    } catch (e: Exception) {
        this.toString()
    }
}

private fun formatParam(key: String?, value: String?): String? {
    return if (!key.isNullOrBlank()) {
        // A null value yields no parameter at all, while an empty string still yields "&key=".
        if (value != null) "&$key=$value" else null
    } else {
        null
    }
}

/**
 * Lists are joined with commas before encoding, so {"x": [1, 2], "y": null} gives "x=" plus the
 * encoded "1,2", and y is dropped. Keys for which urlEncode returns null are skipped.
 */
fun Map<String, Any?>.serializeToQueryString(): String {
    val sb = StringBuilder()

    forEach { (key, value) ->
        val encodedKey = urlEncode(key)
        if (encodedKey == null) {
            return@forEach
        } else {
            val encodedValue =
                if (value is List<*>) urlEncode(value.join(",")) else urlEncode(value?.toString())
            val param = formatParam(encodedKey, encodedValue)
            if (param != null) {
                sb.append(param)
            }
        }
    }

    return if (sb.isNotEmpty()) {
        // Each parameter starts with "&", so the first character is removed; an empty map returns
        // "".
        sb.substring(1).toString()
    } else {
        sb.toString()
    }
}
