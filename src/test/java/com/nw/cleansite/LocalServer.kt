/*
 * Runs a JDK HttpServer on a free loopback port from construction until close(), which stops it
 * without delay; url() builds addresses for it.
 */
package com.nw.cleansite

import com.arialyy.aria.core.processor.IHttpFileLenAdapter
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

/** Serves "Text of <path>" lines on 127.0.0.1 (a Range from 0 too); "bad" paths answer 404. */
class LocalServer : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val ok = "bad" !in exchange.requestURI.path
            val range = exchange.requestHeaders.containsKey("Range")
            // The path line repeats 300 times: "/f1.txt" gives 16-byte lines, a 4800-byte body,
            // and Content-Range bytes 0-4799/4800.
            val body = "Text of ${exchange.requestURI.path}\n".repeat(300).toByteArray()
            exchange.responseHeaders.add("Content-Type", "text/plain")
            exchange.responseHeaders.add("Content-Range", "bytes 0-${body.size - 1}/${body.size}")
            // A length of -1 sends no body, so a 404 carries headers only.
            exchange.sendResponseHeaders(if (!ok) 404 else if (range) 206 else 200, if (ok) body.size.toLong() else -1)
            exchange.responseBody.use { if (ok) it.write(body) }
        }
        start()
    }

    fun url(path: String) = "http://127.0.0.1:${server.address.port}/$path"

    override fun close() = server.stop(0)

    /** Aria asks for "Content-Length"; the JVM's headers keep this server's "Content-length". */
    object Length : IHttpFileLenAdapter {
        // first throws when no such header exists.
        override fun handleFileLen(headers: Map<String, List<String>>) = headers.entries.first { it.key.equals("Content-Length", true) }.value[0].toLong()
    }
}
