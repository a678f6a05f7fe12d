// Stand-in for DivKit's built-in parser: a shared component with lazy serializers, and a context.
package com.yandex.div.serialization

import app.ui.DivSerializer
import app.ui.ParserTemplateSerializer

class ParsingContext

class ParserComponent {
	@JvmField val variableTemplateSerializer: Lazy<ParserTemplateSerializer> = lazy { ParserTemplateSerializer() }
	@JvmField val nameValueTemplateSerializer: Lazy<DivSerializer> = lazy { DivSerializer() }
}

private val component = ParserComponent()
private val context = ParsingContext()

fun getBuiltInParserComponent() = component

fun getBuiltInParsingContext() = context
