/*
 * Gives Java callers a static handleParsingError hook that accepts a resolver and an exception and
 * returns without acting on either.
 */
package app.json.errors

import com.yandex.div.json.ParsingException
import com.yandex.div.json.expressions.ExpressionResolver

object ParsingErrorHandler {

    // Parsing errors are ignored
    @JvmStatic
    fun handleParsingError(expressionResolver: ExpressionResolver?, parsingException: ParsingException) {}
}
