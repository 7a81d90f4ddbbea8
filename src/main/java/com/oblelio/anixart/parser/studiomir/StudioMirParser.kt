package com.oblelio.anixart.parser.studiomir

import com.oblelio.anixart.parser.Parser
import java.util.regex.Pattern

/**
 * Parser for StudioMir player pages
 */
class StudioMirParser(url: String) : Parser(url) {
    override fun parse() {
        try {
            // Null means the url has no ep=digits after & or ?, or the digits overflow Int;
            // nothing is fetched in that case.
            val targetEpisode = extractEpisodeNumber(url)
            if (targetEpisode == null) {
                android.util.Log.w("StudioMirParser", "Failed to extract episode number from URL: $url")
                return
            }

            // An empty result stops parsing before any regex work.
            val content = Parser.fetchContent(this, url, Parser.defaultHeaders(), 14)
            if (content.isEmpty()) {
                android.util.Log.w("StudioMirParser", "Content is empty for URL: $url")
                return
            }

            // Only the first file: [...] list in the page is searched; an empty slice means that
            // list was missing or empty.
            val filesArray = extractFilesArray(content)
            if (filesArray.isEmpty()) {
                android.util.Log.w("StudioMirParser", "Files array is empty for URL: $url")
                return
            }

            val fileUrl = findEpisodeUrl(targetEpisode, filesArray)
            if (fileUrl != null) {
                // The stream always gets the fixed label Default, so one page yields at most one
                // stream.
                Parser.addStream(this, "Default", fileUrl)
            } else {
                android.util.Log.w("StudioMirParser", "Video URL not found for episode $targetEpisode")
            }
        } catch (e: Throwable) {
            android.util.Log.e("StudioMirParser", "Error during parsing: $url", e)
        }
    }

    companion object {
        /**
         * Extracts episode number from URL (e.g., "...&ep=4" -> 4)
         */
        private fun extractEpisodeNumber(url: String): Int? {
            return try {
                // Example: "...?id=7&ep=4" captures "4" and returns 4, while "...&episode=4" or
                // "...&ep=" do not match and give null.
                Regex("[&?]ep=(\\d+)").find(url)?.groupValues?.get(1)?.toIntOrNull()
            } catch (e: Throwable) {
                android.util.Log.e("StudioMirParser", "Error extracting episode number from URL: $url", e)
                null
            }
        }

        /**
         * Extracts file URL from JSON object using regex
         * Pattern matches: "file":"URL" or "file": "URL"
         */
        private fun extractFileUrl(json: String): String? {
            return try {
                // The lazy group captures up to the next double quote, whitespace after the colon
                // is allowed, and only the first "file" key in the object is read.
                val pattern = Pattern.compile("\"file\":\\s*\"(.*?)\"")
                val matcher = pattern.matcher(json)

                if (matcher.find()) {
                    val url = matcher.group(1)
                    // Validate URL
                    if (!url.isNullOrBlank() && (url.startsWith("http://") || url.startsWith("https://"))) {
                        url
                    } else {
                        null
                    }
                } else {
                    null
                }
            } catch (e: Throwable) {
                android.util.Log.e("StudioMirParser", "Error extracting file from JSON object", e)
                null
            }
        }

        /**
         * Extracts the files array content from the content
         */
        private fun extractFilesArray(content: String): String {
            return try {
                // DOTALL lets the array span several lines
                val listMatcher = Pattern
                    .compile("file:\\s*\\[(.*?)\\]", Pattern.DOTALL)
                    .matcher(content)
                // The list key is matched unquoted (file: [), unlike the quoted "file" key inside
                // each object; the lazy match ends at the first ], not necessarily the end of the
                // array.
                if (listMatcher.find()) {
                    listMatcher.group(1) ?: ""
                } else {
                    ""
                }
            } catch (e: Throwable) {
                android.util.Log.e("StudioMirParser", "Error extracting files array", e)
                ""
            }
        }

        /**
         * Finds the URL for a specific episode number
         */
        private fun findEpisodeUrl(targetEpisode: Int, filesContent: String): String? {
            return try {
                // Collect JSON objects that contain both "title" and "file"
                val pattern = Pattern.compile("\\{[^}]*\"title\"[^}]*\"file\"[^}]*\\}|\\{[^}]*\"file\"[^}]*\"title\"[^}]*\\}")
                // [^}]* keeps each match inside one pair of braces, so objects with nested braces
                // are not matched; the two alternatives accept title and file in either order.
                val matcher = pattern.matcher(filesContent)

                val candidates = mutableListOf<String>()
                while (matcher.find()) {
                    candidates.add(matcher.group(0))
                }

                // Episodes are matched by position, not by title text: episode 4 takes the fourth
                // candidate (index 3), while episode 0 or a number past the list size gives null.
                val jsonObject = candidates.getOrNull(targetEpisode - 1)
                val fileUrl = jsonObject?.let { extractFileUrl(it) }
                if (fileUrl == null) {
                    // The logged range is 1-based, for example 1-12 when twelve objects were
                    // collected.
                    android.util.Log.w("StudioMirParser", "Episode $targetEpisode not found. Available episodes: 1-${candidates.size}")
                }
                fileUrl
            } catch (e: Throwable) {
                android.util.Log.e("StudioMirParser", "Error finding episode URL for episode $targetEpisode", e)
                null
            }
        }
    }
}
