/*
 * Defines a Ktor client plugin whose request hook passes each outgoing request and its config to
 * instancePluginRequest.
 */
package dev.bg.pelrevel.plugins

import io.ktor.client.plugins.api.createClientPlugin

val SCHEME_REGEX = "http(s)?://".toRegex()
val PORT_REGEX = ":\\d+".toRegex()

val InstancePlugin = createClientPlugin(name = "InstancePlugin", createConfiguration = ::InstancePluginConfig) {
    onRequest { request, _ ->
        instancePluginRequest(this, request, this@createClientPlugin.pluginConfig)
    }
}
