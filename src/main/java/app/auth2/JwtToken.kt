package app.auth2

import android.util.Base64
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.nio.charset.StandardCharsets

class JwtToken(token: String) {
    /**
     * Decodes the second dot-separated segment, which is base64url, on first access. A token with
     * no dot throws at that point.
     */
    val payload: JsonObject by lazy {
        JsonParser.parseString(String(Base64.decode(token.split(".")[1], Base64.URL_SAFE), StandardCharsets.UTF_8)).asJsonObject
    }
}
