/*
 * Looks up a JSON template by id from the provider; when none is found, it throws the library's
 * template-not-found error built from the JSON being parsed.
 */
package app.json.templates

import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.templateNotFound
import com.yandex.div.json.templates.TemplateProvider
import org.json.JSONObject

object TemplateResolver {
    @JvmStatic
    fun resolveTemplate(
        templateProvider: TemplateProvider,
        templateId: String,
        json: JSONObject
    ): JsonTemplate = templateProvider.get(templateId) ?: throw templateNotFound(json, templateId)
}
