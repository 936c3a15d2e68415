/*
 * Builds the two strings of a request signature from an OkHttp Request. Query parameters and form
 * fields are gathered into a sorted map, and a JSON body is read out as text. The caller's header
 * parameters are merged under them. The first string of the result is what gets signed; the second
 * is a compact copy of the request's own parameters.
 */
package com.soltedor.fenvozo.util

import okhttp3.FormBody
import okhttp3.Request
import okio.Buffer

/**
 * Builds the text the request signature is computed over.
 */
class ParamsParseUtil {

    /**
     * first: the header parameters and the request's own parameters (query, form fields), sorted
     * by name and joined as name=value with "&"; a JSON body is appended whole as body=<text>.
     * second: the request's own parameters alone, for error reports.
     */
    fun initSignatureByParam(
        request: Request,
        initSignatureParam: HashMap<String, Any>,
        url: String
    ): Pair<String, String> {
        // sortedMapOf keeps keys in ascending order, so the joined text does not depend on the
        // order the parameters came in; a repeated name keeps its last value.
        val requestParams = sortedMapOf<String, String>()
        val httpUrl = request.url
        for (name in httpUrl.queryParameterNames) {
            // A query name with no value is signed as name= with nothing after it.
            requestParams[name] = httpUrl.queryParameter(name) ?: ""
        }
        var bodyText = ""
        when (val body = request.body) {
            is FormBody -> {
                for (i in 0 until body.size) {
                    requestParams[body.name(i)] = body.value(i)
                }
            }

            null -> {}

            else -> {
                val type = body.contentType()
                if (type != null && type.subtype.contains("json")) {
                    val buffer = Buffer()
                    // writeTo copies the body into the buffer without sending anything. Only JSON
                    // subtypes are read; other bodies, such as multipart, add nothing.
                    body.writeTo(buffer)
                    bodyText = buffer.readUtf8()
                }
            }
        }

        val all = sortedMapOf<String, String>()
        for ((key, value) in initSignatureParam) {
            all[key] = value.toString()
        }
        // Request parameters go in last, so on a name clash they override the header parameter.
        all.putAll(requestParams)

        // Example: header {ts=1}, query {a=2} and JSON body {"x":1} give a=2&ts=1&body={"x":1}.
        val toSign = StringBuilder(all.entries.joinToString("&") { "${it.key}=${it.value}" })
        if (bodyText.isNotEmpty()) {
            toSign.append("&body=").append(bodyText)
        }
        val params = requestParams.entries.joinToString("&") { "${it.key}=${it.value}" }
        // The second value is the request parameters, followed by a space and the JSON body when
        // there is one.
        return Pair(toSign.toString(), if (bodyText.isNotEmpty()) "$params $bodyText".trim() else params)
    }
}
