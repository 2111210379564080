/*
 * Rewrites an outgoing request's protocol, host and port from the stored "fqdn" setting. It leaves
 * the request untouched if it carries Passthrough, or if there is no repository or setting.
 */
package dev.bg.pelrevel.plugins

import de.jensklingenberg.ktorfit.annotationsAttributeKey

import io.ktor.client.plugins.api.OnRequestContext
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.URLProtocol

import kotlinx.coroutines.flow.first

internal suspend fun instancePluginRequest(context: OnRequestContext, builder: HttpRequestBuilder, config: InstancePluginConfig) {
    val annotations = builder.attributes.getOrNull(annotationsAttributeKey) ?: emptyList()
    val passThrough = annotations.filterIsInstance<Passthrough>()
    if (passThrough.isNotEmpty()) return // Requests annotated with `@Passthrough` keep their own URL.
    val repoHolder = config.storeRepository ?: return // Defensive null check
    val repository = repoHolder.value ?: return // Defensive null check
    val instance = repository.settings.getStringOrNullFlow("fqdn").first() // Take the current fqdn
    if (instance != null) {
        // Any value starting with "https" gives https; everything else, even a value with no
        // scheme, gives http.
        val scheme = if (instance.startsWith("https")) "https" else "http"
        val fqdn = instance.replace(SCHEME_REGEX, "").replace(PORT_REGEX, "")
        val port = try {
            instance.split(":").lastOrNull()?.toInt() ?: if (scheme == "https") URLProtocol.HTTPS.defaultPort else URLProtocol.HTTP.defaultPort
        } catch (_: Exception) {
            if (scheme == "https") URLProtocol.HTTPS.defaultPort else URLProtocol.HTTP.defaultPort
        }
        builder.url {
            protocol = URLProtocol.createOrDefault(scheme)
            host = fqdn
            this.port = port
        }
    }
}
